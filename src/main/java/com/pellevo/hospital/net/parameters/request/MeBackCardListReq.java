/*
 * Bank card list request for a single advDocId string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class MeBackCardListReq extends BaseReq {
	public String service = "ddyy.adv.doc.bank.list";// 银行卡列表
	
	public String advDocId;
}
