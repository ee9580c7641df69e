/*
 * Shows an editable text box under a title with up to two buttons, and hands the entered text back
 * through DialogInterface. Callers set the title, the text and the button labels through the
 * setters before the dialog is first shown, because onCreate copies those fields into the views
 * only once, right after ButterKnife fills the view fields. Cancel reports onCancel with null.
 * Confirm reports onConfirm only when the trimmed text is not empty. Both buttons clear the box
 * and dismiss.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.utile.ToastUtils;

public class DialogCommonLanguage extends Dialog implements View.OnClickListener {

    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.et_context)
    EditText etContext;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.grouping_dialog_cancel_tv)
    TextView groupingDialogCancelTv;
    @BindView(R.id.grouping_dialog_confirm_tv)
    TextView groupingDialogConfirmTv;
    @BindView(R.id.ll_view)
    View llView;
    /**
     * Must be set before either button is tapped, because onClick calls it without a null check.
     */
    public DialogInterface dialogInterface;
    private String etText;
    public DialogCommonLanguage(Context context) {
        super(context, R.style.CommonDialog);
    }



    private String title;
    private String Confirm, Cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commonlanguage);
        ButterKnife.bind(this);
        groupingDialogCancelTv.setOnClickListener(this);
        groupingDialogConfirmTv.setOnClickListener(this);
        etContext.setText(etText);
        textView2.setText(title);

        groupingDialogCancelTv.setText(Cancel);
        groupingDialogConfirmTv.setText(Confirm);

        // A null or empty label hides its own button and also llView, so either label being empty
        // hides llView; for example setBtnText("OK", null) leaves only the confirm button.
        if (TextUtils.isEmpty(Confirm)) {
            groupingDialogConfirmTv.setVisibility(View.GONE);
            llView.setVisibility(View.GONE);

        }
        if (TextUtils.isEmpty(Cancel)) {
            llView.setVisibility(View.GONE);
            groupingDialogCancelTv.setVisibility(View.GONE);

        }
    }
    /**
     * 设置标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置展示内容
     */
    public void setData(String etText) {
        this.etText = etText;
    }

    //设置按钮文字
    public void setBtnText(String Confirm, String Cancel) {
        this.Confirm = Confirm;
        this.Cancel = Cancel;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.grouping_dialog_cancel_tv:
                dialogInterface.onCancel(null);
                // Clearing the box means a later show of this same instance starts empty, since
                // onCreate runs only once per dialog and will not reload etText.
                etContext.setText("");
                this.dismiss();
                break;
            case R.id.grouping_dialog_confirm_tv:
                // Whitespace-only input such as "  " counts as empty, so it only shows a toast;
                // the dialog stays open and no callback fires.
                if ("".equals(etContext.getText().toString().trim())) {
                    ToastUtils.showToast(R.string.please_enter_the_correct_common_language);
                } else {
                    // The untrimmed text is passed on, so leading and trailing spaces reach the
                    // listener.
                    dialogInterface.onConfirm(etContext.getText().toString());
                    etContext.setText("");
                    this.dismiss();
                }
                break;
        }
    }


    /**
     * 弹框控制
     */
    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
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
