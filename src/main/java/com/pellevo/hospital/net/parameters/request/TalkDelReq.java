/*
 * Holds the service name, a user id and a talk id for a talk delete request built on BaseReq.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class TalkDelReq extends BaseReq{
	public String service="ddyy.adv.common.talk.delete";
	public String userId;
	public String talkId;
	
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setTalkId(String talkId) {
		this.talkId = talkId;
	}
	
	
}
