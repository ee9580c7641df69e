package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class ChatReplyAddReq extends BaseReq {

	public String service = "ddys.apiAdvDocPatientMessagingService.addMessage";
	
	public String docId;// 医生Id
	public String userId; // 要回复的用户id
	public String docName; // 医生姓名
	public String replyContent; // 回复内容
	/**
	 * Final, so every request from this class sends replyType 1, even when the voice fields are
	 * filled.
	 */
	public final int replyType = 1; // 回复方式 1文字,2语音
	public String replyImg1; // 回复的图片
	public String replyImg2; // 回复的图片
	public String replyImg3; // 回复的图片
	public String mp3ReplyVoice;// 回复内容 原始录音
	public String replyVoice; // 回复语音内容，转换后的MP3
	public String voiceDuration; // 录音时长，秒
}
