/*
 * Lists users who have newly followed a doctor. setData stores docId in a NewFollowListReq that is
 * built lazily, and request posts it through newfollowlist and passes on the result list.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;
import com.pellevo.hospital.net.parameters.request.NewFollowListReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  新增关注用户
 */

public class NewFollowListManager extends BaseManager {

    public NewFollowListManager(RequestBack netRequest) {
        super(netRequest);
    }

    /**
     * This is created on the first setData and reused afterwards, and request passes it as it is,
     * null included.
     */
    private NewFollowListReq req;

    public void setData(String docId) {
        if (req == null)
            req = new NewFollowListReq();
        req.docId = docId;
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount api = retrofit.create(ApiAccount.class);
        Call<ResultObject<AdvDocUserVo>> method = api.newfollowlist(req);
        method.enqueue(new DataManagerListener<ResultObject<AdvDocUserVo>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocUserVo>> response) {
                // Only the list inside ResultObject goes on, and with no code overrides the
                // listener's defaults apply.
                return response.body().getList();
            }
        });
    }
}
