/*
 * Loads a doctor's detail for one day, page by page. setData resets the request to page 1, and
 * request() enqueues the call. The callback records the paginator's first-page and has-next-page
 * flags, which isFirstPage and isNextPage then expose. nextPage, errorNextPage and resetPage all
 * adjust pageNo on the same shared request object, so setData must run first.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.net.datavo.SysdocBIvo;
import com.pellevo.hospital.net.parameters.request.DetailReq;

import retrofit2.Response;

/**
 * <P>
 * 医生详情
 * </P>
 */
public class DetailManager extends BaseManager {

    /**
     * Both flags keep their last values until a response arrives, starting as first page with no
     * next page.
     */
    boolean firstPage = true, isNexPage = false;
    private DetailReq detailReq;

    public DetailManager(RequestBack update) {
        super(update);
    }

    public void setData(int docId, String day) {
        if (detailReq == null) {
            detailReq = new DetailReq();
        }
        detailReq.docId = docId;
        detailReq.day = day;
        detailReq.pageNo = 1;
    }

    public void request() {
        NetSource.getRetrofit().create(ApiAccount.class).detail(detailReq).enqueue(new DataManagerListener<SysdocBIvo>(detailReq){
            @Override
            public Object getObject(Response<SysdocBIvo> response) {
                SysdocBIvo sysdocBIvo = response.body();
                // The flags are updated inside getObject, so they reflect only the most recent
                // response that reached this point.
                firstPage = response.body().getPaginator().isFirstPage();
                isNexPage = response.body().getPaginator().isHasNextPage();
                return sysdocBIvo;
            }
        });
    }

    /**
     * 是否有下一页
     */
    public boolean isNextPage() {
        return isNexPage;
    }

    /**
     * 是否是第一页
     */
    public boolean isFirstPage() {
        return firstPage;
    }

    /**
     * 请求下一页
     */
    public void nextPage() {
        // The page number is raised before the call, and errorNextPage undoes the step if it
        // fails: for example, 3 becomes 4 and then drops back to 3.
        detailReq.pageNo++;
        request();
    }

    /**
     * 请求下一页失败
     */
    public void errorNextPage(){
        // The guard keeps pageNo at least 1, so a failure while on page 1 leaves it at 1.
        if(detailReq.pageNo>1){
            detailReq.pageNo--;
        }
    }

    /**
     * 重置分页
     */
    public void resetPage() {
        detailReq.pageNo = 1;
        // Unlike setData, this also fixes the page size at 15 and fires the request immediately.
        detailReq.pageSize = 15;
        request();
    }
}
