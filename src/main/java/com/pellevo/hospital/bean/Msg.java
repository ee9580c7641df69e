/*
 * Models one chat message: its consult id, text or image content with both a remote URL and a
 * local file, type codes, an optional Recorder, an in-memory Bitmap, and error fields. It is
 * Serializable, but the bitmap is marked transient, so only the other fields travel when the
 * object is serialized.
 */
package com.pellevo.hospital.bean;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Msg implements Serializable{



    /**
     * A Long, unlike the other numeric fields, so it can be null before the message has an id.
     */
    private Long id;
    private int consultId;
    private String content;
    /**
     * itemtype and msgtype are bare int codes whose meanings are not defined in this class; both
     * default to 0.
     */
    private int itemtype;
    private int msgtype;
    /**
     * Java serialization writes this reference too, so serializing a Msg with a non-null Recorder
     * throws NotSerializableException unless Recorder is Serializable.
     */
    private Recorder recorder;
    private String msgtext;
    private String msgimageUrl;
    private String msgimageFile;
    /**
     * Bitmap does not implement Serializable, so the field is transient. After deserialization it
     * is null and has to be set again.
     */
    private transient Bitmap bitmap;
    private int msgerror;
    private int msgerrortype;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public String getMsgtext() {
        return msgtext;
    }

    public void setMsgtext(String msgtext) {
        this.msgtext = msgtext;
    }

    public String getMsgimageUrl() {
        return msgimageUrl;
    }

    public void setMsgimageUrl(String msgimageUrl) {
        this.msgimageUrl = msgimageUrl;
    }

    public int getConsultId() {
        return consultId;
    }

    public void setConsultId(int consultId) {
        this.consultId = consultId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getMsgimageFile() {
        return msgimageFile;
    }

    public void setMsgimageFile(String msgimageFile) {
        this.msgimageFile = msgimageFile;
    }

    public int getMsgerror() {
        return msgerror;
    }

    public void setMsgerror(int msgerror) {
        this.msgerror = msgerror;
    }

    public int getMsgerrortype() {
        return msgerrortype;
    }

    public void setMsgerrortype(int msgerrortype) {
        this.msgerrortype = msgerrortype;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    public void setRecorder(Recorder recorder) {
        this.recorder = recorder;
    }

    /**
     * The bitmap appears only through Bitmap's own toString, not as its pixel data.
     */
    @Override
    public String toString() {
        return "Msg{" +
                "id=" + id +
                ", consultId=" + consultId +
                ", content='" + content + '\'' +
                ", itemtype=" + itemtype +
                ", msgtype=" + msgtype +
                ", recorder=" + recorder +
                ", msgtext='" + msgtext + '\'' +
                ", msgimageUrl='" + msgimageUrl + '\'' +
                ", msgimageFile='" + msgimageFile + '\'' +
                ", bitmap=" + bitmap +
                ", msgerror=" + msgerror +
                ", msgerrortype=" + msgerrortype +
                '}';
    }
}
