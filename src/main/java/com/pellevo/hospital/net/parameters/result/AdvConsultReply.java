/*
 * Read-only view of one consultation reply: who replied, the text, one image, and an optional
 * media item with its length.
 */
package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;

/**
 * One reply of a consultation. replierType: "0" patient, "1" doctor; mediaDuration in seconds.
 */
public class AdvConsultReply implements Serializable {
    private String replierType;
    private String replyContent;
    private String replyImg1;
    private String media;
    /**
     * Boxed Long, so it can be null for replies without media; unboxing it directly would then
     * throw.
     */
    private Long mediaDuration;

    public String getReplierType() {
        return replierType;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyImg1() {
        return replyImg1;
    }

    public String getMedia() {
        return media;
    }

    public Long getMediaDuration() {
        return mediaDuration;
    }
}
