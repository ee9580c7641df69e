/*
 * Creates a patient group. setData stores the doctor id and group name in a reused AddGroupReq,
 * and request() sends it with Retrofit's enqueue. The AdvDocPatientGroup object from the body is
 * passed on as the result. setData must run first so that req exists.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.AddGroupReq;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;

import retrofit2.Response;

/**
 * 添加患者组
 */
public class AddGroupManager extends BaseManager {
    private AddGroupReq req;

    public AddGroupManager(RequestBack back) {
        super(back);
    }

    public void  setData(int docId,String groupName){
        if(req == null){
            req  = new AddGroupReq();
        }
        req.setDocId(docId);
        req.setGroupName(groupName);
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        // The result type is the group returned by the server, not a BaseResult, so the listener
        // receives that group object.
        api.addgroup(req).enqueue(new DataManagerListener<ResultObject<AdvDocPatientGroup>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocPatientGroup>> response) {
                return response.body().getObj();
            }
        });
    }
}
