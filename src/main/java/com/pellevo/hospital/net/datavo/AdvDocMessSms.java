/*
 * Holds one doctor-side message record: sender, recipients, content with media and up to three
 * image references, creation time, separate enabled flags and modification times for the user side
 * and the doctor side, and a list of AdvDocMessSmsDetail entries. Every field is a plain property
 * with a getter and setter and no validation, so any value, including null, is stored as given.
 * AdvDocMessSmsVo extends this class and sends the list accessors to its own field.
 */
package com.pellevo.hospital.net.datavo;

import com.common.net.net.BaseResult;

import java.util.Date;
import java.util.List;

/**
 * Extends BaseResult, so an instance can be used wherever the network layer expects that result
 * type, with these fields added on top.
 */
public class AdvDocMessSms extends BaseResult {
    private String smsId;
    private String docId;
    private String docName;
    /**
     * userIds and userNames are each a single String, not a list, and this class does no splitting
     * or joining, so any format inside them is set by whoever fills the object.
     */
    private String userIds;
    private String userNames;
    /**
     * sendNum is kept as text, not a number, so a caller that needs arithmetic must parse it and
     * handle a null or non-numeric value itself.
     */
    private String sendNum;
    private String sendContent;
    private String mediaWec;
    private String mediaApp;
    private Long mediaDuration;
    private String smsImage1;
    private String smsImage2;
    private String smsImage3;
    private Date createTime;
    /**
     * The flags are Boolean wrappers and stay null until set; unboxing a null one, for example in
     * an if condition, throws a NullPointerException, so callers should compare with Boolean.TRUE
     * or check for null first, and the same holds for the Long mediaDuration.
     */
    private Boolean enabledUser;
    private Boolean enabledDoc;
    private Date modifyTimeUser;
    private Date modifyTimeDoc;
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show through getList.
     */
    private List<AdvDocMessSmsDetail> list;

    public List<AdvDocMessSmsDetail> getList() {
        return list;
    }

    public void setList(List<AdvDocMessSmsDetail> list) {
        this.list = list;
    }

    public String getSmsId() {
        return smsId;
    }

    public void setSmsId(String smsId) {
        this.smsId = smsId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public String getSendNum() {
        return sendNum;
    }

    public void setSendNum(String sendNum) {
        this.sendNum = sendNum;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }

    public String getMediaWec() {
        return mediaWec;
    }

    public void setMediaWec(String mediaWec) {
        this.mediaWec = mediaWec;
    }

    public String getMediaApp() {
        return mediaApp;
    }

    public void setMediaApp(String mediaApp) {
        this.mediaApp = mediaApp;
    }

    public Long getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(Long mediaDuration) {
        this.mediaDuration = mediaDuration;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Boolean getEnabledUser() {
        return enabledUser;
    }

    public void setEnabledUser(Boolean enabledUser) {
        this.enabledUser = enabledUser;
    }

    public Boolean getEnabledDoc() {
        return enabledDoc;
    }

    public void setEnabledDoc(Boolean enabledDoc) {
        this.enabledDoc = enabledDoc;
    }

    public Date getModifyTimeUser() {
        return modifyTimeUser;
    }

    public void setModifyTimeUser(Date modifyTimeUser) {
        this.modifyTimeUser = modifyTimeUser;
    }

    public Date getModifyTimeDoc() {
        return modifyTimeDoc;
    }

    public void setModifyTimeDoc(Date modifyTimeDoc) {
        this.modifyTimeDoc = modifyTimeDoc;
    }

    @Override
    public String toString() {
        // Prints every field of this class, and because list is concatenated, each detail entry's
        // own toString output is embedded too, so the string grows with the number of entries.
        return "AdvDocMessSms{" +
                "smsId='" + smsId + '\'' +
                ", docId='" + docId + '\'' +
                ", docName='" + docName + '\'' +
                ", userIds='" + userIds + '\'' +
                ", userNames='" + userNames + '\'' +
                ", sendNum='" + sendNum + '\'' +
                ", sendContent='" + sendContent + '\'' +
                ", mediaWec='" + mediaWec + '\'' +
                ", mediaApp='" + mediaApp + '\'' +
                ", mediaDuration=" + mediaDuration +
                ", smsImage1='" + smsImage1 + '\'' +
                ", smsImage2='" + smsImage2 + '\'' +
                ", smsImage3='" + smsImage3 + '\'' +
                ", createTime=" + createTime +
                ", enabledUser=" + enabledUser +
                ", enabledDoc=" + enabledDoc +
                ", modifyTimeUser=" + modifyTimeUser +
                ", modifyTimeDoc=" + modifyTimeDoc +
                ", list=" + list +
                '}';
    }
}
