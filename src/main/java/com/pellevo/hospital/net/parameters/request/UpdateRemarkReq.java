/*
 * Request that changes the remark name and remark text stored on a doctor-patient relation, which
 * is addressed by its duId string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class UpdateRemarkReq extends BaseReq {

	public String service = "ddyy.adv.doc.user.update.remark";

	private String duId;
	private String remarkName;
	private String remark;

	public void setDuId(String duId) {
		this.duId = duId;
	}

	public void setRemarkName(String remarkName) {
		this.remarkName = remarkName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
