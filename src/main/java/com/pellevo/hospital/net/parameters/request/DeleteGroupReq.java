/*
 * Group delete request with private docId and groupId strings, each exposed only through its
 * getter and setter; both stay null until set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class DeleteGroupReq extends BaseReq {

	public String service = "ddys.apiAdvDocPatientGroupService.delete";

	private String docId;// 医生id

	private String groupId;

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

}
