/*
 * Request that updates a patient's groups. Besides doctor, relation and user ids it carries
 * groupIds, a single string that can name several groups at once.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class PatientUpdateGroupReq extends BaseReq {

	public String service = "ddyy.adv.doc.user.update.group";

	private String docId;
	private String duId;
	private String groupIds;
	private String userId;

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public void setDuId(String duId) {
		this.duId = duId;
	}

	public void setGroupIds(String groupIds) {
		this.groupIds = groupIds;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
