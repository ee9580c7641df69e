/*
 * Bank card delete request identified by a single string id.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class DelBankCardReq extends BaseReq {
	public String service = "ddyy.adv.doc.bank.delete";// 删除银行卡

	public String id;
	
}
