/*
 * Loads treatment records for one advDocPatId. setData stores the id in a reusable
 * TreatmentListReq, and request posts it through treatMentList and passes on the payload from
 * getObj.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObjects;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientTreatment;
import com.pellevo.hospital.net.parameters.result.TreatmentListReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  诊断记录
 */

public class ListUserTreatmentManageer extends BaseManager {
    public ListUserTreatmentManageer(RequestBack netRequest) {
        super(netRequest);
    }
    /**
     * This stays null until setData runs, and request sends whatever it holds.
     */
    private TreatmentListReq req;
    public void setData(String advDocPatId) {
        if(req==null){
            req=new TreatmentListReq();
        }
        // The id is overwritten on each call, so one manager can be reused for another id.
        req.advDocPatId = advDocPatId;
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount apiAccount = retrofit.create(ApiAccount.class);
        Call<ResultObjects<AdvDocPatientTreatment>> method = apiAccount.treatMentList(req);
        method.enqueue(new DataManagerListener<ResultObjects<AdvDocPatientTreatment>>(req) {
            @Override
            public Object getObject(Response<ResultObjects<AdvDocPatientTreatment>> response) {
                // The payload is read with getObj of ResultObjects, not with getList as in the
                // ResultObject-based managers.
                return response.body().getObj();
            }
        });
    }
}
