package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;

/**
 * Replies the doctor gave a consultation.
 */
public class AdvDocGiveRecord implements Serializable {
    private int giveCount;

    public int getGiveCount() {
        return giveCount;
    }
}
