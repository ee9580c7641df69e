/*
 * Fetches a doctor's past consultations with one user. setData lazily creates the request and sets
 * both ids through its setters. request() sends it asynchronously and returns the whole
 * ConsultListVo body unchanged, so the caller gets the wrapper rather than an extracted list or
 * object.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.datavo.ConsultListVo;
import com.pellevo.hospital.net.parameters.request.DoctorHistoryConsultationReq;

import retrofit2.Response;

public class DoctorHistoryConsultationManager extends BaseManager{
    //------request----------
    private  DoctorHistoryConsultationReq req;

    public DoctorHistoryConsultationManager(RequestBack update) {
        super(update);
    }

    public void setData(int advDocId,int userId){
        if(req==null){
            req = new DoctorHistoryConsultationReq();
        }
        req.setAdvDocId(advDocId);
        req.setUserId(userId);
    }

    public void request(){
        NetSource.getRetrofit().create(ApiAccount.class).historyConsultatio(req)
                .enqueue(new DataManagerListener<ConsultListVo>(req) {
                    @Override
                    public Object getObject(Response<ConsultListVo> response) {
                        // The body is passed through whole; no paginator or list is pulled out
                        // here.
                        return response.body();
                    }
                });
    }
}
