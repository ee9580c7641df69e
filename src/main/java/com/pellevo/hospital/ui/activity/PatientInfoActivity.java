/*
 * Shows one patient's details and lets the doctor change the VIP flag, remark name and groups,
 * place a call, open the health records or start a chat. Each server call goes through a manager
 * built with this activity, and every reply comes back to onBack, which dispatches on the what
 * code. The detail reply fills middleVo and, through initVariables, starts the group-list request,
 * so most other handlers rely on that reply having arrived. Changing groups runs in steps: dialog
 * callback, then an optional add-group request, then a group update whose reply rewrites the label
 * and middleVo. After changes an EvPatient event is posted on EventBus.
 */
package com.pellevo.hospital.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.suke.widget.SwitchButton;
import com.pellevo.hospital.bean.eventbusbean.EvPatient;
import com.pellevo.hospital.chat.ChatMessageActivity;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.manage.AddGroupManager;
import com.pellevo.hospital.net.manage.AddVipManager;
import com.pellevo.hospital.net.manage.GroupListManager;
import com.pellevo.hospital.net.manage.PatientInfoManager;
import com.pellevo.hospital.net.manage.PatientUpdateGroupManager;
import com.pellevo.hospital.net.manage.UpdateRemarkManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogSelectGroups;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.wavesidebar.bean.Contacts;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DateUtil;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 患者详情
 */
@SuppressLint("Registered")
public class PatientInfoActivity extends ActionBarCommonrTitle implements DialogSelectGroups.SelectGroupsListener {
    /**
     * Created once and reused by setReload, so a reload sends the same request again.
     */
    private PatientInfoManager infoManager;//患者详情
    /**
     * Created only in initVariables, so it exists only after the detail reply; handlers that call
     * show() without a null check depend on that.
     */
    private Dialog dialogWaiting;
    /**
     * The patient record from the detail reply; group, remark and onRemarkEvent handlers update it
     * in place, and the chat screen receives it whole.
     */
    private AdvDocPatientMiddleVo middleVo;

