/*
 * Push id update request; pushDeviceType starts as "AND" while pushId and sysDocId start null.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class PushidModifyReq extends BaseReq {
	public String service = "ddyy.doc.pushid.modify";

	public String pushDeviceType = "AND";// 推送消息手机类型 IOS,AND
	public String pushId;// 推送消息deviceTokenStr
	public String sysDocId; // 医生id
}
