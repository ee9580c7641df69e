/*
 * Groups the doctor's balance in obj, the withdrawal count, and the list of income details into
 * one result.
 */
package com.pellevo.hospital.net.datavo;

import com.common.net.net.BaseResult;
import com.pellevo.hospital.net.parameters.result.SysDocBillVo;
import com.pellevo.hospital.net.parameters.result.SysDocIncome;

import java.math.BigDecimal;
import java.util.List;

public class SysdocBIvo extends BaseResult {
    public SysDocBillVo obj;// 医生余额数量
    /**
     * The withdrawal count is a BigDecimal, not an int, so it is null until set and needs intValue
     * or similar before integer use.
     */
    public BigDecimal sumCount;//提现次数
    public List<SysDocIncome> list;//收入明细

    public SysDocBillVo getObj() {
        return obj;
    }

    public void setObj(SysDocBillVo obj) {
        this.obj = obj;
    }

    public BigDecimal getSumCount() {
        return sumCount;
    }

    public void setSumCount(BigDecimal sumCount) {
        this.sumCount = sumCount;
    }

    public List<SysDocIncome> getList() {
        return list;
    }

    public void setList(List<SysDocIncome> list) {
        this.list = list;
    }
}
