/*
 * Shows the submit-for-audit notice from the dialog_submitaudit layout. Its one button closes the
 * dialog and then opens LoginActivity with the context given to the constructor.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.activity.LoginActivity;
import com.pellevo.hospital.utile.ActivityUtile;

public class DialogSubmitAudit extends Dialog {
    Button btSubmitAudit;
    /**
     * The context used to start LoginActivity, so it must be able to launch activities.
     */
    public Context mContext;
    public DialogSubmitAudit(Context mContext, int style) {
        super(mContext, R.style.CommonDialog);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submitaudit);
        btSubmitAudit= (Button) findViewById(R.id.bt_submit_audit);

        btSubmitAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the login screen is started.
                dismiss();
                ActivityUtile.startActivityCommon(mContext, LoginActivity.class);
            }
        });
    }
}
