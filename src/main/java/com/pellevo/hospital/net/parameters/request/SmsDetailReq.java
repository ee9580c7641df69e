/*
 * Message group list request keyed by a single public smsId string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 短信详情
 */
public class SmsDetailReq extends BaseReq {
    public String service = "ddys.apiAdvMessageGroupService.listMessageGroup";
    public String smsId;
}
