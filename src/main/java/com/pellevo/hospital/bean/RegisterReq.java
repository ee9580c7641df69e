/*
 * A doctor registration request that carries the mobile number, password, captcha and invite code
 * to the register service.
 */
package com.pellevo.hospital.bean;

import com.common.net.net.BaseReq;

/**
 * 医生注册
 */
public class RegisterReq extends BaseReq {

    /**
     * Not final, unlike the service in NewMessageReq, so it can be reassigned per instance.
     */
    public String service = "ddyy.sys.doc.register";
    /**
     * 手机号
     */
    public String docMobile;
    /**
     * 密码
     */
    public String password;
    /**
     * 验证码
     */
    public String captcha;
    /**
     * 邀请码
     */
    public String inviteCode;

    /**
     * Masks the password and captcha as ***, while the mobile number and invite code print as they
     * are.
     */
    @Override
    public String toString() {
        return "RegisterReq{" +
                "service='" + service + '\'' +
                ", docMobile='" + docMobile + '\'' +
                ", password='***'" +
                ", captcha='***'" +
                ", inviteCode='" + inviteCode + '\'' +
                '}';
    }
}
