/*
 * Request to the service named in the service field. It carries a consultation id, doctor id, user
 * id and a give count, all ints set through setters.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class ConsultDocGiveReq extends BaseReq {

	public String service = "ddyy.adv.consult.doc.give";

	private int consultId;
	private int docId;
	private int giveCount;
	private int userId;

	public void setConsultId(int consultId) {
		this.consultId = consultId;
	}

	public void setDocId(int docId) {
		this.docId = docId;
	}

	public void setGiveCount(int giveCount) {
		this.giveCount = giveCount;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
