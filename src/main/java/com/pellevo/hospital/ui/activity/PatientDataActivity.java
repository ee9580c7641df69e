/*
 * Shows one patient's details passed in through the intent extras and lets the doctor follow or
 * unfollow the patient, move them to another group, or edit their remark. Each server action takes
 * the same path. A click or dialog callback fills a manager with the doctor id from
 * mainApplication and the patient's ids, calls request and shows the waiting dialog. The result
 * comes back through onBack, keyed by a what code, which closes that dialog and acts on the
 * outcome. A group id of "-1" marks a patient who is not yet followed and switches both the screen
 * and the callbacks into follow mode; successful changes post an EvPatient event for other
 * screens.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter.PatitentGroupMember;
import com.pellevo.hospital.bean.eventbusbean.EvPatient;
import com.pellevo.hospital.net.manage.CancelFollowManager;
import com.pellevo.hospital.net.manage.GroupListManager;
import com.pellevo.hospital.net.manage.PatientFollowGroupManager;
import com.pellevo.hospital.net.manage.PatientUpdateGroupManager;
import com.pellevo.hospital.net.manage.UpdateRemarkManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogSelectGroups;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//PatientDataActivity 患者资料
public class PatientDataActivity extends ActionBarCommonrTitle implements DialogNormal.DialogInterface, DialogSelectGroups.SelectGroupsListener {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and set back to null by the
     * binding's unbind, so they can only be used between those two calls.
     */
    @BindView(R.id.tv_patientname)
    TextView tvPatientname;
    @BindView(R.id.tv_patientsex)
    TextView tvPatientsex;
    @BindView(R.id.tv_patientage)
    TextView tvPatientage;
    @BindView(R.id.tv_patientremark)
    EditText tvPatientremark;
    @BindView(R.id.btn_cancelfollow)
    Button btnCancelfollow;
    @BindView(R.id.tv_patientgroupname)
    TextView tvPatientgroupname;
    @BindView(R.id.patientgroup)
    RelativeLayout patientgroup;
    @BindView(R.id.iv_editremark)
    TextView ivEditremark;

    /**
     * Unfollow confirmation; this activity is passed as its DialogInterface, so its buttons call
     * onConfirm and onCancel here.
     */
    private Dialog dialog;
    /**
     * Single progress dialog shared by every request; it is shown after each request call and
     * dismissed at the top of onBack, whatever the result code.
     */
    private Dialog dialogWaiting;
    /**
     * Picker for following a new patient, created on the first group-list result and reused after
     * that.
     */
    private DialogSelectGroups dialogSelectGroupsNew;
    /**
     * Picker for moving a followed patient to another group, created lazily in the same way.
     */
    private DialogSelectGroups dialogSelectGroupsUpdate;
    private CancelFollowManager followManager;//取消关注
    private PatientFollowGroupManager patientFollowGroupManager;//潜在患者转移分组
    private PatientUpdateGroupManager updateGroupManager;//修改分组
    private UpdateRemarkManager updateRemarkManager;//修改个人备注
    private GroupListManager allGroupManager;//获取分组列表数据

    private PatitentGroupMember patitentGroup;//接收的数据
    private Bundle bundle;//传递的值
    /**
     * Holds the picked group's name until the group-change success arrives, so the label changes
     * only after the server accepts the move.
     */
    private String updgroup = "";//点击选中关注分组名称


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_data);
        // Binding must come after setContentView so the ids exist, and before initVariables
        // because setData writes into the bound views.
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.patientdata);
        // setData clears this save text again for patients who are not followed.
        showRightvView("保存");
        initVariables();
    }

    private void initVariables() {
        bundle = getIntent().getExtras();
        // With no extras there is no patient to show, so the screen closes; the early return keeps
        // setData from running.
        if (bundle == null) {
            finish();
            return;
        }
        // patientGroup is kept for the activity's lifetime; every later callback reads the follow
        // state and the ids from it.
        patitentGroup = (PatitentGroupMember) bundle.getSerializable("patitent");//获取传递过来的值
        setData(patitentGroup);
        dialog = DialogUtils.normalDialog(this, R.string.canceling_attention, this);
        dialogWaiting = DialogUtils.createWaitingDialog(this);
    }

    private void setData(PatitentGroupMember patitent) {
        //设置性别
        if ("1".equals(patitent.getUserSex())) {
            tvPatientsex.setText("男");
        } else {
            tvPatientsex.setText("女");
        }
        tvPatientname.setText(StringUtil.getStringNull(patitent.getUserName()));//设置姓名
        tvPatientage.setText(StringUtil.getStringNull(patitent.getUserAge()));//设置年龄
        // The remark is written only when one exists; otherwise the field keeps whatever the
        // layout gives it.
        if (!StringUtil.isStringNull(patitent.getRemark())) {
            tvPatientremark.setText(patitent.getRemark());//设置患者备注
        }
        tvPatientgroupname.setText(StringUtil.getStringNull(patitent.getGroupName()));//展示患者分组名称
        // For an unfollowed patient the button becomes a follow action, and the remark, its edit
        // control and the group row are disabled, so following is the only action left.
        if ("-1".equals(patitent.getGroupId())) {//判断是否关注
            btnCancelfollow.setText("关注");
            showRightvView("");//清空患者保存按钮
            tvPatientremark.setEnabled(false);
            ivEditremark.setEnabled(false);
            patientgroup.setEnabled(false);//设置患者备注不可修改，分组信息不可修改

        }
    }


    @Override
    protected void OnItemClick(int postion) {

    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        // Dismissing before the switch means the waiting dialog also closes on error codes that go
        // to the superclass.
        dialogWaiting.dismiss();
        switch (what) {
            // One group-list result feeds both pickers; the patient's follow state decides which
            // one opens.
            case GroupListManager.WHAT_GROUPLIST_SOUCCE://所有分组详情，设置关注患者弹出数据与设置分组弹出数据
                if ("-1".equals(patitentGroup.getGroupId())) {//判断潜在患者与其他患者
                    if (dialogSelectGroupsNew == null) {//关注
                        dialogSelectGroupsNew = new DialogSelectGroups(this, "1");
                        dialogSelectGroupsNew.setGroupsListener(this);
                    }
                    dialogSelectGroupsNew.show();
                    List<AdvDocPatientGroup> groups = (List<AdvDocPatientGroup>) object;
                    for (AdvDocPatientGroup gro : groups) {
                        // For a new follow the entry with group id "0" starts checked, so the
                        // picker opens with a default choice.
                        if ("0".equals(gro.getGroupId())) {//选中未分组
                            gro.setCheck(true);
                        }
                    }
                    dialogSelectGroupsNew.setData(groups);
                } else {
                    if (dialogSelectGroupsUpdate == null) {//分组
                        dialogSelectGroupsUpdate = new DialogSelectGroups(this);
                        dialogSelectGroupsUpdate.setGroupsListener(this);
                    }
                    dialogSelectGroupsUpdate.show();
                    List<AdvDocPatientGroup> groups = (List<AdvDocPatientGroup>) object;
                    for (AdvDocPatientGroup gro : groups) {
                        // getGroupId is called on each entry, so every returned group needs a
                        // non-null id; the patient's current group starts checked.
                        if (gro.getGroupId().equals(patitentGroup.getGroupId())) {
                            gro.setCheck(true);
                        }
                    }
                    dialogSelectGroupsUpdate.setData(groups);
                }
                break;
            case PatientFollowGroupManager.WHAT_GETPATIENTFOLLOW_SOUCCE://关注成功
                // dialogSelectGroupsNew already exists here, because a follow request can only be
                // sent from that picker after the group list has arrived.
                dialogSelectGroupsNew.dismiss();
                ToastUtils.showToast("关注成功");
                EventBus.getDefault().post(EvPatient.getSingleton());
                finish();
                break;
            case PatientUpdateGroupManager.WHAT_PATIENTUPDATEGROUP_SOUCCE://分组成功
                dialogSelectGroupsUpdate.dismiss();
                // updgroup was filled when the request was built in setOnSelectGroupsListener.
                tvPatientgroupname.setText(updgroup);//更新页面数据
                EventBus.getDefault().post(EvPatient.getSingleton());//更新分组列表数据
                ToastUtils.showToast("分组成功");
                break;
            // BaseManager's generic success code is handled as the unfollow result.
            case BaseManager.WHAT_SUCCEED://取消关注(关注患者详情)
                ToastUtils.showToast("取消关注成功");
                EventBus.getDefault().post(EvPatient.getSingleton());//更新分组列表数据
                finish();
                break;
            // When the "patientserach" extra is -1, the list is refreshed through EventBus. Any
            // other value, including 0 when the extra is absent, is sent back to the caller with
            // RESULT_OK.
            case UpdateRemarkManager.WHAT_UPDATEREMARK_SUCCEED://修改备注(关注患者详情)
                if (bundle.getInt("patitentserach") == -1) {
                    ToastUtils.showToast("修改备注成功");
                    EventBus.getDefault().post(EvPatient.getSingleton());//更新分组列表数据
                    finish();
                } else {//保存并返回
                    Intent intent = new Intent();
                    intent.putExtra("patitentserach", bundle.getInt("patitentserach"));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                // Codes not matched here, such as failures, go to the base activity.
                super.onBack(what, object, message, errorCode);
                break;
        }
    }

    @Override
    public void onConfirm(Object o) {//取消关注
        // The manager is created on first use and reused for later taps.
        if (followManager == null) {
            followManager = new CancelFollowManager(this);
        }
        // The doctor's id is turned into a string by concatenating it with an empty string.
        followManager.setData(mainApplication.getUser_2().getSysDocId() + "", patitentGroup.getDuId());//DuId 关注id
        followManager.request();
        dialogWaiting.show();
    }

    @Override
    public void onCancel(Object o) {

    }

    @OnClick({R.id.btn_cancelfollow, R.id.iv_editremark, R.id.patientgroup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancelfollow://关注或者取消关注患者
                // Unfollowed patients get the group list, and the follow picker then opens from
                // onBack. Followed patients get the confirmation dialog, whose confirm button
                // leads to onConfirm.
                if ("-1".equals(patitentGroup.getGroupId())) {//潜在患者，获取分组列表以设置关注
                    setAllGroupManager();
                } else {//单点取消关注 弹出确认框
                    dialog.show();

                }
                break;
            case R.id.iv_editremark://备注获取焦点并弹出键盘
                // The focus flags are set before requestFocus because a view that cannot take
                // focus ignores the request; the keyboard is then toggled open.
                tvPatientremark.setFocusable(true);
                tvPatientremark.setFocusableInTouchMode(true);
                tvPatientremark.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.patientgroup: //设置分组
                // The row is only enabled for followed patients, so the result opens the
                // group-change picker.
                setAllGroupManager();
                break;
        }
    }

    /**
     * Asks for the doctor's full group list. The answer arrives in onBack as WHAT_GROUPLIST_SOUCCE
     * and opens the matching picker. The manager is created once and reused for repeated taps.
     */
    private void setAllGroupManager() {
        if (allGroupManager == null) {
            allGroupManager = new GroupListManager(this);
        }
        allGroupManager.setData(mainApplication.getUser_2().getSysDocId() + "");
        allGroupManager.request();
        dialogWaiting.show();
    }

    @Override
    public void setOnSelectGroupsListener(View view, String groupId, String name, int key) {
        if ("-1".equals(patitentGroup.getGroupId())) {//关注
            if (patientFollowGroupManager == null) {
                patientFollowGroupManager = new PatientFollowGroupManager(this);
            }
            // A key of 0 uses setData1 and any other key uses setData2; both carry the doctor id,
            // DuId, user id and group id.
            if (key == 0) {
                patientFollowGroupManager.setData1(mainApplication.getUser_2().getSysDocId() + "",
                        patitentGroup.getDuId(), patitentGroup.getUserId(), groupId);
            } else {
                patientFollowGroupManager.setData2(mainApplication.getUser_2().getSysDocId() + "",
                        patitentGroup.getDuId(), patitentGroup.getUserId(), groupId);
            }
            patientFollowGroupManager.request();
            dialogWaiting.show();
        } else {//分组
            if (updateGroupManager == null) {
                updateGroupManager = new PatientUpdateGroupManager(this);
            }

            // Only key 1 sets new data and keeps the picked groups' names, joined with ",".
            if (key == 1) {//更新分组
                updateGroupManager.setData2(mainApplication.getUser_2().getSysDocId() + "",
                        patitentGroup.getDuId(), groupId);
                // onBack writes this name to the group label once the server reports success.
                updgroup = name;
            }
            updateGroupManager.request();
            dialogWaiting.show();
        }
    }
}
