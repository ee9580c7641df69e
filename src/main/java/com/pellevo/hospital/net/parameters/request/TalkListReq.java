/*
 * Request for the talk list service; only userId has a setter, and userType starts as "1".
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class TalkListReq extends BaseReq{
	public String service="ddyy.adv.common.talk.list";
	public String userId;
	public String userType = "1"; 
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
