/*
 * SMS group create request sending userIds, docId and userNames as plain strings.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 短信预览群发
 */
public class CreateSmsGroupReq extends BaseReq {

	public String service = "ddyy.adv.doc.mess.sms.group.create";
	
	public String userIds;
	public String docId;
	public String userNames;
}
