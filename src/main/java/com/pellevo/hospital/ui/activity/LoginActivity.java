/*
 * Login screen: it checks the account and password fields, sends them through LoginDataManager
 * while a waiting dialog shows, and in onBack routes the returned SysDocVo by its isCertify code.
 * On start it does one of two things. When the launching intent carries "str" equal to "login", it
 * handles a forced sign-out. Otherwise, when a stored login flag and a current user both exist, it
 * skips straight to MainActivity. MainActivity writes "false" into that flag, and the sign-out
 * path clears it to an empty string, which stops the skip from firing again. Register, forgotten
 * password and the offline dialog's onConfirm callback each open another screen.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.manage.LoginDataManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ActivityCollector;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

/**
 * 登录
 *
 */
public class LoginActivity extends ActionBarCommonrTitle implements DialogNormal.DialogInterface {

    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.login_name_et)
    EditText loginNameEt;
    @BindView(R.id.login_password_et)
    EditText loginPasswordEt;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;

    /**
     * Waiting dialog shown by setBtLogin before the request and dismissed in onBack on any result.
     */
    private Dialog dialog;
    private LoginDataManager dataManager;
    /**
     * Offline dialog for the forced sign-out path; initVariables builds it only while it is null,
     * so each activity instance creates it at most once.
     */
    Dialog normalDialog=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        setActionGone();
        initVariables();
    }

    private void initVariables() {
        dialog = DialogUtils.createWaitingDialog(this);
        dataManager = new LoginDataManager(this);
        // Forced sign-out branch, taken only when extras exist and "str" equals "login"; any other
        // value, or no extras, falls to the else branch.
        if(getIntent()!=null&&getIntent().getExtras()!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("str"))
                &&"login".equals(getIntent().getStringExtra("str"))){
            if(normalDialog==null){
                normalDialog=  DialogUtils.normalDialogs(LoginActivity.this,R.string.offline,"重置密码","重新登录",LoginActivity.this);
                // The stored flag is cleared only when the dialog is first built, inside the null
                // check.
                DataSave.saveData(DataSave.SHAREDPREFERENCES_NAME,"");
            }
            // Clears the current user, stops push and sets DOESUSEREXIT to "0"; MainActivity
            // resets DOESUSEREXIT to an empty string when it opens.
            mainApplication.setUser(null);
            mainApplication.stopPush();
            DataSave.saveData(DataSave.DOESUSEREXIT,"0");
            ActivityCollector.NoLoginfinishAll(LoginActivity.this);
            normalDialog.show();
        }else{
            String str= DataSave.readData(DataSave.SHAREDPREFERENCES_NAME);
            SysDocVo vo = mainApplication.getUser_2();
            // Skips the form when the flag is non-empty and a user is held. For example, after
            // MainActivity has stored "false", a relaunch goes straight back to MainActivity. An
            // empty flag or a null user leaves the form showing.
            if (!TextUtils.isEmpty(str)&&vo!=null) {
                ActivityUtile.startActivityCommon(this, MainActivity.class);
                finish();
            }
            tv_forget_password.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tv_forget_password.getPaint().setAntiAlias(true);//抗锯齿
        }

    }

    @OnClick(R.id.tv_register)
    void setBtRegister() {
        ActivityUtile.startActivityCommon(this, RegisterActivity.class);
    }

    @OnClick(R.id.tv_forget_password)
    void setTv_forget_password(){
        ActivityUtile.startActivityCommon(this, PasswordRetrievalActivity.class);
    }

    @OnClick(R.id.bt_login)
    void setBtLogin() {
        // Both checks trim, so input of only spaces counts as empty; the text sent to
        // LoginDataManager below is not trimmed, so surrounding spaces are sent as typed.
        if(loginNameEt.getText().toString().trim().length()==0){
            ToastUtils.showToast("请输入账号");
            return;
        }
        if(loginPasswordEt.getText().toString().trim().length()==0){
            ToastUtils.showToast("请输入密码");
            return;
        }
        // Shown before the request so that onBack can dismiss it whatever the outcome.
        dialog.show();
        dataManager.setData(loginNameEt.getText().toString(),loginPasswordEt.getText().toString());
        dataManager.request();
    }


    @Override
    public void onBack(int what, Object obj, String message, String errorCode) {
        dialog.dismiss();
        // 300 is handled here as the success code, with a SysDocVo in obj; every other code goes
        // to the superclass handler.
        if (what != 300) {
            super.onBack(what, obj, message, errorCode);
        } else {
            SysDocVo sysDocVo = (SysDocVo) obj;
            if(sysDocVo!=null){
                mainApplication.setUser(null);
                mainApplication.setUser(sysDocVo);
                // Only codes "0" to "3" do anything; any other value leaves the user stored and
                // stays on this screen. Only "1" finishes this activity, through setOneMeInfo; the
                // other cases open their screen without calling finish here.
                if (sysDocVo.isCertify.length() > 0) {
                    switch (sysDocVo.isCertify) {
                        case "0":
                            ActivityUtile.startActivityCommon(this, PerfectInformationActivity.class);
                            break;
                        case "1":
                            ToastUtils.showToast(R.string.login_complete);
                            // Stores the user's isAdvStatus as text before moving on.
                            DataSave.saveData(DataSave.SHAREDPREFERENCES_FEECONSULTING, mainApplication.getUser_2().isAdvStatus()+"");
                            setOneMeInfo();
                            break;
                        case "2":
                            ActivityUtile.startActivityCommon(this, PhysicianCertificationReviewActivity.class,"2");
                            break;
                        case "3":
                            ActivityUtile.startActivityCommon(this, PhysicianCertificationReviewActivity.class,"3");
                            DataSave.saveData(DataSave.ISAUDIT, "3");
                            break;
                    }
                }
            }
        }
    }

    /**
     * A user with both getDocGoodat and getDocDescription set goes straight to MainActivity.
     * Otherwise OneMeInfoActivity opens for a user whose sysDocId is not yet in the user list, and
     * the user is added to it. A user already in the list opens MainActivity.
     * Every path finishes this activity.
     */
    private void setOneMeInfo() {
        if (!StringUtil.isStringNull(mainApplication.getUser_2().getDocGoodat()) && !StringUtil.isStringNull(mainApplication.getUser_2().getDocDescription())){
            ActivityUtile.startActivityCommon(this, MainActivity.class);
            finish();
            return;
        }
        // isOne stays true only when no entry in the user list has the same sysDocId as the
        // current user.
        boolean isOne = true;
        if(mainApplication.getUserList().size()!=0){
            for (int i = 0; i < mainApplication.getUserList().size(); i++) {
                if (mainApplication.getUser_2().sysDocId==mainApplication.getUserList().get(i).getSysDocId()) {
                    isOne = false;
                    break;
                }
            }
            if(isOne){
                SysDocVo sysDocVo=mainApplication.getUser_2();
                ActivityUtile.startActivityCommon(this, OneMeInfoActivity.class);
                mainApplication.setUserList(sysDocVo);
            }else{
                ActivityUtile.startActivityCommon(this, MainActivity.class);
            }
        }else {
            mainApplication.setUserList(mainApplication.getUser_2());
            ActivityUtile.startActivityCommon(this, OneMeInfoActivity.class);
        }
        finish();
    }


    /**
     * Callback of the offline dialog built in initVariables; it opens password retrieval.
     */
    @Override
    public void onConfirm(Object data) {
        ActivityUtile.startActivityCommon(this, PasswordRetrievalActivity.class);
    }

    /**
     * Nothing is done here, so the login form stays as it is.
     */
    @Override
    public void onCancel(Object data) {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sends the user to the home screen and keeps this screen open.
        if (keyCode == KeyEvent.KEYCODE_BACK ) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
