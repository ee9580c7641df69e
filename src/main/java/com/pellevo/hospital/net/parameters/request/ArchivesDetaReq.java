/*
 * Archives detail request with a single string id, read and written through its getter and setter.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class ArchivesDetaReq extends BaseReq {
	public String service = "ddys.apiAdvDocPatientService.archivesDetail";

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
