/*
 * Sends a mobile number, password and captcha through the ApiAccount pwasswordregister call and
 * reports the outcome with fixed message codes. setData fills one reused PasswordRetrievalReq,
 * which request hands to both the call and the listener, so setData must come first. The listener
 * returns the object part of the response body, and its success and failure hooks replace the code
 * they receive with this class's constants.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.PasswordRetrievalReq;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 注册
 */

public class PasswordRegisterDataManager extends BaseManager {
    /**
     * The superclass success hook gets this value instead of the incoming code; PushModifyManager
     * and RegisterDataManager use the same number 3.
     */
    public static final int WHAT_REGISTER_SUCCES = 3;

    public static final int WHAT_REGISTER_FAILED = 4;

    PasswordRetrievalReq passwordRetrievalReq;

    public PasswordRegisterDataManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Each call overwrites all three fields, so a second call replaces the values in the same
     * request object.
     */
    public void setData(String docMobile, String password, String captcha){
        if(passwordRetrievalReq==null){
            passwordRetrievalReq = new PasswordRetrievalReq();
        }
        passwordRetrievalReq.docMobile = docMobile;
        passwordRetrievalReq.password = password;
        passwordRetrievalReq.captcha = captcha;
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.pwasswordregister(passwordRetrievalReq)
                .enqueue(new DataManagerListener<ResultObject<BaseResult>>(passwordRetrievalReq) {
            @Override
            public Object getObject(Response<ResultObject<BaseResult>> response) {
                ResultObject<BaseResult> resp = response.body();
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
