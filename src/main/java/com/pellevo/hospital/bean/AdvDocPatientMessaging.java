/*
 * Read-only message record: who replied, plus the reply's text, first image, voice file and voice
 * length. The fields are only read through getters.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;

/**
 * One doctor-patient message. replyType: 0 patient, 1 doctor; voiceDuration in seconds.
 */
public class AdvDocPatientMessaging implements Serializable {
    private int replyType;
    private String replyContent;
    private String replyImg1;
    private String replyVoice;
    /**
     * Boxed, so a message without voice can hold null here; unboxing that null into a long throws.
     */
    private Long voiceDuration;

    public int getReplyType() {
        return replyType;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyImg1() {
        return replyImg1;
    }

    public String getReplyVoice() {
        return replyVoice;
    }

    public Long getVoiceDuration() {
        return voiceDuration;
    }
}
