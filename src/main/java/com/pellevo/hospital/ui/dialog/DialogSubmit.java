/*
 * Shows a dialog that displays the stored text and has one button. Tapping the button closes the
 * dialog and opens MeEarningsActivity with the context given to the constructor. onCreate copies
 * the text into tvContent only once, so setContext changes what is shown only if it is called
 * before the dialog is first shown.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.activity.MeEarningsActivity;
import com.pellevo.hospital.utile.ActivityUtile;

public class DialogSubmit extends Dialog {
    Button btSubmitAudit;
    /**
     * Kept so the button can start the next activity from the constructor's context.
     */
    private Context mContext;
    private String tvTitle;
    /**
     * Defaults to empty, so the dialog shows blank text when setContext is never called.
     */
    private String context="";
    private TextView tvContent;
    private String tvBtnText;
    public onSbumitListener onSbumitListener;
    /**
     * Callback type that receives the clicked view.
     */
    public interface onSbumitListener{
        void sbumit(View view);
    }
    public DialogSubmit(Context mContext, int style) {
        super(mContext, R.style.CommonDialog);
        this.mContext=mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_submit);
        btSubmitAudit= (Button) findViewById(R.id.bt_submit_audit);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText(context);
        btSubmitAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, then starts MeEarningsActivity through ActivityUtile.
                dismiss();
                ActivityUtile.startActivityCommon(mContext, MeEarningsActivity.class);
            }
        });
    }

    public void setContext(String context) {
        this.context = context;
    }

    /**
     * Replaces the stored view reference; the text is only applied to a view in onCreate.
     */
    public void setTvContent(TextView tvContent) {
        this.tvContent = tvContent;
    }

    public void setTvTitle(String tvTitle) {
        this.tvTitle = tvTitle;
    }

    public void setTvBtnText(String tvBtnText) {
        this.tvBtnText = tvBtnText;
    }

    public void setOnSbumitListener(DialogSubmit.onSbumitListener onSbumitListener) {
        this.onSbumitListener = onSbumitListener;
    }
}
