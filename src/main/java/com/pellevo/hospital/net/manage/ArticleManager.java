/*
 * Loads a doctor's articles one page at a time. setData picks the doctor, and request() fetches
 * the page in req.pageNo. nextPage moves that number forward and resetPage sets it back to 1, and
 * each then fetches again. When a response arrives, getObject copies the paginator's first-page
 * and has-next-page flags into fields that isFirstPage and isNextPage report.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDocArticle;
import com.pellevo.hospital.net.parameters.request.ArticleReq;

import retrofit2.Response;

/**
 * 文章查询接口
 */
public class ArticleManager extends BaseManager {
    private ArticleReq req;
    /**
     * These start as true and false until the first response arrives. After that they hold the
     * flags of the latest page received, so reading them before the callback runs gives the
     * previous page's values.
     */
    boolean firstPage = true;
    boolean isNexPage = false;

    public void setData(int sysDocId) {
        if(req == null){
            req = new ArticleReq();
        }

        req.sysDocId = sysDocId;
    }

    public ArticleManager(RequestBack back) {
        super(back);
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.articlelist(req).enqueue(new DataManagerListener<ResultObject<SysDocArticle>>(req) {
            @Override
            public Object getObject(Response<ResultObject<SysDocArticle>> response) {
                ResultObject<SysDocArticle> object = response.body();
                firstPage=response.body().getPaginator().isFirstPage();
                isNexPage=response.body().getPaginator().isHasNextPage();
                return object.getList();
            }
        });
    }

    public boolean isNextPage(){
        return isNexPage;
    }

    public boolean isFirstPage(){
        return firstPage;
    }

    public void nextPage(){
        // The page number goes up before the fetch. For example, from page 1 the next request asks
        // for page 2.
        req.pageNo++;
        request();
    }


    public void resetPage(){
        req.pageNo = 1;
        request();
    }
}
