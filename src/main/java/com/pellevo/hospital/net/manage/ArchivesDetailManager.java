/*
 * Fetches one patient's record by id. setData stores the id string in a reused ArchivesDetaReq,
 * and request() sends it with Retrofit's enqueue. The single AdvDocPatient from the body is passed
 * on as the result. The hooks report success as 4 and failure as 5 and ignore the code they
 * receive.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.ArchivesDetaReq;
import com.pellevo.hospital.net.parameters.result.AdvDocPatient;

import retrofit2.Response;

/**
 * 查询单个患者档案
 */
public class ArchivesDetailManager extends BaseManager {
    public static final int WHAT_ARCHIVES_SOUCCE = 4;

    public static final int WHAT_ARCHIVES_FAILED = 5;

    private ArchivesDetaReq req;

    /**
     * Only the id is set. Repeated calls overwrite it on the same request object, so one manager
     * can look up different patients one after another.
     */
    public void setData(String id){
        if(req  == null){
            req = new ArchivesDetaReq();
        }

        req.setId(id);
    }



    public ArchivesDetailManager(RequestBack back) {
        super(back);

    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.archives(req).enqueue(new DataManagerListener<ResultObject<AdvDocPatient>>(req) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocPatient>> response) {
                return response.body().getObj();
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_ARCHIVES_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_ARCHIVES_SOUCCE);
            }
        });

    }
}
