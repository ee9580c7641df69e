/*
 * Consult list request; left unchanged, it asks for page 1 with a size of 550, with advDocId and
 * advMark at 0.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 咨询列表
 */
public class ConsultListReq extends BaseReq {
	public String service = "ddyy.adv.consult.list";
	
    public int advDocId;
    public int pageNo = 1;
    public int pageSize = 550;
    public int advMark;//0 全科1 专科
}
