/*
 * Sets or clears VIP status for one entry. setData fills a reused AddVipReq with duId and isVip,
 * and request() sends it asynchronously and passes on the list part of the response body. The
 * success and failure hooks swap whatever code they receive for this class's own constants, so the
 * base handling always gets 11 or 12.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.AddVipReq;

import retrofit2.Response;

/**
 * 设置VIP
 */
public class AddVipManager extends BaseManager {

    /**
     * These numbers are the same as AllGroupManager's codes. A receiver serving both managers has
     * to tell them apart by something other than the code.
     */
    public static final int WHAT_VIP_SOUCCE = 11;

    public static final int WHAT_VIP_FAILED = 12;


    private AddVipReq req;

    public void setData(int duId,int isVip){

        if(req == null){
            req  = new AddVipReq();
        }
        req.duId = duId;
        req.isVip = isVip;


    }

    public AddVipManager(RequestBack back) {
        super(back);
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.addVIP(req).enqueue(new DataManagerListener<ResultObject<String>>(req) {
            @Override
            public Object getObject(Response<ResultObject<String>> response) {
                return response.body().getList();
            }


            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_VIP_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_VIP_SOUCCE);
            }
        });
    }
}
