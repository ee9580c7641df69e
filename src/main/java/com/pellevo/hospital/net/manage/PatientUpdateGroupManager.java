/*
 * Changes a patient's group assignment through the ApiAccount updategroup call and reports the
 * outcome as 19 or 20. setData1 or setData2 fills a reused PatientUpdateGroupReq before request
 * sends it. The response is a bare BaseResult, which the listener returns as it is.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.PatientUpdateGroupReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PatientUpdateGroupManager extends BaseManager{

    public final static int WHAT_PATIENTUPDATEGROUP_SOUCCE = 19;//成功
    public final static int WHAT_PATIENTUPDATEGROUP_FAILED = 20;//失败

    private PatientUpdateGroupReq req;

    public PatientUpdateGroupManager(RequestBack requestBack){
        super(requestBack);
    }

    public void setData1(String docId, String duId, String groupIds, String userId){
        if(req==null){
            req = new PatientUpdateGroupReq();
        }
        req.setDocId(docId);
        req.setDuId(duId);
        req.setGroupIds(groupIds);
        req.setUserId(userId);
    }

    /**
     * Unlike setData1, this leaves userId untouched, so a value from an earlier setData1 call on
     * the same manager stays in the request.
     */
    public void setData2(String docId, String duId, String groupIds){
        if(req==null){
            req = new PatientUpdateGroupReq();
        }
        req.setDocId(docId);
        req.setDuId(duId);
        req.setGroupIds(groupIds);
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.updategroup(req).
                enqueue(new DataManagerListener<BaseResult>(req) {
            @Override
            public Object getObject(Response<BaseResult> response) {
                BaseResult resp = response.body();
                return resp;
            }

            // Failure and success are always reported as 20 and 19, whatever value comes in.
            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(WHAT_PATIENTUPDATEGROUP_FAILED);
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_PATIENTUPDATEGROUP_SOUCCE);
            }
        });
    }
}
