/*
 * Fetches a doctor's profile. setData stores an int sysDocId in a BusinessCardReq made on first
 * use, and request posts it through businesscard and passes on the SysDocVo from the result.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.parameters.request.BusinessCardReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  个人信息
 */

public class MeInfoManager extends BaseManager {
    /**
     * sysDocId is an int here, while MeDataManager takes it as a String.
     */
    public void setData(int sysDocId) {
        if(businessCardReq == null)
            businessCardReq = new BusinessCardReq();
        businessCardReq.sysDocId = sysDocId;
    }

    public MeInfoManager(RequestBack netRequest) {
        super(netRequest);
    }
/**
 * This field is package-visible and null until setData has run once, and request passes it as it
 * is.
 */
BusinessCardReq businessCardReq;
    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<SysDocVo>> method = api.businesscard(businessCardReq);
        method.enqueue(new DataManagerListener<ResultObject<SysDocVo>>(businessCardReq) {
            @Override
            public Object getObject(Response<ResultObject<SysDocVo>> response) {
                // Only the wrapped SysDocVo is handed on, and the listener's default codes apply.
                return response.body().getObj();
            }
        });
    }
}
