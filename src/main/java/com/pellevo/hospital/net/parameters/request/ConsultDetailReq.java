/*
 * Consult info request carrying only the consultId string to look up.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 咨询详情
 */
public class ConsultDetailReq extends BaseReq {
	public String service = "ddyy.adv.consult.info";

     public String consultId;     //咨询id
}
