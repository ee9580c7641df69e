/*
 * Lets a doctor write a new article or edit an existing one, chosen by the "str" extra: "0" loads
 * the given title, content and id for an update, and "1" starts empty as an add. The right bar
 * button validates both fields and sends the request through PublishAddUpdateArticleManager while
 * a waiting dialog shows. onBack closes the screen on success and returns a result only for
 * updates. Leaving through the bar's back button or the back key first asks for confirmation, and
 * onConfirm finishes.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.manage.PublishAddUpdateArticleManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

/**
 * 发布文章
 */

public class PublishArticleActivity extends ActionBarCommonrTitle implements View.OnClickListener, DialogNormal.DialogInterface {

    @BindView(R.id.et_articletitle)
    EditText etArticletitle;
    @BindView(R.id.et_articlecontext)
    EditText etArticlecontext;
    PublishAddUpdateArticleManager publishArticleManager;
    Dialog dialog;
    Dialog dialogPrompt;
    /**
     * Values other than "0" and "1" set no title but are still published as an add, since only "0"
     * selects the update path.
     */
    private String isAddUpd = "";//0 文章更新 1文章添加
    private String articleId;
    /**
     * Set while an add request is sent, and blocks further add submissions until it fails.
     */
    private boolean ispu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        ButterKnife.bind(this);
        oneShowBack("取消");
        showRightvBtn(R.string.publish);
        // The screen needs a mode, so it closes when StringUtil.isStringNull reports the "str"
        // extra as empty, and initVariables is then skipped.
        if (StringUtil.isStringNull(getIntent().getStringExtra("str"))) {
            finish();
            return;
        }
        initVariables();
    }

    /**
     * 初始化变量
     */
    private void initVariables() {
        dialog = DialogUtils.createWaitingDialog(this);
        // Confirmation dialog for leaving; this activity is its callback, so confirming calls
        // onConfirm and cancelling does nothing.
        dialogPrompt = DialogUtils.normalDialog(this, "正在编辑文章是否退出", this);
        publishArticleManager = new PublishAddUpdateArticleManager(this);
        isAddUpd = getIntent().getStringExtra("str");
        if ("0".equals(isAddUpd)) {
            setActionTtitle(R.string.updatearticle);
            etArticletitle.setText(getIntent().getStringExtra("Articletitle"));
            etArticlecontext.setText(getIntent().getStringExtra("Articlecontent"));
            articleId = getIntent().getStringExtra("ArticleId");
        } else if ("1".equals(isAddUpd)) {
            setActionTtitle(R.string.publisharticle);
        }
    }


    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        dialog.dismiss();
        // On what == BaseManager.WHAT_SUCCEED, only update mode returns a result to the caller; in both modes the
        // screen closes. super.onBack still runs for every code.
        if (what == BaseManager.WHAT_SUCCEED) {
            ToastUtils.showToast(R.string.article_succeed);
            if ("0".equals(isAddUpd)) {
                Intent intent = new Intent();
                // The extra holds a fixed text rather than article data, so the caller learns only
                // that the update succeeded.
                intent.putExtra("data_return", "ArticleDetailsActivity");
                setResult(RESULT_OK, intent);
            }
            finish();
        } else {
            // A failed add may be sent again.
            ispu = false;
        }
        super.onBack(what, object, message, errorCode);
    }

    @Override
    protected void OnItemClick(int v) {
        switch (v) {
            case R.id.bar_btn_tv:
                // For each field the empty check runs before the trimmed check, so an empty field
                // and a whitespace-only field get different toasts.
                if (TextUtils.isEmpty(etArticletitle.getText().toString())) {
                    ToastUtils.showToast("请上传文章标题");
                    return;
                }

                if (etArticletitle.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast("请上传文章");
                    return;
                }

                if (TextUtils.isEmpty(etArticlecontext.getText().toString())) {
                    ToastUtils.showToast("请上传文章内容");
                    return;
                }

                if (etArticlecontext.getText().toString().trim().length() == 0) {
                    ToastUtils.showToast("请上传文章");
                    return;
                }

                // Without a stored user nothing is sent and no dialog is shown.
                if (mainApplication.getUser_2() == null) {
                    return;
                }
                if (ispu) {
                    return;
                }
                // Update mode passes articleId to setData and add mode leaves it out; ispu is set
                // only after an add request.
                if ("0".equals(isAddUpd)) {
                    publishArticleManager.setData(mainApplication.getUser_2().sysDocId, articleId,
                            etArticletitle.getText().toString(), etArticlecontext.getText().toString());
                    publishArticleManager.request();
                } else {
                    publishArticleManager.setData(mainApplication.getUser_2().sysDocId,
                            etArticletitle.getText().toString(), etArticlecontext.getText().toString());
                    publishArticleManager.request();
                    ispu = true;
                }


                // Shown in both modes; onBack dismisses it for any result.
                dialog.show();
                break;
            case R.id.bar_back_tv1:
                dialogPrompt.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only opens the exit prompt and super is not called, so finishing is left to
        // onConfirm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogPrompt.show();
        }
        return false;
    }

    @Override
    public void onConfirm(Object object) {
        finish();
    }

    @Override
    public void onCancel(Object object) {

    }
}
