/*
 * Changes the logged-in doctor's password. The button handler checks the three fields in a fixed
 * order and stops at the first problem with a toast. Otherwise it sends the doctor id, the old
 * password and the confirmed password through UpdatePassworddManager while a waiting dialog shows.
 * onBack closes the dialog, toasts and finishes on success, and passes every result on to the base
 * handler.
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
import com.pellevo.hospital.net.manage.UpdatePassworddManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ToastUtils;

public class UpdatePwdActivity extends ActionBarCommonrTitle {
    private UpdatePassworddManager updatePassworddManager;
    @BindView(R.id.et_oldpwd)
    EditText etOldpwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.et_quedpwd)
    EditText etQuedpwd;
    Dialog dialog;
    @BindView(R.id.login_btn)
    Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updatepwd);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.change_password);
        // Created once here and reused for every submit.
        dialog = DialogUtils.createWaitingDialog(this);
        updatePassworddManager = new UpdatePassworddManager(this);
    }

    @OnClick(R.id.login_btn)
    void setLoginBtn(){
        // Checks run in order: old empty, new empty, confirm empty, mismatch, then length. For
        // example, new "abc12" with confirm "abc12" passes the match check but fails the length
        // check, because 5 < 6.
        if(TextUtils.isEmpty(etOldpwd.getText().toString())){
            ToastUtils.showToast("请输入旧密码");
        } else if(TextUtils.isEmpty(etNewpwd.getText().toString())){
            ToastUtils.showToast("请输入新密码");
        } else if(TextUtils.isEmpty(etQuedpwd.getText().toString())){
            ToastUtils.showToast("请输入确定密码");
        }else if(!etNewpwd.getText().toString().equals(etQuedpwd.getText().toString())){
            ToastUtils.showToast("两次输入的密码不一样");
        }else if(etNewpwd.getText().toString().length()<6||etQuedpwd.getText().toString().length()<6){
            ToastUtils.showToast("密码字符长度6-20位");
        }else {
            // The confirmed password is sent as the new one; it equals the new field here because
            // a mismatch was rejected above. Concatenating with "" turns the doctor id into a
            // string.
            updatePassworddManager.setData(""+mainApplication.getUser_2().sysDocId,etOldpwd.getText().toString(),etQuedpwd.getText().toString());
            updatePassworddManager.request();
            // Shown after the request is queued; onBack dismisses it whatever the outcome.
            dialog.show();
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        // Dismissed before the switch so it closes on success and on failure alike.
        dialog.dismiss();
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                ToastUtils.showToast(R.string.change_password_succ);
                finish();
                break;
        }
        // Also runs on success, after finish has been called.
        super.onBack(what, object, message, errorCode);
    }
}
