/*
 * Captcha generation request holding eight public string fields, such as mobiles, patient and
 * booking ids and a business type; unset ones stay null.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class CaptchaReq extends BaseReq {
	public String service = "ddyy.book.captcha.generate";

	public String docMobile;
	public String userMobile;
	public String idCard;//患者身份证
	public String patientId;
	public String bookHosId; // 预约医院id
	public String bookNumId; // 要取消的预约记录id
	public String bizType; // 取消预约
	public String bizId;
}
