/*
 * Sets the remark name, and optionally a remark text, for one entry identified by duId. setData
 * and setData2 fill the same private UpdateRemarkReq, which is created on first use. request posts
 * it through updateremark and reports the result with this class's own codes. One of the two
 * setters must be called before request.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter.PatitentGroupMember;
import com.pellevo.hospital.net.parameters.request.UpdateRemarkReq;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 修改备注名及备注
 */

public class UpdateRemarkManager extends BaseManager {
    public static final int WHAT_UPDATEREMARK_SUCCEED = 79;
    public static final int WHAT_UPDATEREMARK_FAILED = 80;
    private UpdateRemarkReq req;

    public UpdateRemarkManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Leaves remark untouched. If setData2 was called earlier with a remark, a later setData sends
     * that old remark again alongside the new name.
     */
    public void setData(String duId,String remarkName){
        if(req ==null){
            req = new UpdateRemarkReq();
        }
        req.setDuId(duId);
        req.setRemarkName(remarkName);
    }

    /**
     * Does the same as setData and also sets the remark text, replacing any earlier value.
     */
    public void setData2(String duId,String remarkName,String remark){
        if(req ==null){
            req = new UpdateRemarkReq();
        }
        req.setDuId(duId);
        req.setRemarkName(remarkName);
        req.setRemark(remark);
    }

    public void request() {

        Call<ResultObject<PatitentGroupMember>> call = NetSource.getRetrofit().create(ApiAccount.class)
                .updateremark(req);
        call.enqueue(new DataManagerListener<ResultObject<PatitentGroupMember>>(req) {
            @Override
            public Object getObject(Response<ResultObject<PatitentGroupMember>> response) {
                // The reply's obj is a PatitentGroupMember, passed on as is.
                return response.body().getObj();
            }

            @Override
            public int onDealSucceed(int code) {
                // The incoming code is dropped in favour of WHAT_UPDATEREMARK_SUCCEED.
                return super.onDealSucceed(WHAT_UPDATEREMARK_SUCCEED);
            }

            @Override
            public int onDealFailed(int code) {
                // Likewise, failure is always reported as WHAT_UPDATEREMARK_FAILED.
                return super.onDealFailed(WHAT_UPDATEREMARK_FAILED);
            }
        });
    }
}
