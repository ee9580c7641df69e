/*
 * Sends an article for a doctor through the ApiAccount addarticle call and returns the
 * SysDocArticle object from the response. Both setData overloads write into one lazily created
 * ArticleAddUpdateReq: the three-argument form sends no articleId, and the four-argument form
 * carries one. request sends whatever state was set last. No hooks are overridden, so the
 * superclass handles success and failure.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDocArticle;
import com.pellevo.hospital.net.parameters.request.ArticleAddUpdateReq;

import retrofit2.Response;
import retrofit2.Retrofit;

public class PublishAddUpdateArticleManager extends BaseManager {
    ArticleAddUpdateReq articleAddUpdateReq;

    public PublishAddUpdateArticleManager(RequestBack requestBack) {
        super(requestBack);
    }


    /**
     * The articleId is cleared here, so one set by an earlier four-argument call is not sent again.
     */
    public void setData(int sysDocId, String articleTitle, String articleContent) {
        if(articleAddUpdateReq==null){
            articleAddUpdateReq = new ArticleAddUpdateReq();
        }
        articleAddUpdateReq.sysDocId = sysDocId;
        articleAddUpdateReq.articleId = null;
        articleAddUpdateReq.articleTitle = articleTitle;
        articleAddUpdateReq.articleContent = articleContent;
    }

    /**
     * Sets all four fields, including articleId, and a later three-argument call resets articleId
     * to null.
     */
    public void setData(int sysDocId, String articleId, String articleTitle, String articleContent) {
        if(articleAddUpdateReq==null){
            articleAddUpdateReq = new ArticleAddUpdateReq();
        }
        articleAddUpdateReq.sysDocId = sysDocId;
        articleAddUpdateReq.articleId = articleId;
        articleAddUpdateReq.articleTitle = articleTitle;
        articleAddUpdateReq.articleContent = articleContent;
    }

    public void request() {
        Retrofit retrofit = NetSource.getRetrofit();
        ApiAccount netApi = retrofit.create(ApiAccount.class);
        // The request object goes to both the call and the listener, so one of the setData
        // overloads must run before request.
        netApi.addarticle(articleAddUpdateReq)
                .enqueue(new DataManagerListener<ResultObject<SysDocArticle>>(articleAddUpdateReq) {
                    @Override
                    public Object getObject(Response<ResultObject<SysDocArticle>> response) {
                        ResultObject<SysDocArticle> resp = response.body();
                        return resp.getObj();
                    }
                });
    }
}
