/*
 * Searches a doctor's patients by keyword through the ApiAccount patientsearch call. setData fills
 * a reused PatientSearchReq with the doctor id and search key, and request must follow it. The
 * listener returns the list from the ResultObject<AdvDocUserVo> body. No success or failure hooks
 * are overridden, so the superclass handling applies.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;
import com.pellevo.hospital.net.parameters.request.PatientSearchReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PatientSearchManager extends BaseManager{

    private PatientSearchReq req;

    public PatientSearchManager(RequestBack requestBack){
        super(requestBack);
    }

    public void setData(String docId, String searchKey){
        if(req==null){
            req = new PatientSearchReq();
        }
        req.setDocId(docId);
        req.setSearchKey(searchKey);
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.patientsearch(req).
                enqueue(new DataManagerListener<ResultObject<AdvDocUserVo>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocUserVo>> response) {
                ResultObject<AdvDocUserVo> resp = response.body();
                // The list part of the body is returned, not its single object.
                return resp.getList();
            }
        });
    }


}
