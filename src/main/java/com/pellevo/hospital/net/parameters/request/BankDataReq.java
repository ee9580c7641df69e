/*
 * Bank list request with no parameters beyond its service string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 银行列表
 */
public class BankDataReq extends BaseReq {
    public String service = "ddyy.sys.bank.list";
}
