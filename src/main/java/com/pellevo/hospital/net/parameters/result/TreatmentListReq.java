/*
 * Request carrying the treatment list service name and the advDocPatId to query.
 */
package com.pellevo.hospital.net.parameters.result;

import com.common.net.net.BaseReq;

public class TreatmentListReq extends BaseReq {

    public String service = "ddys.apiAdvDocPatientTreatmentService.listUserTreatment";

    public String advDocPatId;

}
