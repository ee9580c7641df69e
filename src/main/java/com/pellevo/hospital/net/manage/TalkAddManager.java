/*
 * Posts a new message for a user and reports the outcome through the listener. setData creates or
 * refreshes one TalkAddReq holding the user id and the text. request then sends that same object
 * through the API's addtalk call and hands the reply's single AdvDocTalk to the listener under
 * this class's own codes. setData must run before request, because the request field starts out
 * null.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.TalkAddReq;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 增加留言
 */

public class TalkAddManager extends BaseManager {
    public static final int WHAT_TALKADD_SUCCEED = 24;
    public static final int WHAT_TALKADD_FAILED = 25;
    TalkAddReq talkAddReq;

    public TalkAddManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * The request instance is reused, so a second call overwrites both values from the first.
     */
    public void setData(String userId,String content){
        if(talkAddReq ==null){
            talkAddReq = new TalkAddReq();
        }
        talkAddReq.setUserId(userId);
        talkAddReq.setContent(content);
    }

    public void request() {

        Call<ResultObject<AdvDocTalk>> call = NetSource.getRetrofit().create(ApiAccount.class)
                .addtalk(talkAddReq);
        // The call is queued asynchronously, and the listener is also given the request object it
        // was built from.
        call.enqueue(new DataManagerListener<ResultObject<AdvDocTalk>>(talkAddReq) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocTalk>> response) {
                return  response.body().getObj();
            }

            @Override
            public int onDealFailed(int code) {
                // The incoming code is ignored and WHAT_TALKADD_FAILED is passed up instead.
                return super.onDealFailed(WHAT_TALKADD_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_TALKADD_SUCCEED);
            }
        });
    }
}
