/*
 * Wraps one base64 image string for the image upload service; unlike the service name, the data is
 * private.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class UploadingBeanReq extends BaseReq {
	public String service="ddyy.system.file.image.base64.upload";

	//String 类型的图片数据
	private String base64;

	public UploadingBeanReq() {
	}


	public String getBase64() {
		return base64;
	}

	public void setBase64(String base64) {
		this.base64 = base64;
	}
}
