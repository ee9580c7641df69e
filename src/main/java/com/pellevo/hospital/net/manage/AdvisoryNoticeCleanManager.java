/*
 * Asks the server to clear advisory notices of one type for a doctor. setData writes the doctor id
 * and notice type straight into the public fields of a reused AdvisoryNoticeCleanReq. request()
 * then sends it asynchronously and returns the single object from the body. The result is reported
 * as 60 on success and 61 on failure, whatever code the hooks are called with.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.AdvisoryNoticeCleanReq;

import retrofit2.Response;

/**
 * 清除咨询通知
 */
public class AdvisoryNoticeCleanManager extends BaseManager {

    private AdvisoryNoticeCleanReq req;

    public static final int WHAT_ADVISORYNOTICECLEAN_SUCCEED = 60;

    public static final int WHAT_ADVISORYNOTICECLEAN_FAILED = 61;

    /**
     * Both values are strings and are stored as given. Calling this again before request()
     * replaces the earlier pair.
     */
    public void setData(String advDocId,String noticeType){

        if(req == null){
            req = new AdvisoryNoticeCleanReq();
        }
        req.advDocId = advDocId;
        req.noticeType = noticeType;


    }

    public AdvisoryNoticeCleanManager(RequestBack back) {
        super(back);
    }



    @Override
    public void request() {


        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.advisorynoticeclean(req).enqueue(new DataManagerListener<ResultObject<BaseResult>>(req) {
            @Override
            public Object getObject(Response<ResultObject<BaseResult>> response) {
                return response.body().getObj();
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_ADVISORYNOTICECLEAN_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_ADVISORYNOTICECLEAN_SUCCEED);
            }
        });


    }
}
