/*
 * Submits a withdrawal. setData fills a reused BillExtractReq with the doctor id, amount, bank
 * details and captcha, all as strings, and request() sends it asynchronously. Unlike the other
 * managers here, the response body is a plain BaseResult rather than a ResultObject wrapper, and
 * the listener receives the whole body.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.BillExtractReq;

import retrofit2.Response;

/**
 * 提现
 */
public class BillExtractManager extends BaseManager {
    private BillExtractReq billExtractReq;

    /**
     * The amount is copied through as a string without parsing, so its format is whatever the
     * caller supplies.
     */
    public void setData(String docId, String amount, String bankName, String bankCardNo, String bankId,String captcha,String bankBranch) {

        if (billExtractReq == null) {
            billExtractReq = new BillExtractReq();
        }

        billExtractReq.docId = docId;
        billExtractReq.amount = amount;
        billExtractReq.bankName = bankName;
        billExtractReq.bankCardNo = bankCardNo;
        billExtractReq.bankId = bankId;
        billExtractReq.captcha = captcha;
        billExtractReq.bankBranch = bankBranch;



    }

    public BillExtractManager(RequestBack back) {
        super(back);
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.billextract(billExtractReq).enqueue(new DataManagerListener<BaseResult>(billExtractReq) {
            @Override
            public Object getObject(Response<BaseResult> response) {
                return response.body();
            }
        });
    }
}
