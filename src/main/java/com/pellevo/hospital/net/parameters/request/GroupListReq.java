/*
 * Group list request carrying one private string docId, set and read through its accessor pair,
 * null until set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 分组列表
 */
public class GroupListReq extends BaseReq {
	public String service = "ddys.apiAdvDocPatientGroupService.list";
	
	private String docId;

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

}
