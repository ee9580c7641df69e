package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.baselistviewadapter.CommonAdapter;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/**
 * Picks the patient's group(s), or names a new group. Mode "1" (following a new patient) allows
 * one group; the default mode (assigning groups) allows several. Confirm does not close the
 * dialog: callers dismiss it when their request succeeds.
 * <p>
 * The callback's type is 0 when a new group name was typed and 1 when existing groups were
 * picked. Type 1: ids and names of the checked groups, each joined with ",". Type 0 in mode "1":
 * the new name in both strings. Type 0 in the default mode: the checked ids each followed by ","
 * (so the new group's id can be appended), and the new name.
 */
public class DialogSelectGroups extends Dialog implements View.OnClickListener {

    TextView tvTitle;
    ListView lvGroups;
    EditText etNewGroup;
    private Context mContext;
    private String mode;
    private CommonAdapter<AdvDocPatientGroup> commonAdapter;
    private SelectGroupsListener groupsListener;

    public DialogSelectGroups(Context context) {
        this(context, "");
    }

    /**
     * mode "1" = 关注患者 (single choice).
     */
    public DialogSelectGroups(Context context, String mode) {
        super(context, R.style.CommonDialog);
        this.mContext = context;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_groups);
        tvTitle = (TextView) findViewById(R.id.tv_selectgroups_title);
        lvGroups = (ListView) findViewById(R.id.lv_selectgroups);
        etNewGroup = (EditText) findViewById(R.id.et_selectgroups_new);
        findViewById(R.id.tv_selectgroups_cancel).setOnClickListener(this);
        findViewById(R.id.tv_selectgroups_confirm).setOnClickListener(this);
        tvTitle.setText(isSingle() ? "关注并选择分组" : "选择分组");
    }

    private boolean isSingle() {
        return "1".equals(mode);
    }

    public void setGroupsListener(SelectGroupsListener groupsListener) {
        this.groupsListener = groupsListener;
    }

    /**
     * Call after show. Items whose isCheck is true start checked; the typed name is cleared.
     */
    public void setData(List<AdvDocPatientGroup> data) {
        etNewGroup.setText("");
        commonAdapter = DialogFilterPackets.groupAdapter(mContext, data);
        lvGroups.setAdapter(commonAdapter);
        lvGroups.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AdvDocPatientGroup group = commonAdapter.getItem(position);
                if (isSingle()) {
                    for (AdvDocPatientGroup advDocPatientGroup : commonAdapter.getmDatas()) {
                        advDocPatientGroup.setCheck(false);
                    }
                    group.setCheck(true);
                } else {
                    group.setCheck(!group.isCheck());
                }
                commonAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter of the last setData; null before it.
     */
    public CommonAdapter<AdvDocPatientGroup> getCommonAdapter() {
        return commonAdapter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_selectgroups_cancel:
                this.dismiss();
                break;
            case R.id.tv_selectgroups_confirm:
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                if (commonAdapter != null) {
                    for (AdvDocPatientGroup group : commonAdapter.getmDatas()) {
                        if (group.isCheck()) {
                            ids.append(group.getGroupId()).append(",");
                            names.append(group.getGroupName()).append(",");
                        }
                    }
                }
                String newName = etNewGroup.getText().toString().trim();
                if (!TextUtils.isEmpty(newName)) {
                    groupsListener.setOnSelectGroupsListener(v, isSingle() ? newName : ids.toString(), newName, 0);
                } else if (ids.length() == 0) {
                    ToastUtils.showToast("请选择分组");
                } else {
                    // The trailing "," is dropped from both lists.
                    groupsListener.setOnSelectGroupsListener(v, ids.substring(0, ids.length() - 1),
                            names.substring(0, names.length() - 1), 1);
                }
                break;
        }
    }

    public interface SelectGroupsListener {
        public void setOnSelectGroupsListener(View v, String idsOrName, String names, int type);
    }
}
