/*
 * Newest user list request taking only a public docId string.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 获取最新随访列表
 */
public class NewFollowListReq extends BaseReq {
public String service = "ddyy.adv.doc.user.list.new";

public String docId;
}
