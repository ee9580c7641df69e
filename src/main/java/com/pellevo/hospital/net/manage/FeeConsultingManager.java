/*
 * Updates a doctor's paid consultation settings: duties, price and whether the service is open.
 * setData fills one reusable request object. request() sends it asynchronously and returns the
 * single AdvDocVo from the response body, using the listener's own result codes.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.AdvDocVo;
import com.pellevo.hospital.net.parameters.request.FeeConsultingReq;

import retrofit2.Response;

public class FeeConsultingManager extends BaseManager {
    FeeConsultingReq feeConsultingReq;

    public void setData(String advDocId, String docDuties, String payPrice, boolean isOpen) {
        if (feeConsultingReq == null) {
            feeConsultingReq = new FeeConsultingReq();
        }
        feeConsultingReq.advDocId = advDocId;
        feeConsultingReq.docDuties = docDuties;
        // The flag is sent as a string, so true becomes "1" and false becomes "0".
        if (isOpen)
            feeConsultingReq.isOpen = "1";
        else
            feeConsultingReq.isOpen = "0";
        // payPrice is passed through as given; no parsing or range check happens here.
        feeConsultingReq.payPrice = payPrice;
    }

    public FeeConsultingManager(RequestBack update) {
        super(update);
    }


    public void request() {
        NetSource.getRetrofit().create(ApiAccount.class).feeconsult(feeConsultingReq)
                .enqueue(new DataManagerListener<ResultObject<AdvDocVo>>(feeConsultingReq) {
                    @Override
                    public Object getObject(Response<ResultObject<AdvDocVo>> response) {
                        return response.body().getObj();
                    }
                });
    }
}
