/*
 * Serializable forum record that exposes only its name.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;

/**
 * News forum.
 */
public class HosNewsForum implements Serializable {
    private String forumName;

    public String getForumName() {
        return forumName;
    }
}
