/*
 * Wraps a single Captcha in the obj field of a BaseState response, and toString prints only that
 * object.
 */
package com.pellevo.hospital.net.datavo;

import com.pellevo.hospital.base.BaseState;
import com.pellevo.hospital.bean.Captcha;

public class CaptchaVo  extends BaseState {

    public Captcha obj;

    @Override
    public String toString() {
        return "CaptchaVo{" +
                "obj=" + obj +
                '}';
    }
}
