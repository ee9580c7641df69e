/*
 * Adds a usable amount to SysDocIncome; toString prints only usableAmount and none of the
 * inherited fields.
 */
package com.pellevo.hospital.net.parameters.result;

import java.math.BigDecimal;

public class SysDocBillVo extends SysDocIncome {
	
	public BigDecimal usableAmount;			//可用金额

	public BigDecimal getUsableAmount() {
		return usableAmount;
	}

	public void setUsableAmount(BigDecimal usableAmount) {
		this.usableAmount = usableAmount;
	}

	@Override
	public String toString() {
		return "SysDocBillVo{" +
				"usableAmount=" + usableAmount +
				'}';
	}
}
