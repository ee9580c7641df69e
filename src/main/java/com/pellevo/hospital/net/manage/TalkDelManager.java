/*
 * Deletes one message, identified by user id and message id, and reports the result under this
 * class's own codes. setData fills a single reusable TalkDelReq, and request sends it through
 * deltalk. Unlike the add and update managers, the whole BaseResult body is passed on rather than
 * an inner object. Call setData first, because req is null until then.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.TalkDelReq;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 留言删除
 */

public class TalkDelManager extends BaseManager {
    public static final int WHAT_TALKDEL_SUCCEED = 13;
    public static final int WHAT_TALKDEL_FAILED = 14;
    public TalkDelReq req;

    public TalkDelManager(RequestBack requestBack) {
        super(requestBack);
    }

    public void setData(String userId,String talkId){
        if(req ==null){
            req = new TalkDelReq();
        }
        req.setUserId(userId);
        req.setTalkId(talkId);
    }

    public void request() {

        Call<BaseResult> call = NetSource.getRetrofit().create(ApiAccount.class)
        .deltalk(req);
        // Both overrides below replace whatever code arrives with WHAT_TALKDEL_SUCCEED or
        // WHAT_TALKDEL_FAILED.
        call.enqueue(new DataManagerListener<BaseResult>(req) {
            @Override
            public Object getObject(Response<BaseResult> response) {
                return response.body();
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_TALKDEL_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_TALKDEL_SUCCEED);
            }
        });


    }
}
