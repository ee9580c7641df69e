/*
 * Fetches the replies for one consultation through the ApiAccount replylist call. setData puts the
 * consultId into a reused ReplyListReq, and request sends it. getObject hands back the whole
 * ReplyListRes body, and the superclass decides how success and failure are reported.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.ReplyListReq;
import com.pellevo.hospital.net.parameters.result.ReplyListRes;

import retrofit2.Response;
import retrofit2.Retrofit;

public class ReplyListManager extends BaseManager {
    ReplyListReq replyListReq;

    /**
     * Must be called before request, which passes replyListReq to the call with no null check.
     */
    public void setData(String consultId) {
        if(replyListReq==null){
            replyListReq = new ReplyListReq();
        }
        replyListReq.consultId = consultId;
    }

    public ReplyListManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.replylist(replyListReq)
                .enqueue(new DataManagerListener<ReplyListRes>(replyListReq) {

            @Override
            public Object getObject(Response<ReplyListRes> response) {
                ReplyListRes resp = response.body();

                return resp;
            }
        });
    }


}
