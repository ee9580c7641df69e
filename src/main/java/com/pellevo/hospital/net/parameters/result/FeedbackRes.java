package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;

/**
 * Feedback answer; no member is read.
 */
public class FeedbackRes implements Serializable {
}
