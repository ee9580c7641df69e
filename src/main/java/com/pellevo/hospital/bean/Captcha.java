package com.pellevo.hospital.bean;

import java.io.Serializable;

/**
 * Captcha answer; no member is read.
 */
public class Captcha implements Serializable {
}
