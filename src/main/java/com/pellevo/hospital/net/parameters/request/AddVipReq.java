/*
 * Vip service parameters: public int duId and isVip, both 0 until set.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

public class AddVipReq extends BaseReq {
	public String service = "ddys.apiAdvDocPatientMiddleService.vip";

	public int duId;
	public int isVip; // 1 加入VIP 2 取消VIP 
}
