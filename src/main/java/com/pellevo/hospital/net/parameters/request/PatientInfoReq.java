/*
 * Patient request keyed by one private duId string, accessed through its getter and setter and
 * null until set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 患者信息、指导
 * 
 * @param duId 医生用户关系表，患者档案中
 */
public class PatientInfoReq extends BaseReq {
public String service = "ddys.apiAdvDocPatientMiddleService.patient";

private String duId;

public String getDuId() {
	return duId;
}

public void setDuId(String duId) {
	this.duId = duId;
}


}
