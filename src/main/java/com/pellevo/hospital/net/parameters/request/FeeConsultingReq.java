/*
 * Fee open request sending advDocId, docDuties, isOpen and payPrice, all as strings rather than
 * numbers.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * isOpen=1开启,2 不开启
 */
public class FeeConsultingReq extends BaseReq {
	public String service = "ddyy.sys.doc.adv.fee.open";

	public String advDocId;
	public String docDuties;
	public String isOpen;
	public String payPrice;
}
