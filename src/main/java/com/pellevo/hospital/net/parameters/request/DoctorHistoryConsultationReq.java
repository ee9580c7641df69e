/*
 * Consult history request between one advDocId and one userId; those two ints are private with
 * getters and setters, while the public paging fields default to page 1 of size 550.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 医生与患者的咨询对话记录
 */
public class DoctorHistoryConsultationReq extends BaseReq {
	public String service = "ddys.apiAdvConsultService.listPatientDocConsult";

	public int pageNo = 1;
	public int pageSize = 550;

	private int advDocId;
	private int userId;
	public int getAdvDocId() {
		return advDocId;
	}
	public void setAdvDocId(int advDocId) {
		this.advDocId = advDocId;
	}
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	
}
