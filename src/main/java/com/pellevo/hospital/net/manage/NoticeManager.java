/*
 * Fetches a page of system notices. setData fills a reused NoticeReq, request sends it through the
 * ApiAccount notice call, and the callback returns the notice list while storing the paginator's
 * first-page and has-next-page flags in fields. nextPage and resetPage change pageNo or pageSize
 * on that same request and send it again, so setData must run before request, nextPage or
 * resetPage.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.net.parameters.request.NoticeReq;
import com.pellevo.hospital.net.parameters.result.SysNotice;

import retrofit2.Response;
import retrofit2.Retrofit;

public class NoticeManager extends BaseManager {
    NoticeReq noticeReq;


    public NoticeManager(RequestBack requestBack) {
        super(requestBack);
    }



    public void setData(int sysDocId, String noticeType){
        if(noticeReq==null){
            noticeReq = new NoticeReq();
        }
        // Both values become strings by concatenation, so a null noticeType is sent as the text
        // "null".
        noticeReq.advDocId = ""+sysDocId;
        noticeReq.noticeType = ""+noticeType;
    }

    public void request(){
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        netApi.notice(noticeReq)
                .enqueue(new DataManagerListener<ResultObject<SysNotice>>(noticeReq) {

            @Override
            public Object getObject(Response<ResultObject<SysNotice>> response) {
                ResultObject<SysNotice> resp = response.body();

                // These flags are read later through isFirstPage and isNextPage, so they only
                // describe the most recent completed response.
                firstPage = response.body().getPaginator().isFirstPage();
                isNexPage = response.body().getPaginator().isHasNextPage();
                return resp.getList();
            }
        });
    }


    boolean firstPage = true;
    boolean isNexPage = false;

    public boolean isNextPage(){
        return isNexPage;
    }

    public boolean isFirstPage(){
        return firstPage;
    }

    public void nextPage(){
        // Advances the page on the shared request before sending it again, for example from pageNo
        // 1 to 2.
        noticeReq.pageNo ++;
        request();
    }

    public void resetPage(){
        // Returns to page 1 and also fixes the page size at 10, so a caller's own pageSize does
        // not survive a reset.
        noticeReq.pageNo = 1;
        noticeReq.pageSize = 10;
        request();
    }
}
