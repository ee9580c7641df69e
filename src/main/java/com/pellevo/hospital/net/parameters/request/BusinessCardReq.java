/*
 * QR refresh request; sysDocId is a boxed Integer, null rather than 0 until set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 获取名片二维码
 */
public class BusinessCardReq extends BaseReq {
	public String service = "ddyy.doc.qrcode.fresh";

	public Integer sysDocId;// 医生id
}
