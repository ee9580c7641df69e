/*
 * Fetches the message list for one user. setData stores the user id in a lazily created
 * TalkListReq, and request sends it through talklist. The listener extracts the list part of the
 * ResultObject rather than its single obj, and reports success or failure under this class's own
 * codes. setData must come before request, because the request field is null until then.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.TalkListReq;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 获取留言列表
 */

public class TalkListManager extends BaseManager {
    public static final int WHAT_TALKLIST_SUCCEED = 33;
    public static final int WHAT_TALKLIST_FAILED = 34;
    TalkListReq talkListReq;

    public TalkListManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * Only the user id is set, so repeated calls just replace it on the same request object.
     */
    public void setData(String userId){
        if(talkListReq ==null){
            talkListReq = new TalkListReq();
        }
        talkListReq.setUserId(userId);
    }

    public void request() {

        Call<ResultObject<AdvDocTalk>> call = NetSource.getRetrofit().create(ApiAccount.class)
                .talklist(talkListReq);
        call.enqueue(new DataManagerListener<ResultObject<AdvDocTalk>>(talkListReq) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocTalk>> response) {
                // Passes on the reply's list, and the obj part is not used here.
                return  response.body().getList();
            }

            @Override
            public int onDealSucceed(int code) {
                // The code argument is replaced by WHAT_TALKLIST_SUCCEED before it reaches the
                // superclass.
                return super.onDealSucceed(WHAT_TALKLIST_SUCCEED);
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_TALKLIST_FAILED);
            }
        });
    }
}
