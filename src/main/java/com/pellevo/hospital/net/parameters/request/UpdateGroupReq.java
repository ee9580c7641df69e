/*
 * Request that renames a doctor's patient group: groupId selects the group and groupName is the
 * new name. Unlike AddGroupReq, the doctor id here is a string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class UpdateGroupReq extends BaseReq {

	public String service = "ddys.apiAdvDocPatientGroupService.update";

	private String docId;
	private String groupName;
	private String groupId;

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
