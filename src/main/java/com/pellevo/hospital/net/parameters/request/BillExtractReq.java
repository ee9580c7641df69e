package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class BillExtractReq extends BaseReq {

	public String service = "ddyy.doc.bill.extract";
	public String docId; // 医生或助手id
	public String bankId; // 银行ID
	/**
	 * The amount is a String, so its number format is left to the caller.
	 */
	public String amount; // 提现金额
	/**
	 * Preset to "3", so a caller that leaves it alone sends the bank-card way.
	 */
	public String extractWay = "3"; // 提现方式 3 银行卡
	public String bankName; // 银行开户行
	public String bankCardNo; // 银行开户卡号
	public String bankBranch; // 银行开户支行
	public String captcha; // 验证码
	
}
