/*
 * Fetches the chat messages between one doctor and one user, both given as int ids. setData fills
 * a reused ChatReplyListReq, request enqueues the chatreplylist call, and the listener gets the
 * list payload from getObj of the ResultObjects body. Unlike the reply-add manager, the success
 * and failure codes are not overridden here.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObjects;
import com.pellevo.hospital.bean.AdvDocPatientMessaging;
import com.pellevo.hospital.net.parameters.request.ChatReplyListReq;

import retrofit2.Response;

/**
 *   会话消息列表信息
 */
public class ChatReplyListManager extends BaseManager{
	private ChatReplyListReq replyListReq;


	public void setData(int docId,int userId) {

		if (replyListReq==null){
			replyListReq=new ChatReplyListReq();
		}
		replyListReq.docId=docId;
		replyListReq.userId=userId;

	}

	public ChatReplyListManager(RequestBack requestBack) {
		super(requestBack);
	}

	@Override
	public void request() {
		ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
		api.chatreplylist(replyListReq).enqueue(new DataManagerListener<ResultObjects<AdvDocPatientMessaging>>(replyListReq){

			@Override
			public Object getObject(Response<ResultObjects<AdvDocPatientMessaging>> response) {


				return response.body().getObj();
			}
		});
	}



}
