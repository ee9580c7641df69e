/*
 * Sends one group message for a doctor. setData copies eight values into a GroupSmssendReq that is
 * created on first use. request posts it through groupIdSmssend and hands the whole BaseResult
 * back. It reports 1219 on success and 1220 on failure.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.GroupSmssendReq;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Description  发送消息
 */

public class GroupSmssendManager extends BaseManager {
    /**
     * Sends one group message. setData must run before request(), since groupSmssendReq stays null
     * until then.
     */
    public GroupSmssendManager(RequestBack netRequest) {
        super(netRequest);
    }
    private GroupSmssendReq groupSmssendReq;
    /**
     * All eight setters run on every call with the new arguments, so the request object is created
     * only once but is refilled for each message.
     */
    public void setData(int docId, String docName, String smsId, String sendContent, String smsImage1, String mediaApp, String mediaWec, String mediaDuration){
        if(groupSmssendReq==null){
            groupSmssendReq = new GroupSmssendReq();
        }
        groupSmssendReq.setDocId(docId);
        groupSmssendReq.setDocName(docName);
        groupSmssendReq.setSmsId(smsId);
        groupSmssendReq.setSendContent(sendContent);
        groupSmssendReq.setSmsImage1(smsImage1);
        groupSmssendReq.setMediaApp(mediaApp);
        groupSmssendReq.setMediaWec(mediaWec);
        groupSmssendReq.setMediaDuration(mediaDuration);
    }


    public void request(){
        // A new ApiAccount is created from NetSource's Retrofit on every request.
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount apiAccount = retrofit.create(ApiAccount.class);
        Call<BaseResult> method = apiAccount.groupIdSmssend(groupSmssendReq);
        method.enqueue(new DataManagerListener<BaseResult>(groupSmssendReq) {
            @Override
            public Object getObject(Response<BaseResult> response) {
                // Returns the BaseResult unchanged, since a send has no list or inner object to
                // unwrap.
                return response.body();
            }

            @Override
            public int onDealSucceed(int what) {
                // The incoming what is replaced, so success always arrives as 1219.
                return super.onDealSucceed(WHAT_SMSSEND_SUCCES);
            }

            @Override
            public int onDealFailed(int what) {
                // Failure always arrives as 1220, whatever what came in.
                return super.onDealFailed(WHAT_SMSSEND_FAILED);
            }
        });
    }

    public static final int WHAT_SMSSEND_SUCCES =1219;

    public static final int WHAT_SMSSEND_FAILED =1220;
}
