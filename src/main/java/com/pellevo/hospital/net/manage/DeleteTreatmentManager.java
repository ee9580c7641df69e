/*
 * Sends a delete request for one treatment record and reports the outcome to the RequestBack given
 * at construction. setData fills a single reusable request object with the treatment id and
 * creator. request() then enqueues an asynchronous call carrying that object, so setData must run
 * before request(). The listener takes the single object from the response body and replaces
 * whatever result code it receives with this class's own success or failure constant.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.DeleteTreatmentReq;

import retrofit2.Response;

public class DeleteTreatmentManager extends BaseManager {
    public static final int WHAT_DELETE_TREATMENT_SOUCCE = 4;
    public static final int WHAT_DELETE_TREATMENT_FAILED = 5;

    private DeleteTreatmentReq deleteTreatmentReq;

    /**
     * The request object is created on the first call and reused afterwards, so each later call
     * overwrites both fields set by the earlier one.
     */
    public void setData(int treatmentId, int creater) {
        if (deleteTreatmentReq == null) {
            deleteTreatmentReq = new DeleteTreatmentReq();
        }
        this.deleteTreatmentReq.treatmentId = treatmentId;
        this.deleteTreatmentReq.creater = creater;
    }

    public DeleteTreatmentManager(RequestBack update) {
        super(update);
    }


    public void request() {
        NetSource.getRetrofit().create(ApiAccount.class).delCssesInfo(deleteTreatmentReq)
                .enqueue(new DataManagerListener<ResultObject<BaseResult>>(deleteTreatmentReq) {
                    @Override
                    public Object getObject(Response<ResultObject<BaseResult>> response) {
                        return response.body().getObj();
                    }

                    @Override
                    public int onDealSucceed(int what) {
                        // The incoming code is ignored, and the fixed success constant is passed
                        // to the superclass instead.
                        return super.onDealSucceed(WHAT_DELETE_TREATMENT_SOUCCE);
                    }

                    @Override
                    public int onDealFailed(int what) {
                        // The failure path likewise ignores its argument and passes the fixed
                        // failure constant.
                        return super.onDealFailed(WHAT_DELETE_TREATMENT_FAILED);
                    }
                });
    }
}
