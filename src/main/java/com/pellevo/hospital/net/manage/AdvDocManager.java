/*
 * Fetches the list of patient records for one doctor. setData puts the doctor id into a reused
 * AdvDocReq. request() sends it through Retrofit's enqueue and gives the list of
 * AdvDocPatientMiddleVo entries from the body to the listener. Success and failure are reported as
 * 14 and 15 instead of the code the hooks receive.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.parameters.request.AdvDocReq;

import retrofit2.Response;

/**
 * 按医生查询列表
 */
public class AdvDocManager extends BaseManager {

    public static final int WHAT_ADVDOC_SOUCCE = 14;

    public static final int WHAT_ADVDOC_FAILED = 15;


    private  AdvDocReq req;

    public void setData(int docid){
        if(req == null){
            req = new  AdvDocReq();

        }
        req.setDocId(docid);
    }


    public AdvDocManager(RequestBack back) {
        super(back);
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.advDocList(req).enqueue(new DataManagerListener<ResultObject<AdvDocPatientMiddleVo>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocPatientMiddleVo>> response) {
                return response.body().getList();
            }

            // The code argument is dropped, and WHAT_ADVDOC_FAILED is passed up in its place.
            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_ADVDOC_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_ADVDOC_SOUCCE);
            }
        });


    }
}
