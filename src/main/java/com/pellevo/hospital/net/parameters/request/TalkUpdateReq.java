/*
 * Request that changes the text of an existing common phrase, identified by talkId, on behalf of
 * the given user id.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class TalkUpdateReq extends BaseReq {

	public String service = "ddyy.adv.common.talk.update";

	private String userId;
	private String talkId;
	private String content;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setTalkId(String talkId) {
		this.talkId = talkId;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
