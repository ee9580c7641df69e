/*
 * Result bean built on BaseResult that carries two strings, obj and transFileUrl, with getters,
 * setters and a toString that prints both values.
 */
package com.pellevo.hospital.net.uploading;

import com.common.net.net.BaseResult;

public class ImageBean extends BaseResult{
	private String 	obj;
	public String transFileUrl;
	public String getObj() {
		return obj;
	}

	public void setObj(String obj) {
		this.obj = obj;
	}

	public String getTransFileUrl() {
		return transFileUrl;
	}

	public void setTransFileUrl(String transFileUrl) {
		this.transFileUrl = transFileUrl;
	}

	@Override
	public String toString() {
		return "ImageBean{" +
				"obj='" + obj + '\'' +
				", transFileUrl='" + transFileUrl + '\'' +
				'}';
	}
}
