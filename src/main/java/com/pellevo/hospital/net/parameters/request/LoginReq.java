/*
 * Login request sending docMobile and password as public strings.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class LoginReq extends BaseReq{
    public String service = "ddyy.sys.doc.login";
    public String docMobile;
    public String password;
}
