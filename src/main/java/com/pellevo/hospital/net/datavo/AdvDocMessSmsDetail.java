/*
 * Describes one entry within a message record: its own detailId, an smsId, the content with media
 * fields and up to three image references, the time it was sent, and the user-side and doctor-side
 * enabled flags with their modification times. It repeats most fields of AdvDocMessSms, with
 * sendTime in place of createTime. Instances are what AdvDocMessSms and AdvDocMessSmsVo hold in
 * their list and lastSmsDetail fields. It implements Serializable directly rather than extending
 * BaseResult, so it can be serialized inside those objects but is not itself a result type.
 */
package com.pellevo.hospital.net.datavo;

import java.io.Serializable;
import java.util.Date;

public class AdvDocMessSmsDetail implements Serializable {
    /**
     * detailId identifies this entry, and smsId is a separate field with the same name as the one
     * in AdvDocMessSms; nothing in either class checks that the two values agree.
     */
    private String detailId;
    private String smsId;
    private String sendContent;
    private String mediaWec;
    private String mediaApp;
    private Long mediaDuration;
    private String smsImage1;
    private String smsImage2;
    private String smsImage3;
    /**
     * sendTime is a mutable java.util.Date, and the getter returns the stored instance, so
     * changing the returned Date changes this entry.
     */
    private Date sendTime;
    /**
     * As in the parent record, these flags and mediaDuration are wrapper types that may be null,
     * and unboxing a null one throws a NullPointerException.
     */
    private Boolean enabledUser;
    private Boolean enabledDoc;
    private Date modifyTimeUser;
    private Date modifyTimeDoc;

    @Override
    public String toString() {
        // Lists every field in declaration order, starting with detailId; it does not print
        // anything from a parent record.
        return "AdvDocMessSmsDetail{" +
                "detailId='" + detailId + '\'' +
                ", smsId='" + smsId + '\'' +
                ", sendContent='" + sendContent + '\'' +
                ", mediaWec='" + mediaWec + '\'' +
                ", mediaApp='" + mediaApp + '\'' +
                ", mediaDuration=" + mediaDuration +
                ", smsImage1='" + smsImage1 + '\'' +
                ", smsImage2='" + smsImage2 + '\'' +
                ", smsImage3='" + smsImage3 + '\'' +
                ", sendTime=" + sendTime +
                ", enabledUser=" + enabledUser +
                ", enabledDoc=" + enabledDoc +
                ", modifyTimeUser=" + modifyTimeUser +
                ", modifyTimeDoc=" + modifyTimeDoc +
                '}';
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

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

    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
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
}
