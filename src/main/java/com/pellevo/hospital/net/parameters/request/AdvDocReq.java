/*
 * Request carrying an int docId through a getter and setter; here the service string is final, so
 * it cannot be reassigned.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class AdvDocReq extends BaseReq {
	public final String service = "ddys.apiAdvDocPatientGroupService.groupPatientList";

	private int docId;
	
	public void setDocId(int docId) {
		this.docId = docId;
	}
	public int getDocId() {
		return docId;
	}

}
