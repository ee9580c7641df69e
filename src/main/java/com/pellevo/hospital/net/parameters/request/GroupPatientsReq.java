/*
 * All-user list request filtered by public docId and groupId strings.
 */
package com.pellevo.hospital.net.parameters.request;

import com.common.net.net.BaseReq;

/**
 * 分组中的患者
 */
public class GroupPatientsReq extends BaseReq {
public String service = "ddyy.adv.doc.user.list.all";

public String docId;
public String groupId;


}
