/*
 * Registers an account with a mobile number, password, captcha and invite code through the
 * ApiAccount register call. setData fills a reused RegisterReq, and request sends it. The listener
 * returns the SysDocVo object from the response body. It reports 3 on success and 4 on failure,
 * replacing the code the hooks receive.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.RegisterReq;
import com.pellevo.hospital.bean.SysDocVo;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 注册
 */

public class RegisterDataManager extends BaseManager {
    public static final int WHAT_REGISTER_SUCCES = 3;

    public static final int WHAT_REGISTER_FAILED = 4;

    RegisterReq registerReq;

    public RegisterDataManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Each call overwrites all four fields on the same request object, and it must run before
     * request, which passes registerReq on as it is.
     */
    public void setData(String docMobile, String password, String captcha, String inviteCode){
        if(registerReq==null){
            registerReq = new RegisterReq();
        }
        registerReq.docMobile = docMobile;
        registerReq.password = password;
        registerReq.captcha = captcha;
        registerReq.inviteCode = inviteCode;
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.register(registerReq)
                .enqueue(new DataManagerListener<ResultObject<SysDocVo>>(registerReq) {
            @Override
            public Object getObject(Response<ResultObject<SysDocVo>> response) {
                ResultObject<SysDocVo> resp = response.body();
                return resp.getObj();
            }
            @Override
            public int onDealSucceed(int what) {
                // Same values as PasswordRegisterDataManager, so a shared callback sees code 3 for
                // either registration call.
                return super.onDealSucceed(WHAT_REGISTER_SUCCES);
            }

            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(WHAT_REGISTER_FAILED);
            }
        });
    }
}
