/*
 * Renames a patient group belonging to a doctor. setData copies the doctor id, new name and group
 * id into a private UpdateGroupReq that is created on first use. request posts it through
 * updategroupname and passes the reply's single AdvDocPatientGroup to the listener. Success and
 * failure are reported as WHAT_GET_UPDATEGROUP_SOUCCE and WHAT_GET_UPDATEGROUP_FAILED, whatever
 * code the listener was given. setData must be called before request.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.UpdateGroupReq;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改分组名称
 */

public class UpdateGroupManager extends BaseManager {
    public static final int WHAT_GET_UPDATEGROUP_SOUCCE = 129;
    public static final int WHAT_GET_UPDATEGROUP_FAILED = 130;
    private UpdateGroupReq req;

    public UpdateGroupManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * The parameter order is doctor id, name, then group id, and all three overwrite the previous
     * values on the same object.
     */
    public void setData(String docId,String groupName,String groupId){
        if(req ==null){
            req = new UpdateGroupReq();
        }
        req.setDocId(docId);
        req.setGroupName(groupName);
        req.setGroupId(groupId);
    }

    public void request() {

        Call<ResultObject<AdvDocPatientGroup>> call = NetSource.getRetrofit().create(ApiAccount.class)
                .updategroupname(req);
        call.enqueue(new DataManagerListener<ResultObject<AdvDocPatientGroup>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocPatientGroup>> response) {
                // The AdvDocPatientGroup in the reply's obj is the value this listener yields.
                return response.body().getObj();
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_GET_UPDATEGROUP_SOUCCE);
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_GET_UPDATEGROUP_FAILED);
            }
        });
    }
}
