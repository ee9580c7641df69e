/*
 * Fetches a doctor's business card. setData stores the doctor id in a reused BusinessCardReq, and
 * request() sends it through Retrofit's enqueue. The single SysDocVo from the body is passed on as
 * the result. Success and failure reach the base handling as 23 and 24, whatever code the hooks
 * are called with.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.parameters.request.BusinessCardReq;

import retrofit2.Response;

/**
 * 获取医生名片
 */
public class BusinessCardManager extends BaseManager{


    public static final int BUSINESSCARD_SUCCEED = 23;

    public static final int BUSINESSCARD_FAILED = 24;


    /**
     * This field is package-private and is created only by setData, so setData must be called
     * before request().
     */
    BusinessCardReq businessCardReq;




    public void setData(int sysDocId){
        if(businessCardReq == null){
            businessCardReq = new BusinessCardReq();
        }

        businessCardReq.sysDocId = sysDocId;
    }

    public BusinessCardManager(RequestBack back) {
        super(back);
    }

    @Override
    public void request() {

        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.businesscard(businessCardReq).enqueue(new DataManagerListener<ResultObject<SysDocVo>>(businessCardReq) {
            @Override
            public Object getObject(Response<ResultObject<SysDocVo>> response) {
                return response.body().getObj();
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(BUSINESSCARD_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(BUSINESSCARD_SUCCEED);
            }
        });
    }
}
