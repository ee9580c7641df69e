package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 医生认证
 */
public class DoctorAuthenticationReq extends BaseReq {
	/**
	 * Every field is a String and stays null until the caller sets it.
	 */
	public String service = "ddyy.sys.doc.update";
	
	public String sysDocId;// 医生id
	public String hosName; // 医院
	public String deptCode; // 科室编码
	public String docGoodat; // 擅长
	/**
	 * Stored as a String, so the 0 to 4 code is not range-checked here.
	 */
	public String docTitle; // 职称 0-主任医师,1-副主任医师,2-主治医师,3-住院医师,4-其他

	public String certifyPic; // 资格证照 图片地址
	public String idcardFrontPic; // 身份证正面照 图片地址
	public String idcardBackPic; // 身份证反面照
	public String certifyBackPic; // 资格证照
	public String docName; // 医生姓名
	public String docAvatar; // 医生照片
	public String docDescription; // 执业经历
}
