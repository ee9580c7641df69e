/*
 * Logs a doctor in. setData puts the mobile number and password into a LoginReq, and request posts
 * it through logindata and passes on the SysDocVo from the result.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.parameters.request.LoginReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description 用户登录
 */

public class LoginDataManager extends BaseManager  {
    public LoginDataManager(RequestBack netRequest) {
        super(netRequest);
    }

    /**
     * This is created eagerly, unlike the lazily built requests elsewhere; without setData,
     * request sends a LoginReq whose fields are still at their defaults.
     */
    private LoginReq loginReq = new LoginReq();

    public void setData(String docMobile,String password) {
        loginReq.docMobile = docMobile;
        loginReq.password = password;
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount loginData = retrofit.create(ApiAccount.class);
        Call<ResultObject<SysDocVo>> method = loginData.logindata(loginReq);
        method.enqueue(new DataManagerListener<ResultObject<SysDocVo>>(loginReq) {
            @Override
            public Object getObject(Response<ResultObject<SysDocVo>> response) {
                // Only the object inside ResultObject is handed on, and no codes are overridden,
                // so the listener's own codes are used.
                return response.body().getObj();
            }
        });
    }
}
