/*
 * Settings screen that opens sub-screens, triggers Bugly's Beta upgrade check and handles logout.
 * Logout runs in steps. The exit button shows a confirmation dialog, and onConfirm sends the
 * PushModifyManager request, whose data onCreate sets from the current user's id. onBack signs out
 * locally only when that request reports success; other results go to the parent's onBack.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;
import com.tencent.bugly.beta.Beta;
import com.pellevo.hospital.net.manage.PushModifyManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.ButtonBgUi;
import com.pellevo.hospital.utile.ActivityCollector;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.NotificationManage;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

public class SetUpActivity extends ActionBarCommonrTitle implements DialogNormal.DialogInterface {
    @BindView(R.id.login_exit)
    ButtonBgUi loginExit;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    Dialog waitingDialog;
    PushModifyManager pushModifyManager;

    Dialog normalDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.setup);

        // Each id registered here has a matching case in OnItemClick.
        findViewById(R.id.message_reminder).setOnClickListener(this);
        findViewById(R.id.rl_modify).setOnClickListener(this);
        findViewById(R.id.rl_feeback).setOnClickListener(this);
        findViewById(R.id.rl_functional).setOnClickListener(this);
        findViewById(R.id.rl_commonlanguage).setOnClickListener(this);
        findViewById(R.id.rl_testing).setOnClickListener(this);

        // Puts the value from StringUtil.getVersion inside the fixed version-check label.
        tvUpdate.setText("版本检测(当前版本" + StringUtil.getVersion() + ")");
        waitingDialog = DialogUtils.createWaitingDialog(this);

        if (pushModifyManager == null) {
            pushModifyManager = new PushModifyManager(this);
        }

        // The request data is set once here from the user present at creation; concatenating with
        // "" turns the id into a string.
        pushModifyManager.setData("", mainApplication.getUser_2().getSysDocId() + "");

    }


    @OnClick(R.id.login_exit)
    void setLoginExit() {
        // Built once and reused, so repeated taps show the same dialog.
        if (normalDialog == null) {
            normalDialog = DialogUtils.normalDialog(this, R.string.out_text, this);
        }
        normalDialog.show();
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.message_reminder:
                ActivityUtile.startActivityCommon(this, MessageReminderActivity.class);
                break;
            case R.id.rl_modify:
                ActivityUtile.startActivityCommon(this, UpdatePwdActivity.class);
                break;
            case R.id.rl_feeback:
                ActivityUtile.startActivityCommon(this, FeedbackActivity.class);
                break;
            case R.id.rl_functional:
                ActivityUtile.startActivityCommon(this, InstructionsActivity.class);
                break;
            case R.id.rl_commonlanguage:
                ActivityUtile.startActivityCommon(this, CommonLanguageActivity.class);
                break;
            case R.id.rl_testing:
                Beta.checkUpgrade();
                break;
        }
    }

    @Override
    public void onConfirm(Object obj) {
        // Confirmation only starts the request; no local state is cleared until onBack sees
        // success.
        waitingDialog.show();
        pushModifyManager.request();

    }

    @Override
    public void onCancel(Object obj) {
        normalDialog.dismiss();
    }

    @Override
    public void onBack(int what, Object data, String message, String errorCode) {
        // Dismissed for every result code before the switch.
        waitingDialog.dismiss();

        switch (what) {
            case PushModifyManager.WHAT_REGISTER_SUCCES:
                signOut();
                break;

            default:
                // Any other code, failures included, goes to the parent handler, and signOut is
                // not called.
                super.onBack(what, data, message, errorCode);
                break;
        }

    }


    /**
     * Clears the stored login values, stops push, drops the user, cancels notifications and writes
     * "0" to DOESUSEREXIT. Only after that does ActivityCollector.finishAll close the tracked
     * screens and LoginActivity start.
     */
    private void signOut() {

        DataSave.saveData(DataSave.SHAREDPREFERENCES_NAME, "");
        DataSave.saveData(DataSave.SHAREDPREFERENCES_FEECONSULTING, "");
        mainApplication.stopPush();
        mainApplication.setUser(null);
        NotificationManage.cancleNofication(mainApplication.getApplicationContext());
        DataSave.saveData(DataSave.DOESUSEREXIT, "0");
        ActivityCollector.finishAll();
        ToastUtils.showToast(R.string.out_text);
        ActivityUtile.startActivityCommon(this,
                LoginActivity.class);
    }

}
