/*
 * Request that creates a patient group for a doctor; docId is an int and the group name is sent as
 * given.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class AddGroupReq extends BaseReq {

	public String service = "ddys.apiAdvDocPatientGroupService.add";

	private int docId;
	private String groupName;

	public void setDocId(int docId) {
		this.docId = docId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
