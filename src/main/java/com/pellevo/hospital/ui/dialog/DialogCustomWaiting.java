package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.hztywl.ddysys.R;

/**
 * Modal spinner shown while a request runs; callers dismiss it on every result.
 */
public class DialogCustomWaiting extends Dialog {

    TextView tvWaitInfo;
    private int resId;

    public DialogCustomWaiting(Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_waiting);
        setCanceledOnTouchOutside(false);
        tvWaitInfo = (TextView) findViewById(R.id.tv_wait_info);
        if (resId != 0) {
            tvWaitInfo.setText(resId);
        }
    }

    /**
     * 设置等待提示文字; without it the layout's text is shown.
     */
    public void setWaitInfo(int resId) {
        this.resId = resId;
        if (tvWaitInfo != null) {
            tvWaitInfo.setText(resId);
        }
    }
}
