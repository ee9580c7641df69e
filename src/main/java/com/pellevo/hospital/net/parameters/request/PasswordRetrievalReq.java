/*
 * Password reset request sending password, docMobile and captcha strings together.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class PasswordRetrievalReq extends BaseReq {
	public String service = "ddyy.sys.doc.password.reset";// 找回密码

    public String password;
    public String docMobile;
    public String captcha;
}
