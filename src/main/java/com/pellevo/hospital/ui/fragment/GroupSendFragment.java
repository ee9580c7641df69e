/*
 * Lets the doctor pick patients from their saved groups and start one message to all of them.
 * Group data read from DataSave.GROUP_DATA fills an expandable list after empty groups are
 * dropped, and each AdvDocPatientMiddleVo carries its own tick through isChekm. Pressing
 * select-all, calling clearSelectData or receiving an EvPatient event rebuilds selectData from the
 * ticked items and cuts it to one entry per user id. The result sets the "已选N人" count and,
 * measured against maxCount, the select-all tick. The next button gathers the ticked patients into
 * a MassMessagesReq and opens MessagesChatActivity.
 */
package com.pellevo.hospital.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.application.MainApplication;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.SendExpandableListGroupAdapter;
import com.pellevo.hospital.base.BaseFragment;
import com.pellevo.hospital.bean.eventbusbean.EvPatient;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.datavo.GroupPatientVo;
import com.pellevo.hospital.net.parameters.request.MassMessagesReq;
import com.pellevo.hospital.ui.activity.MessagesChatActivity;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群发消息模块
 */
public class GroupSendFragment extends BaseFragment {

    @BindView(R.id.elvGroupSend)
    ExpandableListView elvGroupSend;
    @BindView(R.id.cbAllCheck)
    CheckBox cbAllCheck;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPatientNull)
    TextView tvPatientNull;
    @BindView(R.id.flLayout)
    FrameLayout flLayout;

    private MainApplication mainApplication;
    private SendExpandableListGroupAdapter groupAdapter;
    // 临时装载数据
    private List<AdvDocPatientMiddleVo> selectData = new ArrayList<>();
    Unbinder unbinder;
    // 最大人数
    private int maxCount;

    public GroupSendFragment() {
    }

    @SuppressLint("ValidFragment")
    public GroupSendFragment(MainApplication mainApplication) {
        this.mainApplication = mainApplication;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_group_send, null);
        unbinder = ButterKnife.bind(this, root);
        // Made afresh by the system through the empty constructor, it takes the application
        // from its activity.
        if (mainApplication == null) {
            mainApplication = (MainApplication) getActivity().getApplication();
        }
        // The check stops a new view from registering this instance a second time, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initVariables();
        return root;
    }

    // 初始化数据
    private void initVariables() {
        // If nothing is stored, the view stays as inflated and groupAdapter stays null.
        List<GroupPatientVo> data = (List<GroupPatientVo>) DataSave.getObjectFromData(DataSave.GROUP_DATA);
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                // Empty or null groups are removed in place, and i-- revisits the index the next
                // group moved into. For [A, empty, B], the empty group goes at i=1, i drops to 0,
                // and the next pass finds B at 1.
                if (data.get(i).getMiddleVoList() == null || data.get(i).getMiddleVoList().size() == 0) {
                    data.remove(i);
                    i--;
                }
            }
            // The placeholder replaces the list only when every group was empty.
            if (data.size() == 0) {
                flLayout.setVisibility(View.GONE);
                tvPatientNull.setVisibility(View.VISIBLE);
            } else {
                initExpandableListView(data);
            }
        }
    }

    private void initExpandableListView(List<GroupPatientVo> groupPatientVos) {
        // 初始化数据
        groupAdapter = new SendExpandableListGroupAdapter(getActivity());
        groupAdapter.setAllData(groupPatientVos);

        // 初始化操作
        elvGroupSend.setChildDivider(new ColorDrawable(getResources().getColor(R.color.back_c)));
        // 设置分组的标签
        elvGroupSend.setGroupIndicator(null);
        // 设置适配器
        elvGroupSend.setAdapter(groupAdapter);
        // Each patient is counted once even when listed in several groups: all members are
        // collected, then later duplicates are removed.
        for (GroupPatientVo advDocGroupVo : groupAdapter.getAllData()) {
            selectData.addAll(advDocGroupVo.getMiddleVoList());
        }
        // For each i, j walks down from the end and drops any later entry with the same user id;
        // walking downward keeps a removal from shifting entries that are still to be checked. For
        // example, ids [7, 3, 7, 3] become [7, 3].
        for (int i = 0; i < selectData.size() - 1; i++) {//外循环是循环的次数
            for (int j = selectData.size() - 1; j > i; j--) {//内循环是 外循环一次比较的次数
                if (selectData.get(j).getUserId() == selectData.get(i).getUserId()) {
                    selectData.remove(j);
                }
            }
        }
        // The number of distinct patients; onEventMessage compares the selection with it to tick
        // or untick select-all.
        maxCount = selectData.size();
        cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in onEventMessage and clearSelectData also fires this listener. Only
                // a press by the user runs allSelect, so showing the count never ticks or unticks
                // everyone.
                if (!buttonView.isPressed()) {
                    return;
                }
                //全选和全部取消
                allSelect();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.cbAllCheck, R.id.tvNext})
    public void onViewClicked(View view) {
        // The select-all box also lands here but needs nothing, because its change listener does
        // the work.
        switch (view.getId()) {
            case R.id.tvNext:
                nextSend();
                break;
        }
    }

    // 下一步
    private void nextSend() {
        StringBuilder userIds = new StringBuilder();
        StringBuilder userNames = new StringBuilder();
        // The list is rebuilt from the ticked flags so that it matches the screen at the moment of
        // sending.
        if (selectData.size() != 0) {
            selectData.clear();
        }
        // Without group data no adapter was made, and nobody is chosen.
        if (groupAdapter != null) {
            for (GroupPatientVo groupPatientVo : groupAdapter.getAllData()) {
                for (AdvDocPatientMiddleVo advDocPatientMiddleVo : groupPatientVo.getMiddleVoList()) {
                    if (advDocPatientMiddleVo.isChekm()) {
                        selectData.add(advDocPatientMiddleVo);
                    }
                }
            }
        }
        for (int i = 0; i < selectData.size() - 1; i++) {//外循环是循环的次数
            for (int j = selectData.size() - 1; j > i; j--) {//内循环是 外循环一次比较的次数
                if (selectData.get(j).getUserId() == selectData.get(i).getUserId()) {
                    selectData.remove(j);
                }
            }
        }
        for (AdvDocPatientMiddleVo advDocPatientMiddleVo : selectData) {
            if (advDocPatientMiddleVo.isChekm()) {
                userIds.append(advDocPatientMiddleVo.getUserId());
                userIds.append(",");
                userNames.append(advDocPatientMiddleVo.getUserName());
                userNames.append(",");
            }
        }
        // userIds stays empty only when no patient is checked.
        if (TextUtils.isEmpty(String.valueOf(userIds))) {
            ToastUtils.showToast("请选择发送患者");
        } else {
            // userNames loses its trailing comma but userIds keeps its own. split drops the
            // trailing empty piece, so "12,34," counts as 2.
            if (",".equals(userNames.substring(userNames.length() - 1))) {
                userNames.deleteCharAt(userNames.length() - 1);
            }
            MassMessagesReq massMessagesReq = new MassMessagesReq();
            Bundle bundle = new Bundle();
            massMessagesReq.setGroupUserId(String.valueOf(userIds));
            massMessagesReq.setDocId(mainApplication.getUser_2().getSysDocId());
            massMessagesReq.setSendNum(String.valueOf(userIds).split(",").length);
            massMessagesReq.setDocName(mainApplication.getUser_2().getDocName());
            massMessagesReq.setGroupUserNames(String.valueOf(userNames));
            bundle.putSerializable("data", massMessagesReq);
            ActivityUtile.startActivityCommon(getActivity(), MessagesChatActivity.class, bundle);
        }
    }

    @SuppressLint("SetTextI18n")
    private void allSelect() {
        // Without group data no adapter was made, and there is nobody to tick or untick.
        if (groupAdapter == null) {
            return;
        }
        for (GroupPatientVo groupPatientVo : groupAdapter.getAllData()) {
            for (AdvDocPatientMiddleVo advDocPatientMiddleVo : groupPatientVo.getMiddleVoList()) {
                // Every patient in every group takes the box's new state, including one listed in
                // several groups.
                advDocPatientMiddleVo.setChekm(cbAllCheck.isChecked());
            }
        }
        groupAdapter.notifyDataSetChanged();
        if (selectData.size() != 0) {
            selectData.clear();
        }
        for (GroupPatientVo groupPatientVo : groupAdapter.getAllData()) {
            for (AdvDocPatientMiddleVo advDocPatientMiddleVo : groupPatientVo.getMiddleVoList()) {
                if (advDocPatientMiddleVo.isChekm()) {
                    selectData.add(advDocPatientMiddleVo);
                }
            }
        }
        for (int i = 0; i < selectData.size() - 1; i++) {//外循环是循环的次数
            for (int j = selectData.size() - 1; j > i; j--) {//内循环是 外循环一次比较的次数
                if (selectData.get(j).getUserId() == selectData.get(i).getUserId()) {
                    selectData.remove(j);
                }
            }
        }
        // An unticked box shows zero directly; a ticked box shows the distinct count.
        if (cbAllCheck.isChecked()) {
            tvNumber.setText("已选" + selectData.size() + "人");
        } else {
            tvNumber.setText("已选" + 0 + "人");
        }

    }

    /**
     * 患者选择变化时更新已选人数和全选状态
     *
     * @param patient
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onEventMessage(EvPatient patient) {
        // The count is rebuilt from the ticked flags; the event's payload is not read.
        if (selectData.size() != 0) {
            selectData.clear();
        }
        for (GroupPatientVo groupPatientVo : groupAdapter.getAllData()) {
            for (AdvDocPatientMiddleVo advDocPatientMiddleVo : groupPatientVo.getMiddleVoList()) {
                if (advDocPatientMiddleVo.isChekm()) {
                    selectData.add(advDocPatientMiddleVo);
                }
            }
        }
        for (int i = 0; i < selectData.size() - 1; i++) {//外循环是循环的次数
            for (int j = selectData.size() - 1; j > i; j--) {//内循环是 外循环一次比较的次数
                if (selectData.get(j).getUserId() == selectData.get(i).getUserId()) {
                    selectData.remove(j);
                }
            }
        }
        tvNumber.setText("已选" + selectData.size() + "人");
        // Select-all is ticked only when every distinct patient is chosen; the listener ignores
        // this change because the box is not pressed.
        if (selectData.size() == maxCount) {
            cbAllCheck.setChecked(true);
        } else {
            cbAllCheck.setChecked(false);
        }
    }

    //清除选择的数据
    public void clearSelectData() {
        // The listener ignores setChecked here because the box is not pressed, so allSelect is
        // called to untick everyone and show zero.
        cbAllCheck.setChecked(false);
        allSelect();
    }
}
