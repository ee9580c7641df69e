/*
 * Sends a patient follow-group request through the ApiAccount followgroup call and hands back the
 * AdvDocUser object from the response. One PatientFollowReq is created on first use and reused.
 * setData1 or setData2 fills it before request sends it. The listener returns the object part of
 * the body, and its hooks pass 17 or 18 to the superclass instead of the code they were called
 * with.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvDocUser;
import com.pellevo.hospital.net.parameters.request.PatientFollowReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PatientFollowGroupManager extends BaseManager{

    /**
     * onDealSucceed reports this code in place of the one the listener receives, and onDealFailed
     * uses 18 the same way.
     */
    public final static int WHAT_GETPATIENTFOLLOW_SOUCCE = 17;//成功
    public final static int WHAT_GET_PATIENTFOLLOW_FAILED = 18;//失败

    private PatientFollowReq req;

    public PatientFollowGroupManager(RequestBack requestBack){
        super(requestBack);
    }

    /**
     * Selects the group by name, while setData2 selects it by id. Both write into the same reused
     * request, so each clears the field the other sets.
     */
    public void setData1(String docId, String duId, String userId, String groupName){
        // Lazy creation keeps a single request object across calls, so repeated calls update the
        // same instance that request sends.
        if(req==null){
            req = new PatientFollowReq();
        }
        req.setDocId(docId);
        req.setDuId(duId);
        req.setUserId(userId);
        req.setGroupName(groupName);
        req.setGroupId(null);
    }

    public void setData2(String docId, String duId, String userId, String groupId){
        if(req==null){
            req = new PatientFollowReq();
        }
        req.setDocId(docId);
        req.setDuId(duId);
        req.setUserId(userId);
        req.setGroupId(groupId);
        req.setGroupName(null);
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        // req goes to both the API call and the listener constructor, and it stays null until
        // setData1 or setData2 has run.
        netApi.followgroup(req).
                enqueue(new DataManagerListener<ResultObject<AdvDocUser>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocUser>> response) {
                ResultObject<AdvDocUser> resp = response.body();
                return resp.getObj();
            }

            @Override
            public int onDealFailed(int what) {
                return super.onDealFailed(WHAT_GET_PATIENTFOLLOW_FAILED);
            }

            @Override
            public int onDealSucceed(int what) {
                return super.onDealSucceed(WHAT_GETPATIENTFOLLOW_SOUCCE);
            }
        });
    }
}
