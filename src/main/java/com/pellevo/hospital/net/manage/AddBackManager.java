/*
 * Adds a bank card. setData fills one AddBankReq that the manager keeps and reuses. request() then
 * sends it through Retrofit's asynchronous enqueue and gives the single object from the response
 * body to the listener. request() sends whatever req holds, so setData must be called before it.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.AddBankReq;

import retrofit2.Response;

/**
 * 添加银行卡
 */
public class AddBackManager extends BaseManager {
    private AddBankReq req;


    public AddBackManager(RequestBack back) {
        super(back);
    }

    public void setData(String advDocId,
                        String advDocName,
                        String branchName,
                        String bankCode,
                        String bankId){
        // The request is built once and kept, so each later call overwrites all five fields on the
        // same object instead of creating a new request.
        if(req == null){
            req = new AddBankReq();
        }

        req.setAdvDocId(advDocId);
        req.setAdvDocName(advDocName);
        req.setBranchName(branchName);
        req.setBankCode(bankCode);
        req.setBankId(bankId);
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.addmebank(req).enqueue(new DataManagerListener<ResultObject<BaseResult>>(req) {
            @Override
            public Object getObject(Response<ResultObject<BaseResult>> response) {
                return response.body().getObj();
            }
        });
    }
}
