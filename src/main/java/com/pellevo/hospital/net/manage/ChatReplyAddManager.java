/*
 * Posts one reply to a doctor–patient chat. setData copies the sender, recipient, text, three
 * image values and voice data into a reused ChatReplyAddReq, and request enqueues the chatreplyadd
 * call with it. On completion the listener receives the AdvDocPatientMessaging unwrapped from the
 * ResultObject body, and success or failure is reported with this class's codes 79 and 80. setData
 * has to be called before request, because only setData creates the request object.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.AdvDocPatientMessaging;
import com.pellevo.hospital.net.parameters.request.ChatReplyAddReq;

import retrofit2.Response;

/**
 *  *  添加会话回复信息
 */
public class ChatReplyAddManager extends BaseManager{
	private ChatReplyAddReq replyAddReq;
	public ChatReplyAddManager(RequestBack requestBack) {
		super(requestBack);
	}
	public static final int WHAT_CHATREPLYADD_SUCCEED=79;
	public static final int WHAT_CHATREPLYADD_FAILED=80;
	public void setData(String docName,
	String 	docId,
	String 	userId,
	String 	replyContent,
	String 	replyImg1,
	String 	replyImg2,
	String 	replyImg3,
	String 	replyVoice,
	String mp3ReplyVoice,
	String 	voiceDuration){
		// Created on the first call only; later calls overwrite every field of the same object, so
		// a null argument replaces the earlier value.
		if(replyAddReq==null){
			replyAddReq=new ChatReplyAddReq();
		}
		replyAddReq.docName=docName;
        replyAddReq.userId=userId;
		replyAddReq.docId=docId;
		replyAddReq.replyContent=replyContent;
		replyAddReq.replyImg1=replyImg1;
		replyAddReq.replyImg2=replyImg2;
		replyAddReq.replyImg3=replyImg3;
		replyAddReq.replyVoice=replyVoice;
		replyAddReq.mp3ReplyVoice=mp3ReplyVoice;
		replyAddReq.voiceDuration=voiceDuration;
	}

	@Override
	public void request() {
		ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
		api.chatreplyadd(replyAddReq).enqueue(new DataManagerListener<ResultObject<AdvDocPatientMessaging>>(replyAddReq){

			@Override
			public Object getObject(Response<ResultObject<AdvDocPatientMessaging>> response) {
				return response.body().getObj();
			}

			@Override
			public int onDealFailed(int what) {
				// The what passed in is replaced, so every failure of this call is reported as
				// WHAT_CHATREPLYADD_FAILED.
				return super.onDealFailed(WHAT_CHATREPLYADD_FAILED);
			}

			@Override
			public int onDealSucceed(int what) {
				return super.onDealSucceed(WHAT_CHATREPLYADD_SUCCEED);
			}
		});
	}


}
