/*
 * Sends a push id paired with a sysDocId through the ApiAccount pushidmodify call and returns the
 * SysDoc object from the response. setData fills one reused PushidModifyReq, which request sends.
 * The success and failure hooks replace the incoming code with 3 and 4, the same numbers that the
 * two registration managers define.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDoc;
import com.pellevo.hospital.net.parameters.request.PushidModifyReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PushModifyManager extends BaseManager {
    /**
     * This is the success code for this call. It has the value 3, as in RegisterDataManager and
     * PasswordRegisterDataManager, so a receiver that handles more than one of them gets the same
     * number from each.
     */
    public static final int WHAT_REGISTER_SUCCES = 3;

    public static final int WHAT_REGISTER_FAILED = 4;

    PushidModifyReq pushidModifyReq;

    public PushModifyManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Both fields are overwritten on each call, on the same request object that request later
     * sends.
     */
    public void setData(String pushId, String sysDocId){
        if(pushidModifyReq==null){
            pushidModifyReq = new PushidModifyReq();
        }
        pushidModifyReq.pushId = pushId;
        pushidModifyReq.sysDocId = sysDocId;
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.pushidmodify(pushidModifyReq)
                .enqueue(new DataManagerListener<ResultObject<SysDoc>>(pushidModifyReq) {
            @Override
            public Object getObject(Response<ResultObject<SysDoc>> response) {
                ResultObject<SysDoc> resp = response.body();
                return resp.getObj();
            }
            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_REGISTER_SUCCES);
            }

            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(WHAT_REGISTER_FAILED);
            }
        });
    }
}
