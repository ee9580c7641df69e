package com.pellevo.hospital.ui.activity;

import android.os.Bundle;

import com.common.net.net.BaseManager;
import com.pellevo.hospital.bean.SysDocArticleVo;
import com.pellevo.hospital.net.manage.ArticleDetailManager;

/**
 * The publish screen as MyArticleFragment ("str" "1", add) and WebArticleDetailsActivity ("str"
 * "0" with only "ArticleId", edit) open it: PublishArticleActivity, which in edit mode here
 * fetches the title and body it is not given.
 */
public class WebPublishArticleActivity extends PublishArticleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("0".equals(getIntent().getStringExtra("str")) && getIntent().getStringExtra("Articletitle") == null) {
            ArticleDetailManager detailManager = new ArticleDetailManager(this);
            detailManager.setData(getIntent().getStringExtra("ArticleId"));
            detailManager.request();
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        // The detail and the publish answers both come as 300; only the detail carries a
        // SysDocArticleVo.
        if (what == BaseManager.WHAT_SUCCEED && object instanceof SysDocArticleVo) {
            etArticletitle.setText(((SysDocArticleVo) object).getArticleTitle());
            etArticlecontext.setText(((SysDocArticleVo) object).getArticleContent());
            return;
        }
        super.onBack(what, object, message, errorCode);
    }
}
