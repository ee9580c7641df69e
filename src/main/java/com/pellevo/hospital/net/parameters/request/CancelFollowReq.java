/*
 * Cancel-by-doctor request with docId and duId strings; the fields are public and also have
 * getters and setters, so either route sets the same value.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class CancelFollowReq extends BaseReq {
	public String service = "ddyy.adv.doc.user.cancel.by.doc";
	
	public String docId;

	public String duId;

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

	public String getDuId() {
		return duId;
	}

	public void setDuId(String duId) {
		this.duId = duId;
	}

}
