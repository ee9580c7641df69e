/*
 * Resets a password using the phone number and an SMS code. When TimeButton calls getCode, it
 * checks the phone number and requests a code through a CaptchaDataManager created on first use.
 * setRegisterBtn checks every field in order and sends the phone number, new password and code
 * through registerDataManager. onBack handles results from both managers: a reset opens
 * LoginActivity, and a failed code request clears the countdown.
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

import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.manage.CaptchaDataManager;
import com.pellevo.hospital.net.manage.PasswordRegisterDataManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.TimeButton;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

/**
 * 忘记密码
 */
public class PasswordRetrievalActivity extends ActionBarCommonrTitle implements TimeButton.OnCode {

    @BindView(R.id.et_phonenum)
    EditText etPhonenum;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.mTimeButton)
    TimeButton mTimeButton;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_newpwd)
    EditText etNewpwd;
    @BindView(R.id.register_btn)
    Button registerBtn;
    private PasswordRegisterDataManager registerDataManager;
    private Dialog dialog;
    private CaptchaDataManager captchaDataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_retrieval);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.passwordretrieval);
        // Passes the activity, which implements TimeButton.OnCode, so the button can call getCode.
        mTimeButton.init(this);
        dialog = DialogUtils.createWaitingDialog(this);
        registerDataManager = new PasswordRegisterDataManager(this);
    }


    @OnClick(R.id.register_btn)
    void setRegisterBtn() {
        // Checks stop at the first failure with a toast; the request is sent only when every check
        // passes.
        if (TextUtils.isEmpty(etPhonenum.getText().toString())) {
            ToastUtils.showToast("手机号不可空");
        } else if (!StringUtil.isPhone(etPhonenum.getText().toString())) {
            ToastUtils.showToast(R.string.phone_11_error);
        } else if (TextUtils.isEmpty(etYanzhengma.getText().toString())) {
            ToastUtils.showToast("请输入验证码");
        } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtils.showToast("请输入密码");
        } else if (etPwd.getText().toString().length() < 6) {
            ToastUtils.showToast("密码字符长度6——20位");
        } else if (TextUtils.isEmpty(etNewpwd.getText().toString())) {
            ToastUtils.showToast("请输入确认密码");
        } else if (!etPwd.getText().toString().equals(etNewpwd.getText().toString())) {
            ToastUtils.showToast("两次输入的密码不相同");
        } else {
            registerDataManager.setData(etPhonenum.getText().toString(), etPwd.getText().toString(), etYanzhengma.getText().toString());
            registerDataManager.request();
            // Dismissed at the start of onBack for every result code.
            dialog.show();
        }
    }


    @Override
    public void onBack(int what, Object obj, String error, String errorCode) {
        dialog.dismiss();
        switch (what) {
            case PasswordRegisterDataManager.WHAT_REGISTER_FAILED:
                ToastUtils.showToast(error);
                break;
            case PasswordRegisterDataManager.WHAT_REGISTER_SUCCES:
                ToastUtils.showToast(R.string.passwordretrievalsuccess);
                ActivityUtile.startActivityCommon(PasswordRetrievalActivity.this, LoginActivity.class);
                break;
            // Clearing the countdown lets the user request a code again at once.
            case CaptchaDataManager.WHAT_GET_CODE_FAILED:
                mTimeButton.onTimeClear();
                ToastUtils.showToast(error);
                break;
            // Any other code, including a successful code request, only dismisses the dialog.
            default:
                break;
        }

    }

    @Override
    public boolean getCode() {
        if (TextUtils.isEmpty(etPhonenum.getText().toString())) {
            ToastUtils.showToast("手机号不可空");
            return false;
        } else if (!StringUtil.isPhone(etPhonenum.getText().toString())) {
            ToastUtils.showToast(R.string.phone_11_error);
            return false;
        }

        // Created on the first request and reused, each time with the current phone number.
        if (captchaDataManager == null) {
            captchaDataManager = new CaptchaDataManager(PasswordRetrievalActivity.this);
        }

        captchaDataManager.setData("", "", "10", "", "", "", "", etPhonenum.getText().toString());
        captchaDataManager.request();

        return true;
    }
}
