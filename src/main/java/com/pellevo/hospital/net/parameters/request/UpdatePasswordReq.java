/*
 * Carries the current password, new password and sysDocId for the password update service.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 修改密码
 */
public class UpdatePasswordReq extends BaseReq { 
	
	public String service="ddyy.sys.doc.password.update";
	public String password;
	public String newPassword; 
	public String sysDocId;
}
