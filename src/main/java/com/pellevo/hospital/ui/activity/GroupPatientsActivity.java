/*
 * Screen where the doctor picks the patients who will receive a group message. At start it
 * requests the group list, and only when that reply arrives does it prepend an "all groups" entry
 * with an empty id and send the patient request. That request has already been set up with an
 * empty group id, so the first patient list loads after the groups. The filter dialog re-requests
 * patients for the chosen group id. Tapping a row toggles that patient, and the checkbox tracks
 * whether every patient is checked. Next step joins the checked ids and names, creates the SMS
 * group, and on reply opens the chat screen.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.GroupPatientAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.net.datavo.AdvDocMessSms;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;
import com.pellevo.hospital.net.manage.CreateSmsGroupManager;
import com.pellevo.hospital.net.manage.GroupListManager;
import com.pellevo.hospital.net.manage.GroupPatientsManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogFilterPackets;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.ButtonBgUi;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/**
 * Description：群发消息 选择接收人
 * <p>
 */

public class GroupPatientsActivity extends ActionBarCommonrTitle
        implements DialogFilterPackets.onFilterPacketsClickListener {

    @BindView(R.id.rl_grouppatient)
    RecyclerView rlGrouppatient;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.btn_nextstep)
    ButtonBgUi btnNextstep;
    @BindView(R.id.tv_allpatient)
    TextView tvAllpatient;
    private GroupPatientAdapter groupPatientAdapter;
    private GroupListManager allGroupManager;
    private GroupPatientsManager patientsManager;
    private CreateSmsGroupManager smsGroupManager;
    private Dialog dialogWaiting;
    private DialogFilterPackets dialogFilterPackets;
    /**
     * Null until the group-list reply arrives; after that, index 0 holds the "all groups" entry,
     * and the list is handed to the filter dialog each time it opens.
     */
    private List<AdvDocPatientGroup>groupList;
    /**
     * Ids and names are joined with "、" after each entry; both are rebuilt on each next-step press
     * and cleared in onResume.
     */
    private String userIds;
    private String userNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_patient);
        ButterKnife.bind(this);
        setActionTtitle(R.string.group_patients);
        showBack();
        initVariables();
    }

    private void initVariables() {
        if (dialogWaiting==null){
            dialogWaiting= DialogUtils.createWaitingDialog(this);
        }
        if (patientsManager==null){
            patientsManager=new GroupPatientsManager(this);
        }
        if (allGroupManager==null){
            allGroupManager=new GroupListManager(this);
        }
        allGroupManager.setData(mainApplication.getUser_2().getSysDocId()+"");
        allGroupManager.request();
        if (dialogFilterPackets==null){
            dialogFilterPackets=new DialogFilterPackets(this);
            dialogFilterPackets.setFilterPacketsClickListener(this);
        }
        if (groupPatientAdapter==null){
            groupPatientAdapter=new GroupPatientAdapter(R.layout.item_grouppatient);
        }
        rlGrouppatient.setLayoutManager(new LinearLayoutManager(this));
        rlGrouppatient.addItemDecoration(new RecyclerViewItemDecoration(this));
        rlGrouppatient.setAdapter(groupPatientAdapter);
        // Only the parameters are set here (empty group id); the request is sent after the group
        // list arrives.
        patientsManager.setData(mainApplication.getUser_2().getSysDocId()+"" , "");
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFilterPackets.show();
                // The dialog gets whatever groupList holds at the time of the tap.
                dialogFilterPackets.setData(groupList);
            }
        });
        groupPatientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                groupPatientAdapter.getItem(position).setCheck(!groupPatientAdapter.getItem(position).isCheck());
                groupPatientAdapter.notifyItemChanged(position);
                // The select-all box is checked only when every row is checked; otherwise it is
                // cleared.
                if (getErgodic()==1){
                    checkbox.setChecked(true);
                    tvAllpatient.setText("全选");
                }else {
                    checkbox.setChecked(false);
                }
            }
        });
    }

    @Override
    public void onBack(int what, Object obj, String message, String errorCode) {
        // Checked first because the startup requests never show this dialog.
        if (dialogWaiting!=null &&dialogWaiting.isShowing()){
            dialogWaiting.dismiss();
        }
        switch (what){
            case BaseManager.WHAT_SUCCEED://患者列表
                groupPatientAdapter.setNewData(((List<AdvDocUserVo>)obj));
                // A new patient list replaces the rows, so select-all is cleared.
                checkbox.setChecked(false);
                showWait();
                // The right-hand "筛选" text is shown once patients have loaded; tapping it opens
                // the filter dialog.
                showRightvView("筛选");
                break;
            case CreateSmsGroupManager.WHAT_CREATESMSGROUP_SOUCCE://创建群发组
                AdvDocMessSms sms= (AdvDocMessSms) obj;
                Bundle bundle=new Bundle();
                // Passes the new SMS id, the joined ids and names, and the send count to the chat
                // screen.
                bundle.putString("smsId" , sms.getSmsId());
                bundle.putString("userIds" , userIds);
                bundle.putString("userNames" , userNames);
                bundle.putString("sendNum" , sms.getSendNum());
                ActivityUtile.startActivityCommon(this , MessagesChatActivity.class , bundle);
                break;
            case GroupListManager.WHAT_GROUPLIST_SOUCCE://分组列表
                groupList = (List<AdvDocPatientGroup>)obj;
                AdvDocPatientGroup patientGroup=new AdvDocPatientGroup();
                patientGroup.setGroupName("全部分组");
                patientGroup.setGroupId("");
                patientGroup.setCheck(true);
                // The prepended entry is marked checked and has an empty id, matching the empty
                // group id of the first patient request.
                groupList.add(0,patientGroup);
                // Chained here so the patients load only after the group list is in place.
                patientsManager.request();
                break;
        }
        // Unlike the group-management screen, every code, handled or not, is passed on to the base
        // class.
        super.onBack(what ,obj ,message ,errorCode);
    }

    @OnClick({R.id.checkbox,R.id.btn_nextstep})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.checkbox:
                // By the time the click arrives the CheckBox has already toggled, so isChecked is
                // its new state, and that state is copied to every row.
                if (groupPatientAdapter.getItemCount()>0){
                    for (int i=0;i<groupPatientAdapter.getItemCount();i++){
                        groupPatientAdapter.getData().get(i).setCheck(checkbox.isChecked());
                    }
                    groupPatientAdapter.notifyDataSetChanged();
                }
                    tvAllpatient.setText("全选");
                break;
            case R.id.btn_nextstep:
                // Reset first so each press builds the lists only from the current selection.
                userIds="";
                userNames="";
                for (int i=0;i<groupPatientAdapter.getData().size();i++){
                    if (groupPatientAdapter.getData().get(i).isCheck()){
                        // For example, checked users 12 and 34 give userIds "12、34、".
                        userIds=userIds+groupPatientAdapter.getData().get(i).getUserId()+"、";
                        userNames=userNames+groupPatientAdapter.getData().get(i).getUserName()+"、";
                    }
                }
                // An empty selection leaves length 0, so fewer than 2 characters is treated as no
                // patient chosen; a single id of one character or more gives length 2 or more.
                if (userIds.length()<2){
                    ToastUtils.showToast("选择患者");
                }else {
                    if (smsGroupManager==null){
                        smsGroupManager=new CreateSmsGroupManager(this);
                    }
                    smsGroupManager.setData(mainApplication.getUser_2().getSysDocId()+"",userIds,userNames);
                    smsGroupManager.request();
                    dialogWaiting.show();
                }
                break;
        }
    }

    @Override
    public void setFilterPacketsListener(View view, String id) {
        // The id comes from the filter dialog; the "all groups" entry sends "".
        patientsManager.setData(mainApplication.getUser_2().getSysDocId()+"" , id);
        patientsManager.request();
        dialogWaiting.show();
    }

    /**
     * Returns 1 only when every row is checked and 0 at the first unchecked row; an empty list
     * returns 0, because check starts at 0 and the loop never runs.
     */
    public int getErgodic(){
        int check=0;
        for(AdvDocUserVo advDocUserVo : groupPatientAdapter.getData()){
            if (advDocUserVo.isCheck()){
                check=1;
            }else {
                check=0;
                break;
            }
        }
        return check;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, including the return from the chat screen.
        userIds="";
        userNames="";
    }
}
