/*
 * Fetches the list of banks as SysBank entries. It keeps no state and has no setData. Each
 * request() builds a new, empty BankDataReq, sends it through Retrofit's enqueue and passes the
 * list from the body to the listener.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysBank;
import com.pellevo.hospital.net.parameters.request.BankDataReq;

import retrofit2.Response;

/**
 * 查询银行列表
 */
public class BankListManager extends BaseManager{

    public BankListManager(RequestBack back) {
        super(back);
    }

    @Override
    public void request() {
        BankDataReq req = new BankDataReq();

        ApiAccount apiAccount = NetSource.getRetrofit().create(ApiAccount.class);
        apiAccount.banklist(req).enqueue(new DataManagerListener<ResultObject<SysBank>>(req) {
            @Override
            public Object getObject(Response<ResultObject<SysBank>> response) {
                return response.body().getList();
            }
        });

    }


}
