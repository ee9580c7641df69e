/*
 * Holds one detail entry of a group message: its text, up to three images, a media address pair
 * with a duration, separate visibility flags and refresh times for the user and doctor sides, and
 * the push channel and result. Every field is a boxed type, String or Date, so each one reads back
 * null until it is set. The class implements Serializable without declaring a serialVersionUID, so
 * the default one is computed from the class shape and changes whenever fields change.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;
import java.util.Date;

public class AdvMessageGroupDetail implements Serializable{

    //消息明细id
    private Integer detailId;
    //群发消息ID
    private Integer smsId;
    //发送内容
    private String sendContent;
    //视频、音频地址
    private String mediaWec;
    //视频、音频临时地址
    private String mediaApp;
    //视频、音频时长
    private Long mediaDuration;
    //群发消息图1
    private String smsImage1;
    //群发消息图2
    private String smsImage2;
    //群发消息图3
    private String smsImage3;
    //发送时间
    private Date sendTime;
    //是否在用户端显示
    private Boolean enabledUser;
    //是否在医生端显示
    private Boolean enabledDoc;
    //用户端刷新时间
    private Date modifyTimeUser;
    //医生端刷新时间
    private Date modifyTimeDoc;

    //发送渠道
    private String smsChannel;
    //推送结果
    private String pushState;
    //推送时间
    private Date pushTime;

    /**
     * Returns an Integer, so unboxing it to int before the id is set throws NullPointerException.
     */
    public Integer getDetailId() {
        return detailId;
    }

    public void setDetailId(Integer detailId) {
        this.detailId = detailId;
    }

    public Integer getSmsId() {
        return smsId;
    }

    public void setSmsId(Integer smsId) {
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

    /**
     * The duration is a Long with no unit fixed by this class, so callers have to agree on one.
     */
    public Long getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(Long mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    /**
     * Images sit in three fixed slots rather than a list, so a fourth image needs a new field and
     * accessor pair.
     */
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

    /**
     * Returns the stored Date itself, not a copy, so a caller that changes it also changes this
     * object; the modify and push times behave the same way.
     */
    public Date getSendTime() {
        return sendTime;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * A Boolean rather than boolean, so the flag has three states: an unset value is null, and
     * using it directly in an if unboxes it and throws.
     */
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

    public String getSmsChannel() {
        return smsChannel;
    }

    public void setSmsChannel(String smsChannel) {
        this.smsChannel = smsChannel;
    }

    public String getPushState() {
        return pushState;
    }

    public void setPushState(String pushState) {
        this.pushState = pushState;
    }

    public Date getPushTime() {
        return pushTime;
    }

    public void setPushTime(Date pushTime) {
        this.pushTime = pushTime;
    }
}
