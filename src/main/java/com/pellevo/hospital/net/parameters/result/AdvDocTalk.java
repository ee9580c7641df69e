/*
 * Read-only common phrase with its id, owner type and text; talkId is the value the update request
 * takes to change a phrase.
 */
package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;

/**
 * Common phrase; userType "0" is a system phrase.
 */
public class AdvDocTalk implements Serializable {
    private String talkId;
    private String userType;
    private String content;

    public String getTalkId() {
        return talkId;
    }

    public String getUserType() {
        return userType;
    }

    public String getContent() {
        return content;
    }
}
