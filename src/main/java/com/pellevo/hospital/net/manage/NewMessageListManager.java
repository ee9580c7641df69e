/*
 * Loads a doctor's new messages. setData stores the doctor id as text in a reusable NewMessageReq,
 * and request posts it through newMessageList. It passes on the ResultObjects payload and reports
 * 31 or 32.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObjects;
import com.pellevo.hospital.bean.NewMessageReq;
import com.pellevo.hospital.net.parameters.result.AdvDocPatient;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  新消息
 */

public class NewMessageListManager extends BaseManager {
    public NewMessageListManager(RequestBack netRequest) {
        super(netRequest);
    }

    /**
     * This field is package-visible and stays null until setData.
     */
    NewMessageReq newMessageReq;

    public void setData(int docId) {
        if (newMessageReq == null)
            newMessageReq = new NewMessageReq();
        // The int id is turned into its decimal text, so 42 becomes "42".
        newMessageReq.docId = String.valueOf(docId);
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount account = retrofit.create(ApiAccount.class);
        Call<ResultObjects<AdvDocPatient>> method = account.newMessageList(newMessageReq);
        method.enqueue(new DataManagerListener<ResultObjects<AdvDocPatient>>(newMessageReq) {
            @Override
            public Object getObject(Response<ResultObjects<AdvDocPatient>> response) {
                // The payload comes from getObj of ResultObjects.
                return response.body().getObj();
            }

            @Override
            public int onDealSucceed(int what) {
                // Replaces the incoming code, so success arrives as 31.
                return super.onDealSucceed(WHAT_NEWMESSAGE_SOUCCE);
            }

            @Override
            public int onDealFailed(int what) {
                // Failure arrives as 32, whatever what came in.
                return super.onDealFailed(WHAT_NEWMESSAGE_FAILED);
            }
        });
    }

    /**
     * 31 and 32 do not clash with the fixed codes the other managers here pass (3, 4, 500, 501,
     * 1219, 1220).
     */
    public static final int WHAT_NEWMESSAGE_SOUCCE = 31;
    public static final int WHAT_NEWMESSAGE_FAILED = 32;
}
