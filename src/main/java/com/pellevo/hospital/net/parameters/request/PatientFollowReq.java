/*
 * Request to the follow-by-doctor service carrying doctor, relation and user ids plus a group name
 * and group id. Every value is a string, so callers convert numeric ids before setting them.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class PatientFollowReq extends BaseReq {

	public String service = "ddyy.adv.doc.user.follow.by.doc";

	private String docId;
	private String duId;
	private String userId;
	private String groupName;
	private String groupId;

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setDuId(String duId) {
		this.duId = duId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
}
