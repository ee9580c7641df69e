/*
 * A request that carries a doctor id, with a fixed service name for the new-message call.
 */
package com.pellevo.hospital.bean;

import com.common.net.net.BaseReq;

public class NewMessageReq extends BaseReq {
    /**
     * Final, so every instance carries this same service name.
     */
    public final String service="ddys.apiAdvDocPatientMessagingService.newMessage";
    /**
     * 医生id
     */
    public String docId;
}
