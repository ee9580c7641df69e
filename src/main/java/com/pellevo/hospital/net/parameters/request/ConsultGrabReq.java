/*
 * Grab request that sends a consultId together with an advDocId, both strings.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 抢单接口
 */
public class ConsultGrabReq extends BaseReq {
	public String service = "ddyy.adv.consult.grab";

    public String consultId;
    public String advDocId;
}
