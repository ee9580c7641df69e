/*
 * Department list request with no parameters beyond the service string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 全科科室接口
 */
public class DepartmentReq extends BaseReq {
	public String service = "ddyy.gbdept.all.list";
}
