/*
 * Message group request shaped like GroupSmssendReq, with every parameter a private field behind a
 * getter and setter, plus an extra groupUserId string. As there, docId and sendNum are boxed
 * Integers that stay null until set, and the public service string also has its own getter and
 * setter. Per the class comment the shared parameters mean the same as in GroupSmssendReq, so a
 * caller can fill both classes the same way.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 短信预览群发，参数同 GroupSmssendReq，另加 groupUserId
 */
public class MassMessagesReq extends BaseReq {
	public String service = "ddys.apiAdvMessageGroupService.messageGroup";

	private String smsId;
	private String sendContent;
	private String mediaApp;
	private String mediaWec;
	private String smsImage1;
	private String smsImage2;
	private String smsImage3;
	private String mediaDuration;

	private Integer docId;
	private Integer sendNum;
	/**
	 * The only field not found in GroupSmssendReq; a string, null until set.
	 */
	private String groupUserId;
	private String docName;

	/**
	 * Uses the multi-user string layout described on GroupSmssendReq, assembled by the caller
	 * before setting.
	 */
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
	 * Setting service here or through the public field changes the same string.
	 */
	public void setService(String service) {
		this.service = service;
	}

	public String getGroupUserId() {
		return groupUserId;
	}

	public void setGroupUserId(String groupUserId) {
		this.groupUserId = groupUserId;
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
