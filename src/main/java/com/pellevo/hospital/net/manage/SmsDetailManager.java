/*
 * Loads one message's details by smsId through the ApiAccount smsdetail call. setData stores the
 * id in a lazily created SmsDetailReq, and request sends it. The listener returns the
 * MessageGroupData body itself, unwrapped, and no success or failure hooks are overridden.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.bean.MessageGroupData;
import com.pellevo.hospital.net.parameters.request.SmsDetailReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SmsDetailManager extends BaseManager {

    SmsDetailReq smsDetailReq;

    public SmsDetailManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Replacing smsId on the reused request lets the same manager load another message with one
     * more request call.
     */
    public void setData(String smsId) {
        if (smsDetailReq == null) {
            smsDetailReq = new SmsDetailReq();
        }
        smsDetailReq.smsId = smsId;
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.smsdetail(smsDetailReq)
                .enqueue(new DataManagerListener<MessageGroupData>(smsDetailReq) {
                    @Override
                    public Object getObject(Response<MessageGroupData> response) {
                        MessageGroupData resp = response.body();
                        return resp;
                    }

                });
    }

}
