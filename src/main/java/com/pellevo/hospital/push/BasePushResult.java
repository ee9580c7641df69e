/*
 * Push payload holding an alert text and a Params object; both have getters and no setters.
 */
package com.pellevo.hospital.push;

import com.pellevo.hospital.bean.Params;

import java.io.Serializable;

/**
 * Push message payload.
 */
public class BasePushResult implements Serializable {
    private Params params;
    private String alert;

    public Params getParams() {
        return params;
    }

    public String getAlert() {
        return alert;
    }
}
