/*
 * Request parameters extending BaseReq for the bank add service: a fixed service string plus five
 * private string fields, each reached only through its own getter and setter pair.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class AddBankReq extends BaseReq {
	/**
	 * The service string is public and not final, so callers can overwrite it; the other fields
	 * stay null until set.
	 */
	public String service = "ddyy.adv.doc.bank.add";
	
	private String advDocId;

	private String bankCode;

	private String bankId;

	private String advDocName;

	private String branchName;

	public String getAdvDocName() {
		return advDocName;
	}

	public void setAdvDocName(String advDocName) {
		this.advDocName = advDocName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getAdvDocId() {
		return advDocId;
	}

	public void setAdvDocId(String advDocId) {
		this.advDocId = advDocId;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	
}
