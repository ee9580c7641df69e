/*
 * Group message add request built as a bean: every parameter is a private field with a getter and
 * setter, and even the public service string has its own accessor pair. The string fields carry
 * content, media and three image addresses, while docId and sendNum are boxed Integers and so stay
 * null until set. groupUserNames packs several users into one string in the format given in the
 * class comment, which callers must build themselves before calling setGroupUserNames.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 分组群发或群发记录详情
 * @param smsId 消息组ID
 * @param docName 发送医生的名字
 * @param sendContent 短信内容
 * @param groupUserNames 用户列表，多个用户以逗号隔开，每个用户用-隔开【uId-uName-uMobile-age】
 * @param smsImage1 上传图片地址 图片1
 * @param smsImage2 上传图片地址 图片2
 * @param smsImage3 上传图片地址 图片3
 * @param mediaDuration 音频秒数
 * @param sendNum 最大消息个数
 */
public class GroupSmssendReq extends BaseReq {
	public String service = "ddys.apiAdvMessageGroupService.addMessage";
	
	private String smsId;
	private String sendContent;
	private String mediaApp;
	private String mediaWec;
	private String smsImage1;
	
	private String smsImage2;
	private String smsImage3;
	private String mediaDuration;
	
	/**
	 * Boxed, so an unset count stays null rather than 0.
	 */
	private Integer sendNum;
	private Integer docId;
	
private String docName;
	
	private String groupUserNames;

	public String getSmsId() {
		return smsId;
	}

	public void setSmsId(String smsId) {
		this.smsId = smsId;
	}

	public String getSendContent() {
		return sendContent;
	}

	public void setSendContent(String sendContent) {
		this.sendContent = sendContent;
	}

	public String getMediaApp() {
		return mediaApp;
	}

	public void setMediaApp(String mediaApp) {
		this.mediaApp = mediaApp;
	}

	public String getMediaWec() {
		return mediaWec;
	}

	public void setMediaWec(String mediaWec) {
		this.mediaWec = mediaWec;
	}

	public String getSmsImage1() {
		return smsImage1;
	}

	public void setSmsImage1(String smsImage1) {
		this.smsImage1 = smsImage1;
	}

	public String getSmsImage2() {
		return smsImage2;
	}

	public void setSmsImage2(String smsImage2) {
		this.smsImage2 = smsImage2;
	}

	public String getSmsImage3() {
		return smsImage3;
	}

	public void setSmsImage3(String smsImage3) {
		this.smsImage3 = smsImage3;
	}

	public String getMediaDuration() {
		return mediaDuration;
	}

	public void setMediaDuration(String mediaDuration) {
		this.mediaDuration = mediaDuration;
	}

	public String getService() {
		return service;
	}

	/**
	 * Overwrites the service string; direct assignment to the public field has the same effect.
	 */
	public void setService(String service) {
		this.service = service;
	}

	public Integer getDocId() {
		return docId;
	}

	public void setDocId(Integer docId) {
		this.docId = docId;
	}

	public Integer getSendNum() {
		return sendNum;
	}

	public void setSendNum(Integer sendNum) {
		this.sendNum = sendNum;
	}
	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getGroupUserNames() {
		return groupUserNames;
	}

	public void setGroupUserNames(String groupUserNames) {
		this.groupUserNames = groupUserNames;
	}
	
	
}
