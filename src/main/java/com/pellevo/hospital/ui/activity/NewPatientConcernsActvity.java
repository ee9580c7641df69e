/*
 * Lists the patients who newly followed the logged-in doctor and lets the doctor follow them back
 * into a chosen group. Tapping a row's follow button stores that row's index, requests the
 * doctor's groups, and shows a group-selection dialog with group "0" pre-checked. Choosing a group
 * sends the follow request, and onBack marks the row as followed and posts an EvPatient event on
 * EventBus. Tapping the row itself opens the patient-data screen.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.NewPatienAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter.PatitentGroupMember;
import com.pellevo.hospital.bean.eventbusbean.EvPatient;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;
import com.pellevo.hospital.net.manage.GroupListManager;
import com.pellevo.hospital.net.manage.NewFollowListManager;
import com.pellevo.hospital.net.manage.PatientFollowGroupManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogSelectGroups;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.JsonUtile;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:新患者关注
 */

public class NewPatientConcernsActvity extends ActionBarCommonrTitle implements
        NewPatienAdapter.onFollowListener, DialogSelectGroups.SelectGroupsListener {

    @BindView(R.id.rl_newpatient)
    RecyclerView rlNewpatient;
    private NewPatienAdapter newPatienAdapter;
    private NewFollowListManager newFollowListManager;
    private Dialog dialog;
    private DialogSelectGroups dialogSelectGroups;
    private GroupListManager allGroupManager;
    /**
     * Adapter position of the row whose follow button was tapped. The later group choice and the
     * success handler both read this row.
     */
    private int patientfollow;
    private PatientFollowGroupManager patientFollowGroupManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newpatientconcerns);
        ButterKnife.bind(this);
        setActionTtitle(R.string.patient_add);
        showBack();
        initVariables();
    }

    private void initVariables() {
        newPatienAdapter = new NewPatienAdapter(this, R.layout.item_newpatien);
        newPatienAdapter.setFollowListener(NewPatientConcernsActvity.this);
        rlNewpatient.setLayoutManager(new LinearLayoutManager(this));
        rlNewpatient.addItemDecoration(new RecyclerViewItemDecoration(this));

        rlNewpatient.setAdapter(newPatienAdapter);
        // A row opens the patient-data screen, which takes the row as a PatitentGroupMember (the same
        // fields plus a group); group "-1" there means not yet followed.
        newPatienAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A JSON round trip copies the row's matching fields into the type the
                // patient-data screen expects.
                PatitentGroupMember patitent = JsonUtile.deserialize(JsonUtile.beantoJson(newPatienAdapter.getItem(position)), PatitentGroupMember.class);
                if (!"1".equals(patitent.getDocIsFollow())) patitent.setGroupId("-1");
                Bundle bundle = new Bundle();
                bundle.putSerializable("patitent", patitent);
                ActivityUtile.startActivityCommon(NewPatientConcernsActvity.this, PatientDataActivity.class, bundle);
            }
        });
        dialog = DialogUtils.createWaitingDialog(this);
        // The manager is created once and reused.
        if(newFollowListManager == null){
            newFollowListManager = new NewFollowListManager(this);
        }
        newFollowListManager.setData(mainApplication.getUser_2().getSysDocId() + "");
        newFollowListManager.request();
    }

    @Override
    public void onBack(int what, Object result, String message, String errorCode) {
        // The waiting dialog is dismissed for every action before dispatch.
        dialog.dismiss();
        switch (what) {
            case GroupListManager.WHAT_GROUPLIST_SOUCCE:
                // The selection dialog is built once, with "1" as its second argument, and is
                // reused on later follow taps.
                if (dialogSelectGroups == null) {
                    dialogSelectGroups = new DialogSelectGroups(NewPatientConcernsActvity.this, "1");
                    dialogSelectGroups.setGroupsListener(this);
                }
                dialogSelectGroups.show();
                List<AdvDocPatientGroup> aAdvDocPatientGroup = (List<AdvDocPatientGroup>) result;
                // Group "0" is pre-checked on each load, before the list is handed to the dialog.
                for (AdvDocPatientGroup info : aAdvDocPatientGroup) {
                    if ("0".equals(info.getGroupId())) {
                        info.setCheck(true);
                    }
                }
                dialogSelectGroups.setData(aAdvDocPatientGroup);
                break;
            case BaseManager.WHAT_SUCCEED:
                showWait();
                List<AdvDocUserVo> newPatientList = (List<AdvDocUserVo>) result;
                newPatienAdapter.setNewData(newPatientList);
                break;
            case PatientFollowGroupManager.WHAT_GETPATIENTFOLLOW_SOUCCE:
                dialogSelectGroups.dismiss();
                ToastUtils.showToast("关注成功");
                // Sets the stored row to "1" and redraws only that row. The event then tells other
                // EventBus subscribers that patient data changed.
                newPatienAdapter.getData().get(patientfollow).setDocIsFollow("1");
                newPatienAdapter.notifyItemChanged(patientfollow);
                EventBus.getDefault().post(EvPatient.getSingleton());
                break;
        }
        // Called after the switch for every action, including the ones handled above.
        super.onBack(what, result, message, errorCode);
    }

    @Override
    public void setOnFloolwListener(View view, int patientfollow) {
        if (allGroupManager == null) {
            allGroupManager = new GroupListManager(this);
        }
        allGroupManager.setData(mainApplication.getUser_2().getSysDocId() + "");
        allGroupManager.request();
        this.patientfollow = patientfollow;
        dialog.show();
    }

    @Override
    public void setOnSelectGroupsListener(View view, String id, String name, int type) {
        if (patientFollowGroupManager == null) {
            patientFollowGroupManager = new PatientFollowGroupManager(this);
        }
        // Type 0 uses setData1 and any other type setData2. Both get the same doctor id, the
        // stored row's duId and userId, and the chosen group id.
        if (type == 0) {
            patientFollowGroupManager.setData1(
                    mainApplication.getUser_2().getSysDocId() + "",
                    newPatienAdapter.getItem(patientfollow).getDuId(),
                    newPatienAdapter.getItem(patientfollow).getUserId(),
                    id);
        } else {
            patientFollowGroupManager.setData2(
                    mainApplication.getUser_2().getSysDocId() + "",
                    newPatienAdapter.getItem(patientfollow).getDuId(),
                    newPatienAdapter.getItem(patientfollow).getUserId(),
                    id);
        }
        patientFollowGroupManager.request();
        dialog.show();
    }
}
