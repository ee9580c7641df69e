/*
 * Requests a doctor's notice list keyed by advDocId and hands it to the RequestBack. setData
 * lazily creates the one request object and overwrites its id, so it must run before request().
 * The callback returns the list from the response body. It passes this class's own codes up in
 * place of the incoming result code.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.DocCountReq;
import com.pellevo.hospital.net.parameters.result.SysNotice;

import retrofit2.Response;

public class DocMsgCountManager extends BaseManager {
    public static final int WHAT_MSG_COUNT_SOUCCE=1098;
    public static final int WHAT_MSG_COUNT_FAILED=1099;
    private DocCountReq countReq;

    public void setData(int advDocId){
        if(countReq==null){
            countReq = new DocCountReq();
        }
        // Only the id changes between calls; the same request object is sent each time.
        countReq.advDocId = advDocId;
    }

    public DocMsgCountManager(RequestBack update) {
        super(update);
    }

    public void request(){
        NetSource.getRetrofit().create(ApiAccount.class).docmsgcount(countReq)
                .enqueue(new DataManagerListener<ResultObject<SysNotice>>(countReq) {
                    @Override
                    public Object getObject(Response<ResultObject<SysNotice>> response) {
                        // The SysNotice entries come back as the list taken from the response
                        // body, not as a single object.
                        return response.body().getList();
                    }

                    @Override
                    public int onDealSucceed(int what) {
                        // The argument is discarded, and the fixed success constant goes to the
                        // superclass instead.
                        return super.onDealSucceed(WHAT_MSG_COUNT_SOUCCE);
                    }

                    @Override
                    public int onDealFailed(int what) {
                        return super.onDealFailed(WHAT_MSG_COUNT_FAILED);
                    }
                });
    }
}
