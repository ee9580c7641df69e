package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hztywl.ddysys.R;

/**
 * Message with two buttons. The confirm button reaches onConfirm and the cancel button onCancel;
 * either closes the dialog first. The 4-argument setData takes the confirm label first, so
 * LoginActivity's "重置密码" is the button that reaches onConfirm.
 */
public class DialogNormal extends Dialog implements View.OnClickListener {

    TextView tvMessage;
    TextView tvCancel;
    TextView tvConfirm;
    private String message;
    private String confirmText = "确定";
    private String cancelText = "取消";
    private DialogInterface dialogInterface;

    public DialogNormal(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_normal);
        tvMessage = (TextView) findViewById(R.id.tv_normal_message);
        tvCancel = (TextView) findViewById(R.id.tv_normal_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_normal_confirm);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvMessage.setText(message);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
    }

    /**
     * Message with the default labels 确定 and 取消.
     */
    public void setData(String message, DialogInterface dialogInterface) {
        setData(message, "确定", "取消", dialogInterface);
    }

    /**
     * confirmText labels the button that reaches onConfirm, cancelText the one that reaches
     * onCancel. Call before the first show.
     */
    public void setData(String message, String confirmText, String cancelText, DialogInterface dialogInterface) {
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.dialogInterface = dialogInterface;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the callback, so a callback may show it again.
        this.dismiss();
        switch (v.getId()) {
            case R.id.tv_normal_confirm:
                dialogInterface.onConfirm(null);
                break;
            case R.id.tv_normal_cancel:
                dialogInterface.onCancel(null);
                break;
        }
    }

    public interface DialogInterface {
        /**
         * 确定
         */
        public void onConfirm(Object mObj);

        /**
         * 取消
         */
        public void onCancel(Object mObj);

    }
}
