/*
 * Fetches a list of SysGbDeptVo entries through the ApiAccount searchment call. There is no
 * setData: request creates an empty SearchMentReq on first use and sends it, so every call sends
 * that same object. The listener returns the list part of the response body.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.datavo.SysGbDeptVo;
import com.pellevo.hospital.net.parameters.request.SearchMentReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchMentManager extends BaseManager {
    SearchMentReq searchMentReq;

    public SearchMentManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void request(){
        // The request is created here rather than in a setter, so request works without any
        // earlier setup.
        if(searchMentReq==null){
            searchMentReq = new SearchMentReq();
        }
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.searchment(searchMentReq)
                .enqueue(new DataManagerListener<ResultObject<SysGbDeptVo>>(searchMentReq) {
            @Override
            public Object getObject(Response<ResultObject<SysGbDeptVo>> response) {
                ResultObject<SysGbDeptVo> resp = response.body();
                return resp.getList();
            }
        });
    }
}
