/*
 * Request that edits an existing treatment record, named by treatmentId. It sends the same
 * disease, date, creator and image fields as the add request.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

import java.util.Date;

public class UpdateTreatmentReq extends BaseReq {

	public String service = "ddys.apiAdvDocPatientTreatmentService.updateTreatment";

	private int treatmentId;
	private String disease;
	private Date treatmentTime;
	/**
	 * The name field is createrName here, whereas the add request uses createName, so the setter
	 * names differ between the two requests.
	 */
	private String createrName;
	private int creater;
	/**
	 * Boxed so a caller can pass null; ActivityCassesInfo does so when it edits a record.
	 */
	private Integer advDocPatId;
	private String img1;
	private String img2;
	private String img3;

	public void setTreatmentId(int treatmentId) {
		this.treatmentId = treatmentId;
	}

	public void setDisease(String disease) {
		this.disease = disease;
	}

	public void setTreatmentTime(Date treatmentTime) {
		this.treatmentTime = treatmentTime;
	}

	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}

	public void setCreater(int creater) {
		this.creater = creater;
	}

	public void setAdvDocPatId(Integer advDocPatId) {
		this.advDocPatId = advDocPatId;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
	}

	public void setImg3(String img3) {
		this.img3 = img3;
	}
}
