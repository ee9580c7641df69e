/*
 * User search request with private docId and searchKey strings, each behind a getter and setter;
 * searchKey is stored as given, with no trimming or checks here.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 患者搜索
 */
public class PatientSearchReq extends BaseReq {
	public String service = "ddyy.adv.doc.user.search";
	
	private String docId;
	private String searchKey;
	public String getDocId() {
		return docId;
	}
	public void setDocId(String docId) {
		this.docId = docId;
	}
	public String getSearchKey() {
		return searchKey;
	}
	public void setSearchKey(String searchKey) {
		this.searchKey = searchKey;
	}
	
	
}
