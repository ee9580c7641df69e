/*
 * Upload request holding a java.io.File, reachable both as a public field and through its getter
 * and setter.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

import java.io.File;

public class FileUploadingReq extends BaseReq {
	public String service = "ddyy.system.file.upload";

	public File file;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

}
