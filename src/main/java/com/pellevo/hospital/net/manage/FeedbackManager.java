/*
 * Sends a user's feedback text and contact details and returns the FeedbackRes object from the
 * response body. setData lazily creates one request object and overwrites its three fields on each
 * call, so it must run before request(). The listener keeps its own result codes, since no
 * overrides are given.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.FeedbackReq;
import com.pellevo.hospital.net.parameters.result.FeedbackRes;

import retrofit2.Response;

public class FeedbackManager extends BaseManager {
    FeedbackReq feedbackReq;

    public void setData(int userId, String content, String contactWay) {
        if (feedbackReq == null) {
            feedbackReq = new FeedbackReq();
        }
        feedbackReq.content = content;
        feedbackReq.userId = userId;
        feedbackReq.contactWay = contactWay;
    }

    public FeedbackManager(RequestBack update) {
        super(update);
    }

    public void request() {
        NetSource.getRetrofit().create(ApiAccount.class).feedback(feedbackReq)
                .enqueue(new DataManagerListener<ResultObject<FeedbackRes>>(feedbackReq) {
                    @Override
                    public Object getObject(Response<ResultObject<FeedbackRes>> response) {
                        // Only the object inside the result wrapper is handed on, not the wrapper
                        // itself.
                        return response.body().getObj();
                    }
                });
    }

}
