/*
 * Fetches a doctor's patient groups. setData stores the doctor id in a GroupListReq that is
 * created lazily, and request sends it through ApiAccount.grouplist, reporting the result list
 * with code 3 or 4.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.GroupListReq;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  患者分组列表
 */

public class GroupListManager extends BaseManager {

    public GroupListManager(RequestBack netRequest) {
        super(netRequest);
    }
    /**
     * This is created on the first setData and reused afterwards; it stays null until then, so
     * setData has to be called before request.
     */
    private GroupListReq req;
    public void setData(String docId) {
        if(req == null)
            req = new GroupListReq();
        req.setDocId(docId);
    }

    public void request() {

        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<AdvDocPatientGroup>> method = api.grouplist(req);
        method.enqueue(new DataManagerListener<ResultObject<AdvDocPatientGroup>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocPatientGroup>> response) {
                // Only the list is passed on, not the ResultObject wrapper.
                return response.body().getList();
            }

            @Override
            public int onDealFailed(int what) {
                // Replaces the incoming code with WHAT_GROUPLIST_FAILED (4).
                return super.onDealFailed(WHAT_GROUPLIST_FAILED);
            }

            @Override
            public int onDealSucceed(int what) {
                // Replaces the incoming code with WHAT_GROUPLIST_SOUCCE (3).
                return super.onDealSucceed(WHAT_GROUPLIST_SOUCCE);
            }
        });
    }
    /**
     * Codes 3 and 4 equal MeDataManager's WHAT_GET_SOUCCE and WHAT_GET_FAILED, so a callback
     * shared by both cannot tell them apart by what alone.
     */
    public static final int WHAT_GROUPLIST_SOUCCE=3;

    public static final int WHAT_GROUPLIST_FAILED=4;
}
