/*
 * Lists the patients in one of a doctor's groups. setData fills a reusable GroupPatientsReq with
 * the doctor and group ids, and request posts it through patientlistall and passes on the result
 * list.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;
import com.pellevo.hospital.net.parameters.request.GroupPatientsReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  查询分组患者
 */

public class GroupPatientsManager extends BaseManager {

    public GroupPatientsManager(RequestBack netRequest) {
        super(netRequest);
    }

    /**
     * This field is package-visible and stays null until the first setData, and request relies on
     * setData having run.
     */
    GroupPatientsReq groupPatientsReq;
    public void setData(String docId, String groupId){
        if(groupPatientsReq == null)
            groupPatientsReq =new GroupPatientsReq();
        // Both ids are overwritten on every call, so the same manager can be pointed at another
        // group before the next request.
        groupPatientsReq.groupId =groupId;
        groupPatientsReq.docId =docId;
    }
    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount account = retrofit.create(ApiAccount.class);
        Call<ResultObject<AdvDocUserVo>> method = account.patientlistall(groupPatientsReq);
        // There is no onDealSucceed or onDealFailed override, so the codes reported are
        // DataManagerListener's own, unlike the managers that pass fixed codes.
        method.enqueue(new DataManagerListener<ResultObject<AdvDocUserVo>>(groupPatientsReq) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocUserVo>> response) {
                return response.body().getList();
            }
        });
    }


}
