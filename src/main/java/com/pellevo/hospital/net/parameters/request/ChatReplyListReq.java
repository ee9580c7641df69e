/*
 * Message detail request keyed by an int userId and int docId, both 0 until the caller assigns
 * them.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 医患消息详情
 */
public class ChatReplyListReq extends BaseReq {
	public String service = "ddys.apiAdvDocPatientMessagingService.messageDetail";

    public int userId; // 患者id
    public int docId;// 医生id
}
