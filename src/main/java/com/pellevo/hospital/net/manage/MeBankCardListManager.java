/*
 * Lists a doctor's bank cards. setData stores advDocId in a MeBackCardListReq created on first
 * use, and request posts it through mebanklist and passes on the list from the ResultObject.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.MeBackCardListReq;
import com.pellevo.hospital.net.parameters.result.MeBackCardRes;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  查看银行卡列表
 */

public class MeBankCardListManager extends BaseManager {
    /**
     * The request is created only once, and later calls just replace advDocId.
     */
    public void setData(String advDocId) {
        if (meBackCardListReq == null)
            meBackCardListReq = new MeBackCardListReq();
        meBackCardListReq.advDocId = advDocId;
    }
/**
 * This field is package-visible and null until setData, and request sends it as it is.
 */
MeBackCardListReq meBackCardListReq;
    public MeBankCardListManager(RequestBack netRequest) {
        super(netRequest);
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<MeBackCardRes>> method = api.mebanklist(meBackCardListReq);
        method.enqueue(new DataManagerListener<ResultObject<MeBackCardRes>>(meBackCardListReq) {
            @Override
            public Object getObject(Response<ResultObject<MeBackCardRes>> response) {
                // Only the card list leaves the manager, and the default codes apply because none
                // are overridden.
                return response.body().getList();
            }
        });
    }
}
