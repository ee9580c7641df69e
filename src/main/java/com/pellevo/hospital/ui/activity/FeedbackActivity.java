/*
 * Sends a free-text feedback message. The commit button checks that the text is not empty, then
 * passes it with the user's id and mobile number to FeedbackManager and shows a waiting dialog
 * until onBack reports the result. On success the screen closes, a server failure shows the
 * returned message, and a network failure calls failuer and shows a network-error toast.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.manage.FeedbackManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ToastUtils;

/**
 * 功能：意见反馈
 */

public class FeedbackActivity extends ActionBarCommonrTitle {

    @BindView(R.id.et_feedback)
    EditText et_feedback;
    @BindView(R.id.commit_btn)
    Button commit_btn;
    private FeedbackManager feedbackManager;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.feedback);
        dialog = DialogUtils.createWaitingDialog(this);
        feedbackManager = new FeedbackManager(this);
    }

    @OnClick(R.id.commit_btn)
    void setCommit_btn() {
        // Empty text stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(et_feedback.getText().toString())) {
            ToastUtils.showToast("建议内容不能为空");
            return;
        }
        feedbackManager.setData(mainApplication.getUser_2().getSysDocId(), et_feedback.getText().toString(), mainApplication.getUser_2().getMobile());
        feedbackManager.request();
        // The dialog stays up until onBack, which dismisses it for every action.
        dialog.show();
    }

    @Override
    public void onBack(int action, Object data, String message, String errorCode) {
        dialog.dismiss();
        switch (action) {
            case BaseManager.WHAT_NET_FAILED:
                failuer();
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            case BaseManager.WHAT_SUCCEED:
                ToastUtils.showToast("提交成功");
                finish();
                break;
            case BaseManager.WHAT_FAILED:
                ToastUtils.showToast(message);
                break;
            // Other actions only close the dialog.
            default:
                break;
        }
    }
}
