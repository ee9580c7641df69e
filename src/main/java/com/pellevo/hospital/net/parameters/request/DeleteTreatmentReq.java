/*
 * Treatment delete request with int creater and treatmentId; createType is final, so every
 * instance carries 1.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class DeleteTreatmentReq extends BaseReq {

	public String service = "ddys.apiAdvDocPatientTreatmentService.deleteTreatment";

	public int creater;// 医生id
	public int treatmentId; // 要删除的治疗id

	public final int createType = 1;// createType 1医生删除 0 患者删除
}
