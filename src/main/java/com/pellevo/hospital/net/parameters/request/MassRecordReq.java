/*
 * Group record list request taking a private string docId through its getter and setter.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 群发记录列表
 */
public class MassRecordReq extends BaseReq {
	public String service = "ddys.apiAdvMessageGroupService.listDocGroup";

	private String docId;

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

}
