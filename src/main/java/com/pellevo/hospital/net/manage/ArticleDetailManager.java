/*
 * Fetches the details of one article. setData writes the article id into a reused
 * ArticleDetailReq, and request() sends it asynchronously. The single SysDocArticleVo from the
 * body goes to the listener. No result codes are overridden, so the listener's own success and
 * failure handling applies.
 */
package com.pellevo.hospital.net.manage;

import com.common.net.net.ApiAccount;
import com.common.net.net.BaseManager;
import com.common.net.net.NetSource;
import com.common.net.net.RequestBack;
import com.common.net.net.ResultObject;
import com.pellevo.hospital.bean.SysDocArticleVo;
import com.pellevo.hospital.net.parameters.request.ArticleDetailReq;

import retrofit2.Response;

/**
 * 文章详情查询接口
 */
public class ArticleDetailManager extends BaseManager{
    /**
     * This field is package-private and is created only by setData, so request() depends on
     * setData having been called first.
     */
    ArticleDetailReq articleDetailReq;

    public void setData(String articleId) {
        if(articleDetailReq == null){
            articleDetailReq = new ArticleDetailReq();
        }

        articleDetailReq.articleId = articleId;
    }

    public ArticleDetailManager(RequestBack back) {
        super(back);
    }

    @Override
    public void request() {
        ApiAccount api = NetSource.getRetrofit().create(ApiAccount.class);
        api.articledetail(articleDetailReq).enqueue(new DataManagerListener<ResultObject<SysDocArticleVo>>(articleDetailReq) {
            @Override
            public Object getObject(Response<ResultObject<SysDocArticleVo>> response) {
                return response.body().getObj();
            }
        });
    }
}
