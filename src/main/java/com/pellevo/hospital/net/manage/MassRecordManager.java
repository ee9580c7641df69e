/*
 * Loads a doctor's group-message history. setData stores docId in a MassRecordReq that is made
 * lazily, and request posts it through massrecord and passes on the group message list.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.MassRecordReq;
import com.pellevo.hospital.net.parameters.result.AdvMessageGroup;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  群发信息记录
 */

public class MassRecordManager extends BaseManager {
/**
 * This stays null until the first setData and is reused afterwards, so request must follow
 * setData.
 */
private MassRecordReq recordReq;
    public void setData(String docId ) {
        if(recordReq == null)
            recordReq = new MassRecordReq();
        recordReq.setDocId(docId);

    }

    public MassRecordManager(RequestBack netRequest) {
        super(netRequest);
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<AdvMessageGroup>> method = api.massrecord(recordReq);
        // There are no code overrides, so the listener's default codes reach the RequestBack.
        method.enqueue(new DataManagerListener<ResultObject<AdvMessageGroup>>(recordReq) {
            @Override
            public Object getObject(Response<ResultObject<AdvMessageGroup>> response) {
                // The list comes from getListMessageGroup, a different accessor from the getList
                // used by the other ResultObject managers.
                return response.body().getListMessageGroup();
            }
        });
    }
}
