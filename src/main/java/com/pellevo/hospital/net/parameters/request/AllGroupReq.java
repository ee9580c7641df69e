/*
 * Grouped user list request carrying a private string docId through its getter and setter, null if
 * never set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class AllGroupReq extends BaseReq {
	public String service = "ddyy.adv.doc.user.list.group";

	private String docId;

	public String getDocId() {
		return docId;
	}

	public void setDocId(String docId) {
		this.docId = docId;
	}

}
