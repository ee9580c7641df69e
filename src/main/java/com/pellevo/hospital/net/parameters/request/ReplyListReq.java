/*
 * Reply list request taking just the consultId string for lookup.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 回复列表
 */
public class ReplyListReq extends BaseReq {
	public String service = "ddyy.adv.consult.reply.list";

    public String consultId;
}
