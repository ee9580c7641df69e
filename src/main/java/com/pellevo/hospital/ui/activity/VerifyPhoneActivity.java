/*
 * Confirms a withdrawal with an SMS code before sending it. The intent must carry an "amount"
 * string and a Serializable MeBackCardRes under "backCardRes"; without extras or a card the screen
 * closes. TimeButton calls getCode to request a code for the shown number through
 * CaptchaDataManager. The submit button sends the amount, the card details and the code through
 * BillExtractManager. Both managers reply to the shared onBack, whose success branch shows
 * DialogSubmit; dismissing that dialog posts the amount on EventBus and opens MeEarningsActivity.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.manage.BillExtractManager;
import com.pellevo.hospital.net.manage.CaptchaDataManager;
import com.pellevo.hospital.net.parameters.result.MeBackCardRes;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogSubmit;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.TimeButton;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 验证手机号后提现
 */
public class VerifyPhoneActivity extends ActionBarCommonrTitle implements TimeButton.OnCode{
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_yanzhengma)
    EditText etYanzhengma;
    @BindView(R.id.mTimeButton)
    TimeButton mTimeButton;
    @BindView(R.id.register_btn)
    Button registerBtn;

    /**
     * Waiting dialog shown only while the withdrawal request runs.
     */
    Dialog dialog;
    MeBackCardRes backCardRes;
    BillExtractManager billExtractManager;
    DialogSubmit dialogSubmit;
     /**
      * Withdrawal amount exactly as passed in; it is sent and posted unchanged as a string.
      */
     String Money;
    CaptchaDataManager captchaDataManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone_number);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.verifyphone);
        initVariables();
    }

    private void initVariables(){
        // The return after finish keeps the rest of the setup from running, because finish alone
        // does not end this method.
        if(getIntent().getExtras()==null){
            finish();
            return;
        }
        Bundle mbundle = getIntent().getExtras();
        Money = mbundle.getString("amount");
        backCardRes = (MeBackCardRes) mbundle.getSerializable("backCardRes");
        // A missing card closes the screen after a toast.
        if(backCardRes==null){
            ToastUtils.showToast("点点出错了，请重新登录试试");
            finish();
            return;
        }
        // The number shown here is the one getCode later validates and sends.
        tvPhonenum.setText(mainApplication.getUser_2().getMobile());
        // Registers this activity as the TimeButton's OnCode, so the button calls getCode.
        mTimeButton.init(this);
        dialog = DialogUtils.createWaitingDialog(this);
        billExtractManager = new BillExtractManager(this);
        dialogSubmit = new DialogSubmit(this, 0);
        dialogSubmit.setContext(getResources().getString(R.string.earnings_withdrawals));
        // Dismissal fires however the dialog closes, so every close after a success posts the
        // amount and opens the earnings screen.
        dialogSubmit.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The event is the amount String itself, so subscribers must accept a String.
                EventBus.getDefault().post(Money);
                ActivityUtile.startActivityCommon(VerifyPhoneActivity.this,MeEarningsActivity.class);
            }
        });
    }

    @OnClick(R.id.register_btn)
    void setRegisterBtn(){
        // Only emptiness is checked here; whether the code is valid is left to the request.
        if (TextUtils.isEmpty(etYanzhengma.getText().toString())) {
            ToastUtils.showToast("请输入验证码");
        } else {
            dialog.show();
            billExtractManager .setData(""+mainApplication.getUser_2().getSysDocId(),Money,backCardRes.getBankName(),backCardRes.getBankCode(),backCardRes.getId(),etYanzhengma.getText().toString(),backCardRes.getBranchName());
            billExtractManager.request();
        }
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        // Dismissed for every outcome, including captcha replies for which it was never shown;
        // dismissing a dialog that is not showing has no effect.
        dialog.dismiss();
        switch (what){
            // A successfully sent code needs no action here.
            case CaptchaDataManager.WHAT_GET_CODE_SOUCCE:
                break;
            case CaptchaDataManager.WHAT_GET_CODE_FAILED:
                // Clears the TimeButton countdown before showing the server's message.
                mTimeButton.onTimeClear();
                ToastUtils.showToast(message);
                break;
            case BaseManager.WHAT_NET_FAILED:
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            case BaseManager.WHAT_SUCCEED:
                // Navigation waits until this dialog is dismissed, through the listener set in
                // initVariables.
                dialogSubmit.show();
                break;
            case BaseManager.WHAT_FAILED:
                ToastUtils.showToast(message);
                break;
            default:
                super.onBack(what, object, message, errorCode);
                break;
        }
    }

    /**
     * Returns true only when a code request went out. It returns false after a toast for an empty
     * or invalid number.
     */
    @Override
    public boolean getCode() {
        String phone = tvPhonenum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("手机号不可空");
        } else if (!StringUtil.isPhone(phone)) {
            ToastUtils.showToast(R.string.phone_11_error);
        } else {
            // Created on the first valid request and reused for later ones.
            if (captchaDataManager == null) {
                captchaDataManager = new CaptchaDataManager(this);
            }
            // Only the type "11" and the phone number are filled in; the other positions are sent
            // empty.
            captchaDataManager.setData("", "", "11", "", "", "", "", phone);
            captchaDataManager.request();
            return true;
        }
        return false;
    }

}
