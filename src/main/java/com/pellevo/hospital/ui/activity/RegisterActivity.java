/*
 * Collects a phone number, verification code, password, its confirmation and an optional invite
 * code, checks them locally and sends them for registration. The TimeButton is given this activity
 * as its OnCode callback, and getCode sends the verification-code request. onBack receives the
 * outcomes of both the code request and the registration: it closes the waiting dialog, shows
 * toasts and, on success, stores the returned user and opens PerfectInformationActivity.
 * ButterKnife.bind must run in onCreate before any bound field is read, because the fields stay
 * null until then.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.manage.CaptchaDataManager;
import com.pellevo.hospital.net.manage.RegisterDataManager;
import com.pellevo.hospital.test.RegistrationAgreementActtivity;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.TimeButton;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

public class RegisterActivity extends ActionBarCommonrTitle implements TimeButton.OnCode {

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
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Created on the first code request in getCode and reused afterwards, so repeated requests go
     * through one manager.
     */
    private CaptchaDataManager captchaDataManager;
    private RegisterDataManager registerDataManager;
    /**
     * Waiting dialog shown once a registration request is sent and dismissed at the top of onBack.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must come before mTimeButton.init, since the field is null until ButterKnife fills it.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.register);
        // Hands this activity to the button as its OnCode callback, which is how getCode is
        // reached.
        mTimeButton.init(this);
        dialog = DialogUtils.createWaitingDialog(this);
        registerDataManager = new RegisterDataManager(this);
    }

    @OnClick(R.id.tv_agreement)
    void setTvAgreement() {
        ActivityUtile.startActivityCommon(this, RegistrationAgreementActtivity.class);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: empty phone, phone
     * rejected by StringUtil.isPhone, empty code, empty password, password shorter than 6
     * characters, empty confirmation, then mismatch. For example, "12345" as the password fails
     * the length check before the confirmation is ever read. The invite code is sent as typed,
     * even when empty.
     */
    @OnClick(R.id.register_btn)
    void setRegisterBtn() {
        if (TextUtils.isEmpty(etPhonenum.getText().toString())) {
            ToastUtils.showToast("手机号不可空");
            return;
        }
        if (!StringUtil.isPhone(etPhonenum.getText().toString())) {
            ToastUtils.showToast(R.string.phone_11_error);
            return;
        }

        if (TextUtils.isEmpty(etYanzhengma.getText().toString())) {
            ToastUtils.showToast("请输入验证码");
            return;
        }

        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtils.showToast("请输入密码");
            return;
        }

        if (etPwd.getText().toString().length() < 6) {
            ToastUtils.showToast("密码字符长度6—20位");
            return;
        }

        if (TextUtils.isEmpty(etNewpwd.getText().toString())) {
            ToastUtils.showToast("请输入确认密码");
            return;
        }

        if (!etPwd.getText().toString().equals(etNewpwd.getText().toString())) {
            ToastUtils.showToast("两次输入的密码不相同");
            return;
        }

        registerDataManager.setData(etPhonenum.getText().toString(), etPwd.getText().toString(), etYanzhengma.getText().toString(), etInviteCode.getText().toString());
        registerDataManager.request();
        dialog.show();
    }


    @Override
    public void onBack(int what, Object data, String message, String errorCode) {

        // Dismissed for every result code, including codes that no case handles.
        dialog.dismiss();
        switch (what) {
            case CaptchaDataManager.WHAT_GET_CODE_FAILED:
                mTimeButton.onTimeClear();
                ToastUtils.showToast(message);
                break;
            case RegisterDataManager.WHAT_REGISTER_SUCCES:
                ToastUtils.showToast(R.string.register_complete);
                // The cast assumes the success payload is a SysDocVo; any other type would throw
                // ClassCastException here.
                mainApplication.setUser((SysDocVo) data);

                ActivityUtile.startActivityCommon(this, PerfectInformationActivity.class);

                break;
            case RegisterDataManager.WHAT_REGISTER_FAILED:

                // An empty message falls back to the generic network-error string.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showToast(R.string.toast_network_error);
                } else {
                    ToastUtils.showToast(message);
                }

                break;


        }
    }

    /**
     * Validates the phone with the same two checks as registration, then sends the code request.
     * It returns false with a toast if either check fails and true once the request is sent. Only
     * the phone field is read, so a code can be requested before the rest of the form is filled.
     */
    @Override
    public boolean getCode() {
        String phone = etPhonenum.getText().toString();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不可空");
            return false;
        }
        if (!StringUtil.isPhone(phone)) {
            ToastUtils.showToast(R.string.phone_11_error);
            return false;
        }
        if (captchaDataManager == null) {
            captchaDataManager = new CaptchaDataManager(this);
        }
        // Only the last argument carries user input; the other arguments are fixed values.
        captchaDataManager.setData("", "", "9", "", "", "", "", phone);

        captchaDataManager.request();
        return true;
    }



}
