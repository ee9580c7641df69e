/*
 * Edits an existing message. setData puts the user id, message id and new text into one reusable
 * TalkUpdateReq, and request sends it through updatetalk. The reply's single AdvDocTalk is handed
 * to the listener. The listener reports through the success and failure codes declared here
 * instead of the codes it receives. Because request reads the field directly, setData must have
 * been called first.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.TalkUpdateReq;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 留言修改
 */

public class TalkUpdateManager extends BaseManager {
    public static final int WHAT_TALKUPD_SUCCEED = 29;
    public static final int WHAT_TALKUPD_FAILED = 30;
    TalkUpdateReq talkUpdateReq;

    public TalkUpdateManager(RequestBack requestBack) {
        super(requestBack);
    }

    /**
     * The argument order is user id, content, then talkId, so swapping the last two would send the
     * text as the message id and the id as the text.
     */
    public void setData(String userId,String content,String talkId){
        if(talkUpdateReq ==null){
            talkUpdateReq = new TalkUpdateReq();
        }
        talkUpdateReq.setUserId(userId);
        talkUpdateReq.setTalkId(talkId);
        talkUpdateReq.setContent(content);
    }

    public void request() {

        Call<ResultObject<AdvDocTalk>> call = NetSource.getRetrofit().create(ApiAccount.class)
                .updatetalk(talkUpdateReq);
        call.enqueue(new DataManagerListener<ResultObject<AdvDocTalk>>(talkUpdateReq) {
            @Override
            public Object getObject(Response<ResultObject<AdvDocTalk>> response) {
                // Only the obj part of the ResultObject is returned.
                return  response.body().getObj();
            }

            @Override
            public int onDealFailed(int code) {
                return super.onDealFailed(WHAT_TALKUPD_FAILED);
            }

            @Override
            public int onDealSucceed(int code) {
                return super.onDealSucceed(WHAT_TALKUPD_SUCCEED);
            }
        });
    }
}
