/*
 * Sends a group message through the ApiAccount smssend call and reports the outcome as 119 or 120.
 * setData copies ten values into one lazily created MassMessagesReq: doctor id and name, recipient
 * ids and names, count, text, image and media fields. request then sends that object, and the
 * listener returns the bare BaseResult body.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.BaseResult;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.parameters.request.MassMessagesReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class SmssendManager extends BaseManager{

    public final static int WHAT_SMSSEND_SUCCES = 119;//成功
    public final static int WHAT_SMSSEND_FAILED = 120;//失败

    private MassMessagesReq massMessagesReq;

    public SmssendManager(RequestBack requestBack){
        super(requestBack);
    }

    /**
     * All ten setters run on each call, on the same request object that request sends.
     */
    public void setData(int docId, String docName, String groupUserId, String groupUserNames,
                        int sendNum, String sendContent, String smsImage1, String mediaApp, String mediaWec, String mediaDuration){
        if(massMessagesReq==null){
            massMessagesReq = new MassMessagesReq();
        }
        massMessagesReq.setDocId(docId);
        massMessagesReq.setDocName(docName);
        massMessagesReq.setGroupUserId(groupUserId);
        massMessagesReq.setGroupUserNames(groupUserNames);
        massMessagesReq.setSendNum(sendNum);
        massMessagesReq.setSendContent(sendContent);
        massMessagesReq.setSmsImage1(smsImage1);
        massMessagesReq.setMediaApp(mediaApp);
        massMessagesReq.setMediaWec(mediaWec);
        massMessagesReq.setMediaDuration(mediaDuration);}

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        // massMessagesReq is null until setData has run once, so setData must come before request.
        netApi.smssend(massMessagesReq).
                enqueue(new DataManagerListener<BaseResult>(massMessagesReq) {
                    @Override
                    public Object getObject(Response<BaseResult> response) {
                        BaseResult resp = response.body();
                        return resp;
                    }

                    // The incoming what is ignored and 119 is passed on, just as the failure hook
                    // below always passes 120.
                    @Override
                    public int onDealSucceed(int what) {
                        return super.onDealSucceed(WHAT_SMSSEND_SUCCES);
                    }

                    @Override
                    public int onDealFailed(int what) {
                        return super.onDealFailed(WHAT_SMSSEND_FAILED);
                    }
                });
    }
}
