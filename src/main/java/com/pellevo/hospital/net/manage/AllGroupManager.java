/*
 * Loads every patient group for one doctor, each as a PatitentGroupHeader from the patient
 * grouping adapter package. setData stores the doctor id in a reused AllGroupReq. request() sends
 * it through Retrofit's enqueue, and the listener takes the list from the body. The success and
 * failure hooks pass 11 and 12 up in place of the code they are given.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter.PatitentGroupHeader;
import com.pellevo.hospital.net.parameters.request.AllGroupReq;

import retrofit2.Response;

/**
 * 查询所有的组
 */
public class AllGroupManager extends BaseManager {
    /**
     * These numbers are the same as AddVipManager's codes, so a code alone does not show which of
     * the two requests finished.
     */
    public static final int WHAT_GET_ALLGROUP_SOUCCE = 11;

    public static final int WHAT_GET_ALLGROUP_FAILED = 12;


    private  AllGroupReq req;

    public  void setData(String docId){
        if(req == null){
            req = new AllGroupReq();
        }

        req.setDocId(docId);
    }



    public AllGroupManager(RequestBack back) {
        super(back);
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.allgroup(req).enqueue(new DataManagerListener<ResultObject<PatitentGroupHeader>>(req) {
            @Override
            public Object getObject(Response<ResultObject<PatitentGroupHeader>> response) {
                // The callback gets a list of PatitentGroupHeader entries from the body.
                return response.body().getList();
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_GET_ALLGROUP_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_GET_ALLGROUP_SOUCCE);
            }
        });
    }
}
