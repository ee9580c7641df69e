/*
 * Shows one article fetched by ID and lets the doctor open it for editing. onCreate passes the
 * "str" intent extra to ArticleDetailManager and sends the request. The reply comes back through
 * onBack, which keeps the article in docArticle and fills the views. The title-bar button hands
 * the kept title, content and ID to PublishArticleActivity. When that screen returns with the
 * matching marker, this screen closes as well.
 */
package com.pellevo.hospital.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

public class ArticleDetailsActivity extends ActionBarCommonrTitle {


    @BindView(R.id.tv_articletitle)
    TextView tvArticletitle;
    @BindView(R.id.load_image_iv)
    CircleImageView loadImageIv;
    @BindView(R.id.tv_docname)
    TextView tvDocname;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_articlecontent)
    TextView tvArticlecontent;
    private SysDocArticleVo docArticle;
    private ArticleDetailManager detailManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so the base class already sees it during its own
        // setup.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articledetails);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // layout that was just set.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.article_details);
        showRightvBtn(R.string.sure_edit);
        detailManager=new ArticleDetailManager(this);
        detailManager.setData(getIntent().getStringExtra("str"));
        detailManager.request();
    }

    @Override
    public void onBack(int action, Object data, String message, String errorCode) {
        // Only the success action fills the screen; every other action goes straight to the base
        // handler below.
        if(action == BaseManager.WHAT_SUCCEED){
            showWait();
            docArticle= (SysDocArticleVo) data;
            if(docArticle!=null){
                setData(docArticle);
            }
        }
        // The base handler runs for every action, the success action included.
        super.onBack(action, data, message, errorCode);
    }

    private void setData(SysDocArticleVo data) {
        tvArticletitle.setText(StringUtil.getStringNull(data.getArticleTitle()));
        tvArticlecontent.setText(StringUtil.getStringNull(data.getArticleContent()));
        // The avatar and the doctor's name come from the logged-in user held by mainApplication,
        // not from the article. The avatar is loaded only when its URL is non-empty; otherwise the
        // layout's image stays.
        if(!TextUtils.isEmpty(mainApplication.getUser_2().docAvatar)){
            BitmapMgr.loadBigBitmap(loadImageIv,mainApplication.getUser_2().docAvatar,R.drawable.default_head_doc);
        }
        if(mainApplication.getUser_2()!=null){
            tvDocname.setText(StringUtil.getStringNull(mainApplication.getUser_2().getDocName()));
        }
        // Without a creation time, the date view keeps its layout text.
        if(data.getCreateTime()!=null){
            tvDate.setText(DateUtile.getTimeYMD(data.getCreateTime()));
        }
    }

    @Override
    protected void OnItemClick(int id) {
        // docArticle stays null until the 300 response has brought an article; until then the
        // button does nothing.
        if(id==R.id.bar_btn_tv&&docArticle!=null){
            Bundle bundle = new Bundle();
            bundle.putString("Articletitle",docArticle.getArticleTitle());
            bundle.putString("Articlecontent",docArticle.getArticleContent());
            bundle.putString("ArticleId",docArticle.getArticleId());
            bundle.putString("str","0");
            // The edit screen is opened through the result-returning helper, and its reply is
            // handled in onActivityResult.
            ActivityUtile.startActivityCommonResult(this, PublishArticleActivity.class, bundle);
        }
    }





    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK is handled, and every other result leaves this screen
        // open. When the "data_return" extra equals "ArticleDetailsActivity", this screen
        // finishes, so the user does not come back to it after the edit.
        if(requestCode==1&&resultCode==RESULT_OK){
            String result=data.getStringExtra("data_return");
            if("ArticleDetailsActivity".equals(result)){
                finish();
            }
        }
    }
}