    @BindView(R.id.tvPatientNoteName)
    TextView tvPatientNoteName;
    @BindView(R.id.tvPatientName)
    TextView tvPatientName;
    @BindView(R.id.tvPatientPhone)
    TextView tvPatientPhone;
    @BindView(R.id.tvPatientSex)
    TextView tvPatientSex;
    @BindView(R.id.tvPatientAge)
    TextView tvPatientAge;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvArchives)
    TextView tvArchives;
    @BindView(R.id.btnChat)
    Button btnChat;
    @BindView(R.id.swSetVip)
    SwitchButton swSetVip;
    @BindView(R.id.edPatientNoteNameText)
    EditText edPatientNoteNameText;
    @BindView(R.id.ivPatientImage)
    ImageView ivPatientImage;

    /**
     * The doctor's groups from the latest group-list reply, replaced on each reply; setGroupName
     * marks the ones whose ids match the patient's.
     */
    private List<AdvDocPatientGroup> groupAllList;

    /**
     * Comma-separated ids ticked in the dialog, sent as they are or, when a group is being
     * created, with the new id appended.
     */
    private String selectGroupId;
    private String addGroupId;
    /**
     * Name of the group created in the dialog; an empty value tells the update reply that no group
     * was created.
     */
    private String addGroupName;

    private DialogSelectGroups dialogSelectGroupsUpdate;

    private AddGroupManager addGroupManager;
    private PatientUpdateGroupManager updateGroupManager;
    private GroupListManager allGroupManager;
    private AddVipManager addVipManager;
    private UpdateRemarkManager updateRemarkManager;
    /**
     * Names of the ticked groups, each followed by a comma, rebuilt on every dialog confirmation.
     */
    private StringBuilder updGroupName = new StringBuilder();//分组名称

    /**
     * Set only in onViewClicked and not reset afterwards.
     */
    private int reqType;//1：移动分组时弹出分组选择框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_info);
        showBack();
        setActionTtitle(R.string.patientdata);
        // The right action-bar text is the save action handled in OnItemClick.
        showRightvView("保存");
        // Must follow setContentView so the bound views exist; it fills the annotated fields and
        // click handlers through the generated binding class.
        ButterKnife.bind(this);
        // This starts the detail request. middleVo stays null until onBack receives what 111, and
        // the click, save and remark handlers all dereference it.
        setReload();
        // The guard is needed because initVariables registers too, and EventBus throws when a
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void setReload() {
        if (infoManager == null) {
            infoManager = new PatientInfoManager(this);
        }
        // The "str" extra is the patient key for the detail request, and each reload sends it
        // again.
        infoManager.setData(getIntent().getStringExtra("str"));
        infoManager.request();
    }

    /**
     * Runs on every detail reply and fills the views from middleVo.
     */
    @SuppressLint("SetTextI18n")
    private void initVariables() {
        tvPatientName.setText(middleVo.getUserName());//患者名字
        // The remark views are only written when a remark name exists; otherwise they keep their
        // current text.
        if (!TextUtils.isEmpty(middleVo.getRemarkName())) {
            tvPatientNoteName.setText("(" + StringUtil.getStringNull(middleVo.getRemarkName()) + ")");//患者备注
            edPatientNoteNameText.setText(StringUtil.getStringNull(middleVo.getRemarkName()));//患者备注
        }
        tvPatientPhone.setText(middleVo.getUserMobile());//电话
        tvPatientAge.setText(DateUtil.getAgeByBirth(middleVo.getUserBirthday()) + "岁");//年龄
        // A sex code of 1 shows 男, and any other value, 0 included, shows 女.
        if (1 == middleVo.getUserSex()) {
            tvPatientSex.setText("男");//性别
        } else {
            tvPatientSex.setText("女");//性别
        }
        // The state is set without the switch's animation: a change made so calls no listener (an
        // animated one calls it when the animation ends), so no VIP request is sent for it.
        swSetVip.setEnableEffect(false);
        // 判断是否VIP
        if (middleVo.getIsVip() == 0) {
            swSetVip.setChecked(false);
        } else {
            swSetVip.setChecked(true);
        }
        swSetVip.setEnableEffect(true);
        // The listener is attached after the initial state is set, and each reply attaches a new
        // one; every user toggle sends one VIP request.
        swSetVip.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                addVipData(isChecked);
            }
        });
        // With reqType still 0, the group-list reply (what 3) only fills the group label and does
        // not open the dialog.
        setAllGroupManager();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A new waiting dialog is made on each detail reply and replaces the previous reference.
        dialogWaiting = DialogUtils.createWaitingDialog(this);
    }

    /**
     * Sends the patient's duId with 1 when switched on and 0 when switched off.
     */
    private void addVipData(boolean isVip) {
        if (addVipManager == null) {
            addVipManager = new AddVipManager(this);
        }
        addVipManager.setData(middleVo.getDuId(), isVip == true ? 1 : 0);
        addVipManager.request();
    }

    /**
     * Bound to four views by the generated binding class.
     */
    @OnClick({R.id.tvArchives, R.id.btnChat, R.id.tvGroupName, R.id.tvPatientPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvGroupName:
                // reqType 1 makes the next group-list reply (what 3) open the selection dialog.
                reqType = 1;
                setAllGroupManager();
                dialogWaiting.show();
                break;
            case R.id.tvPatientPhone:
                // Dials the number as shown in the label.
                StringUtil.startCallPhone(PatientInfoActivity.this, tvPatientPhone.getText().toString());
                break;
            case R.id.tvArchives://患者健康档案
                Bundle bundle = new Bundle();
                // Health records get the user id as "str", the duId, a display name and the
                // remark; for example, an empty remark name with user name "Li" sends "Li" as
                // remarkName.
                bundle.putString("str", String.valueOf(middleVo.getUserId()));
                bundle.putString("duId", String.valueOf(middleVo.getDuId()));
                bundle.putString("remarkName", StringUtil.isStringNull(middleVo.getRemarkName()) ? middleVo.getUserName() : middleVo.getRemarkName());
                bundle.putString("remark", StringUtil.getStringNull(middleVo.getRemark()));
                ActivityUtile.startActivityCommon(PatientInfoActivity.this, HealthRecordsActivity.class, bundle);
                break;
            case R.id.btnChat://去聊天
                Bundle chat = new Bundle();
                chat.putString("chat", "chat");
                // Passed as Serializable, so the record type implements Serializable.
                chat.putSerializable("data", middleVo);
                ActivityUtile.startActivityCommon(this, ChatMessageActivity.class, chat);
                break;
            default:
                break;
        }
        if (dialogWaiting != null && dialogWaiting.isShowing()) {
            dialogWaiting.dismiss();
        }
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv://保存
                // An empty remark name stops here with a toast and sends nothing.
                if (TextUtils.isEmpty(edPatientNoteNameText.getText().toString())) {
                    ToastUtils.showToast("请输入备注名");
                    return;
                }
                if (updateRemarkManager == null)
                    updateRemarkManager = new UpdateRemarkManager(this);
                // The label and middleVo keep the old name until the success reply arrives.
                updateRemarkManager.setData(String.valueOf(middleVo.getDuId()), edPatientNoteNameText.getText().toString());
                updateRemarkManager.request();
                dialogWaiting.show();
                break;

            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBack(int what, Object obj, String message, String errorCode) {
        switch (what) {
            case AddVipManager.WHAT_VIP_SOUCCE://设置VIP
                // The toast reads the switch's present state, which the user has already changed.
                if (swSetVip.isChecked()) {
                    ToastUtils.showToast("设置VIP成功");
                } else {
                    ToastUtils.showToast("取消VIP成功");
                }
                //刷新主界面
                EventBus.getDefault().post(EvPatient.getSingleton());
                break;
            case AddVipManager.WHAT_VIP_FAILED:
                swSetVip.setChecked(swSetVip.isChecked());
                break;

            case PatientInfoManager.WHAT_PATIENTINFO_SOUCCE://网络请求完成后执行
                // Storing the record before initVariables matters, since that method reads it and
                // also requests the group list.
                middleVo = (AdvDocPatientMiddleVo) obj;
                initVariables();
                break;
            case GroupListManager.WHAT_GROUPLIST_SOUCCE://所有分组信息
                showWait();
                groupAllList = (List<AdvDocPatientGroup>) obj;
                // setGroupName needs both middleVo and groupAllList, which is why the group list
                // is requested only after the detail reply.
                setGroupName();
                if (reqType == 1) {
                    // The selection dialog is built once, reused, and given the full list after it
                    // is shown.
                    if (dialogSelectGroupsUpdate == null) {
                        dialogSelectGroupsUpdate = new DialogSelectGroups(this);
                    }
                    dialogSelectGroupsUpdate.setGroupsListener(this);
                    dialogSelectGroupsUpdate.show();
                    dialogSelectGroupsUpdate.setData(groupAllList);
                }
                EventBus.getDefault().post(EvPatient.getSingleton());
                break;
            case BaseManager.WHAT_SUCCEED://添加分组
                // This code is handled as the add-group reply, with obj being the new group; for
                // example, selected ids "2,5," plus new id "9" send "2,5,9".
                AdvDocPatientGroup group = (AdvDocPatientGroup) obj;
                if (updateGroupManager == null) {
                    updateGroupManager = new PatientUpdateGroupManager(this);
                }
                // addGroupId is kept so that reply 19 can add the new group to the patient's group
                // ids.
                addGroupId = group.getGroupId();
                updateGroupManager.setData1("" + mainApplication.getUser_2().getSysDocId(), "" + middleVo.getDuId(), selectGroupId + group.getGroupId(), "" + middleVo.getUserId());
                updateGroupManager.request();
                EventBus.getDefault().post(EvPatient.getSingleton());
                break;
            case PatientUpdateGroupManager.WHAT_PATIENTUPDATEGROUP_SOUCCE://修改分组
                // Only reached after a dialog confirmation, so the selection dialog exists here.
                dialogSelectGroupsUpdate.dismiss();

                if (dialogWaiting != null && dialogWaiting.isShowing()) {
                    dialogWaiting.dismiss();
                }
                // With a new group, names "A,B," plus "New" give "A,B,New"; otherwise the trailing
                // comma is cut, so "A,B," becomes "A,B".
                if (!TextUtils.isEmpty(addGroupName)) {
                    tvGroupName.setText(updGroupName + addGroupName);
                    middleVo.setGroupIds(selectGroupId + addGroupId);
                } else {
                    middleVo.setGroupIds(selectGroupId);
                    tvGroupName.setText(updGroupName.substring(0, updGroupName.length() - 1));
                }
                EventBus.getDefault().post(EvPatient.getSingleton());
                ToastUtils.showToast("分组成功");
                EventBus.getDefault().post(EvPatient.getSingleton());
                break;
            case UpdateRemarkManager.WHAT_UPDATEREMARK_SUCCEED: //医生修改病人备注
                // Both the label and middleVo take the edited text only after the server confirms.
                tvPatientNoteName.setText("(" + edPatientNoteNameText.getText().toString() + ")");
                middleVo.setRemarkName(edPatientNoteNameText.getText().toString());
                ToastUtils.showToast("修改备注成功");
                if (dialogWaiting.isShowing()) dialogWaiting.dismiss();
                EventBus.getDefault().post(EvPatient.getSingleton());
                break;
            default:
                super.onBack(what, obj, message, errorCode);
                if (dialogWaiting != null && dialogWaiting.isShowing()) {
                    dialogWaiting.dismiss();
                }
                break;
        }
    }

    /**
     * Splits the patient's group ids on commas and wraps a single id in a one-element array; for
     * example, ids "2,5" with groups 2=A and 5=B give "A,B", and each match is marked checked.
     */
    private void setGroupName() {
        String[] s;
        if (middleVo.getGroupIds().contains(",")) {
            s = middleVo.getGroupIds().split(",");
        } else {
            s = new String[1];
            s[0] = middleVo.getGroupIds();
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The outer loop runs over the patient's ids, so the label follows their order, not the
        // list's.
        for (String id : s) {
            for (AdvDocPatientGroup grouplist : groupAllList) {
                if (grouplist.getGroupId().equals(id)) {
                    grouplist.setCheck(true);
                    stringBuilder.append(grouplist.getGroupName()).append(",");
                }
            }
        }
        // With no id matching a group the label is left empty, so its hint 未分组 shows.
        tvGroupName.setText(stringBuilder.length() == 0 ? "" : stringBuilder.substring(0, stringBuilder.length() - 1));
    }

    @Override
    public void setOnSelectGroupsListener(View v, String ids, String names, int type) {
        selectGroupId = ids;
        // Clears the previous names so the builder holds only this selection.
        if (!TextUtils.isEmpty(updGroupName))
            updGroupName.delete(0, updGroupName.length());
        String[] ss = ids.split(",");
        // Names of the ticked groups are looked up in the dialog adapter's data in the order of
        // the ids. For example, ids "2,5" (or "2,5," with a new group) give "Name2,Name5,".
        for (String s : ss) {
            for (int j = 0; j < dialogSelectGroupsUpdate.getCommonAdapter().getmDatas().size(); j++) {
                if (s.equals(dialogSelectGroupsUpdate.getCommonAdapter().getmDatas().get(j).getGroupId()))
                    updGroupName.append(dialogSelectGroupsUpdate.getCommonAdapter().getmDatas().get(j).getGroupName()).append(",");
            }
        }
        if (type == 0) {
            //分组
            if (addGroupManager == null) {
                addGroupManager = new AddGroupManager(this);
            }
            addGroupName = names;
            // The add-group reply arrives as BaseManager.WHAT_SUCCEED and sends the group update
            // from there.
            addGroupManager.setData(mainApplication.getUser_2().getSysDocId(), names);
            addGroupManager.request();
        } else if (type == 1) {
            addGroupName = "";
            if (updateGroupManager == null) {
                updateGroupManager = new PatientUpdateGroupManager(this);
            }
            // Without a new group the ticked ids are sent as they are.
            updateGroupManager.setData1("" + mainApplication.getUser_2().getSysDocId(), "" + middleVo.getDuId(), ids, "" + middleVo.getUserId());
            updateGroupManager.request();
        }
        // Stays open until the group-update reply or a reply that falls to the default branch.
        dialogWaiting.show();
    }

    /**
     * Requests the doctor's groups by sysDocId; what the reply does depends on reqType.
     */
    private void setAllGroupManager() {
        if (allGroupManager == null)
            allGroupManager = new GroupListManager(this);
        allGroupManager.setData(mainApplication.getUser_2().getSysDocId() + "");
        allGroupManager.request();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Contacts remark) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkEvent(String remark) {
        middleVo.setRemark(remark);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the ended activity gets no more events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
