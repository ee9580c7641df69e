/*
 * Voice message data. ChatInputActivity.stopRecord fills in the length and the local path.
 * Playback reads the local path, and downloadVoice reads the remote path.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;

/**
 * Voice message: length in seconds, local file and remote URL.
 */
public class Recorder implements Serializable {
    /**
     * A float, but stopRecord stores whole seconds: 3.9 s of audio is stored as 3.0.
     */
    private float audioLength;
    private String filePath;
    private String httpfilePath;

    public float getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(float audioLength) {
        this.audioLength = audioLength;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getHttpfilePath() {
        return httpfilePath;
    }

    public void setHttpfilePath(String httpfilePath) {
        this.httpfilePath = httpfilePath;
    }
}
