/*
 * Request that adds a common phrase for a user, sending the user id and phrase text as strings.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class TalkAddReq extends BaseReq {

	public String service = "ddyy.adv.common.talk.add";

	private String userId;
	private String content;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
