/*
 * Personal center request whose only parameter is the sysDocId string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 我的数据
 */
public class MeDataReq extends BaseReq {
    public String service = "ddyy.sys.doc.personal.center";
    public String sysDocId;
}
