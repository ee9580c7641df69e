package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.utile.ToastUtils;

/**
 * Group name input. Mode 1 creates a group and reports the name; mode 2 renames the group given
 * to setEdittext and reports the name with its id. Callers dismiss it themselves.
 */
public class DialogNewUpdGroup extends Dialog implements View.OnClickListener {

    TextView tvTitle;
    EditText etGroupName;
    private int mode;
    private String groupId;
    private OnConfirmListener confirmListener;

    /**
     * mode 1 = 新建分组, 2 = 修改分组名称.
     */
    public DialogNewUpdGroup(Context context, int mode) {
        super(context, R.style.CommonDialog);
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_upd_group);
        tvTitle = (TextView) findViewById(R.id.tv_group_title);
        etGroupName = (EditText) findViewById(R.id.et_group_name);
        findViewById(R.id.tv_group_cancel).setOnClickListener(this);
        findViewById(R.id.tv_group_confirm).setOnClickListener(this);
        tvTitle.setText(mode == 2 ? "修改分组名称" : "新建分组");
    }

    /**
     * Each show starts with an empty name; in mode 2 setEdittext then fills it.
     */
    @Override
    public void show() {
        super.show();
        etGroupName.setText("");
    }

    /**
     * Call after show: fills the current name and keeps the id for the confirm callback.
     */
    public void setEdittext(String groupName, String groupId) {
        this.groupId = groupId;
        etGroupName.setText(groupName);
        etGroupName.setSelection(etGroupName.getText().length());
    }

    public void setConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_group_cancel:
                this.dismiss();
                break;
            case R.id.tv_group_confirm:
                // A blank name keeps the dialog open; the reported name is trimmed.
                String groupName = etGroupName.getText().toString().trim();
                if (TextUtils.isEmpty(groupName)) {
                    ToastUtils.showToast("请输入分组名称");
                    return;
                }
                if (mode == 2) {
                    confirmListener.setOnConfirmListener(groupName, groupId);
                } else {
                    confirmListener.setOnConfirmListener(groupName);
                }
                break;
        }
    }

    public interface OnConfirmListener {
        /**
         * 新增分组
         */
        public void setOnConfirmListener(String groupName);

        /**
         * 修改分组
         */
        public void setOnConfirmListener(String groupName, String groupId);
    }
}
