/*
 * Loads one patient's details by duId through the ApiAccount patientInfo call. setData stores the
 * id in a lazily created PatientInfoReq, and request then sends it. The listener returns the
 * AdvDocPatientMiddleVo object from the response body. It reports success as 111 and failure as
 * 112 through the superclass hooks, whatever code they were called with.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.parameters.request.PatientInfoReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PatientInfoManager extends BaseManager{

    public final static int WHAT_PATIENTINFO_SOUCCE = 111;//成功
    public final static int WHAT_PATIENTINFO_FAILED = 112;//失败

    private PatientInfoReq req;

    public PatientInfoManager(RequestBack requestBack){
        super(requestBack);
    }

    public void setData(String duId){
        if(req==null){
            req = new PatientInfoReq();
        }
        // Only duId is written, so repeated calls just swap the id on the same request object.
        req.setDuId(duId);
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.patientInfo(req).
                enqueue(new DataManagerListener<ResultObject<AdvDocPatientMiddleVo>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocPatientMiddleVo>> response) {
                ResultObject<AdvDocPatientMiddleVo> resp = response.body();
                return resp.getObj();
            }

            // The what argument is discarded, and the superclass always receives 111 here.
            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_PATIENTINFO_SOUCCE);
            }

            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(WHAT_PATIENTINFO_FAILED);
            }
        });


    }
}
