/*
 * Holds push-related parameters. All of them are Strings, including ids such as consultId and
 * docId, so callers have to parse them when they need numbers.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;

public class Params implements Serializable {

    private String info;
    private String consultId;
    private String pushType;
    private String replier;
    private String replyName;
    /**
     * The field name starts with a capital M, unlike the others, and anything that reads fields by
     * name sees that spelling.
     */
    private String MsgType;
    private String docId;

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getConsultId() {
        return consultId;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getPushType() {
        return pushType;
    }

    public void setReplier(String replier) {
        this.replier = replier;
    }

    public String getReplier() {
        return replier;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;
    }

    public String getReplyName() {
        return replyName;
    }

    /**
     * The parameter differs from the field only in case, so the plain assignment reaches the field
     * without needing this.
     */
    public void setMsgType(String msgType) {
        MsgType = msgType;
    }

    public String getMsgType() {
        return MsgType;
    }

    /**
     * Prints all seven fields, with any null one shown as 'null'.
     */
    @Override
    public String toString() {
        return "Params{" +
                "info='" + info + '\'' +
                ", consultId='" + consultId + '\'' +
                ", pushType='" + pushType + '\'' +
                ", replier='" + replier + '\'' +
                ", replyName='" + replyName + '\'' +
                ", MsgType='" + MsgType + '\'' +
                ", docId='" + docId + '\'' +
                '}';
    }
}
