/*
 * Shows a single article. The article id in the "str" extra drives a detail request through
 * ArticleDetailManager, whose reply fills the title and date views. The same id, appended to a
 * fixed base address, is loaded as a page in the WebView. The author name and avatar come from the
 * logged-in user, not from the article. The right bar button opens WebPublishArticleActivity to
 * edit that id, and a RESULT_OK return on request code 1 reloads the page.
 */
package com.pellevo.hospital.ui.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.common.bimap.BitmapMgr;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysDocArticleVo;
import com.pellevo.hospital.net.manage.ArticleDetailManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.data.DateUtile;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 文章详情
 */
public class WebArticleDetailsActivity extends ActionBarCommonrTitle {
    @BindView(R.id.webView)
    WebView mWebview;


    //获取文章详情
    private ArticleDetailManager detailManager;
    private SysDocArticleVo docArticle;
    @BindView(R.id.load_image_iv)
    CircleImageView loadImageIv;
    @BindView(R.id.tv_docname)
    TextView tvDocname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_articletitle)
    TextView tvArticletitle;

    /**
     * The article id is appended directly after the trailing "=", with no encoding.
     */
    private final String ARTICLE_DETAILS = "http://articles.example:6060/WeChat/article/#/detail?art_id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loading ends when the WebView reports 100% progress, which calls showWait.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpublish_article);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.article_details);
        showRightvBtn(R.string.sure_edit);
        initVariables();
    }

    private void initVariables() {
        detailManager = new ArticleDetailManager(this);
        // The same "str" extra is used for the request, the page address and the edit screen.
        detailManager.setData(getIntent().getStringExtra("str"));
        detailManager.request();
        mWebview.getSettings().setJavaScriptEnabled(true);
        //不使用网页自带的缓存
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebview.loadUrl(ARTICLE_DETAILS + getIntent().getStringExtra("str"));

        //链接在当前WebView内打开，不跳转外部浏览器
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 根据传入的参数再去加载新的网页
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书无效时不加载
            }
        });
        //处理进度条
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only the final progress value ends loading; every load, including the reload
                // after editing, reaches 100 again.
                if (newProgress == 100) {
                    showWait();
                }
            }
        });
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        switch (what) {
            case BaseManager.WHAT_SUCCEED://成功
                // A null reply skips setData and leaves the views as laid out.
                docArticle = (SysDocArticleVo) object;
                if (docArticle != null) {
                    setData(docArticle);
                }
                break;
        }
        // Base handling runs for every outcome, including success.
        super.onBack(what, object, message, errorCode);
    }

    private void setData(SysDocArticleVo docArticle) {
        tvArticletitle.setText(StringUtil.getStringNull(docArticle.getArticleTitle()));//标题
        // The avatar loads only when a user with a non-empty avatar address exists;
        // default_head_doc is the fallback image passed to the loader.
        if(mainApplication.getUser_2()!=null && !TextUtils.isEmpty(mainApplication.getUser_2().docAvatar))
            BitmapMgr.loadBigBitmap(loadImageIv,mainApplication.getUser_2().docAvatar,R.drawable.default_head_doc);
        if(mainApplication.getUser_2()!=null) {
            tvDocname.setText(StringUtil.getStringNull(mainApplication.getUser_2().getDocName()));//医生名字
        }
        if (docArticle.getCreateTime() != null)
            tvDate.setText(DateUtile.getTimeYMD(docArticle.getCreateTime()));//日期，没有时分秒
    }

    @Override
    protected void OnItemClick(int v) {
        switch (v) {
            case R.id.bar_btn_tv://编辑文章
                Bundle mBundle = new Bundle();
                mBundle.putString("ArticleId", getIntent().getStringExtra("str"));
                // "0" is passed under "str" alongside ArticleId; the edit screen decides what it
                // means.
                mBundle.putString("str", "0");
                // onActivityResult treats request code 1 as the return from this edit screen.
                ActivityUtile.startActivityCommonResult(this, WebPublishArticleActivity.class, mBundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1://编辑后返回
                if (resultCode == RESULT_OK) {
                    // Only the page reloads; no new detail request is made, so the title and date
                    // views keep their earlier values.
                    mWebview.loadUrl(ARTICLE_DETAILS + getIntent().getStringExtra("str"));
                }
                break;
            default:break;
        }
    }
}
