/*
 * Screen where the doctor views, adds, renames and deletes patient groups. At start it requests
 * the group list for the signed-in doctor's id. Add, rename and delete each go through a dialog,
 * and each confirm callback sends the matching manager request and shows a waiting dialog. Every
 * reply arrives in onBack, which picks the case by result code and updates the adapter rows in
 * place. The id of the group being renamed or deleted is kept in a field until its reply comes
 * back, and closing the screen posts an event on the default EventBus.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.GroupManagementAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.bean.eventbusbean.EvPatient;
import com.pellevo.hospital.net.manage.AddGroupManager;
import com.pellevo.hospital.net.manage.DeleteGroupManager;
import com.pellevo.hospital.net.manage.GroupListManager;
import com.pellevo.hospital.net.manage.UpdateGroupManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNewUpdGroup;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：分组管理
 * <p>
 */

public class GroupManagementActivity extends ActionBarCommonrTitle implements GroupManagementAdapter.onGroupnameListener
        , DialogNewUpdGroup.OnConfirmListener, DialogNormal.DialogInterface {

    @BindView(R.id.rl_groupment)
    RecyclerView rlGroupment;
    @BindView(R.id.ll_addgroup)
    LinearLayout llAddgroup;
    private GroupListManager allGroupManager;
    private AddGroupManager addGroupManager;
    private GroupManagementAdapter managementAdapter;
    private DialogNewUpdGroup dialogNewGroup;
    private Dialog dialogWaiting;
    private DialogNewUpdGroup dialogUpdGroup;
    private Dialog dialogDele;
    private DeleteGroupManager deleteGroupManager;
    private UpdateGroupManager updateGroupManager;
    /**
     * Set by the rename confirm callback and read when the rename reply arrives, to find which row
     * to replace.
     */
    private String updategroupId;
    /**
     * Set when the delete dialog opens; onConfirm sends it, and the delete reply uses it to find
     * which rows to remove.
     */
    private String delgroupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowLoading(true);
        setContentView(R.layout.activity_group_management);
        setActionTtitle(R.string.grouping_nameger_title);
        showBack();
        ButterKnife.bind(this);
        initVariables();
    }

    private void initVariables() {
        if (dialogWaiting==null){
            dialogWaiting= DialogUtils.createWaitingDialog(this);
        }
        if (allGroupManager==null){
            allGroupManager=new GroupListManager(this);
        }
        // Appending "" turns the numeric doctor id into the String this request takes.
        allGroupManager.setData(mainApplication.getUser_2().getSysDocId()+"");
        allGroupManager.request();
        // Only the layout and dividers are set here; the adapter is attached once the list reply
        // arrives.
        rlGroupment.setLayoutManager(new LinearLayoutManager(this));
        rlGroupment.addItemDecoration(new RecyclerViewItemDecoration(this));
    }

    @OnClick(R.id.ll_addgroup)
    public void onViewClicked() {
        // The add dialog is created on first click and reused afterwards, with this activity
        // handling its confirm.
        if (dialogNewGroup==null){
            dialogNewGroup=new DialogNewUpdGroup(this, 1);
            dialogNewGroup.setConfirmListener(this);
        }
        dialogNewGroup.show();
    }

    @Override
    public void onBack(int what, Object obj, String message, String errorCode) {
        // Dismissed for every reply, including codes passed on to the base class.
        dialogWaiting.dismiss();
        switch (what){
            case GroupListManager.WHAT_GROUPLIST_SOUCCE://分组列表
                showWait();
                // Each list reply builds a new adapter and replaces the old one, so earlier rows
                // are dropped.
                managementAdapter=new GroupManagementAdapter(R.layout.item_groupmanagement,((List<AdvDocPatientGroup>)obj));
                managementAdapter.setGroupnameListener(this);
                rlGroupment.setAdapter(managementAdapter);
                break;
            case BaseManager.WHAT_SUCCEED://新增分组
                ToastUtils.showToast("添加分组成功");
                AdvDocPatientGroup patientGroup= (AdvDocPatientGroup) obj;
                // A newly added group goes to position 1, the top of the list under the fixed
                // default group, which the adapter takes to be row 0.
                managementAdapter.addData(1 ,patientGroup);
                break;
            case UpdateGroupManager.WHAT_GET_UPDATEGROUP_SOUCCE://修改分组
                ToastUtils.showToast("修改分组成功");
                AdvDocPatientGroup patient= (AdvDocPatientGroup) obj;
                // Scans every row rather than stopping at the first match, replacing each row
                // whose group id equals the stored id with the returned group.
                for (int i=0;i<managementAdapter.getData().size();i++){
                    if (updategroupId.equals(managementAdapter.getItem(i).getGroupId())){
                        managementAdapter.setData(i,patient);
                    }
                }
                break;
            case DeleteGroupManager.WHAT_GET_DELETEGROUP_SOUCCE://删除分组
                ToastUtils.showToast("删除分组成功");
                // Removes rows whose group id equals the id stored when the delete dialog was
                // opened.
                for (int i=0;i<managementAdapter.getData().size();i++){
                    if (delgroupId.equals(managementAdapter.getItem(i).getGroupId())){
                        managementAdapter.remove(i);
                    }
                }
                break;
            // Codes not handled here, such as failures, go to the base class.
            default:super.onBack(what,obj,message,errorCode);
                break;
        }
    }

    @Override
    public void setOnConfirmListener(String groupName) {//新增组名
        if (addGroupManager==null){
            addGroupManager=new AddGroupManager(this);
        }
        // Unlike the other requests in this class, the doctor id is passed here without conversion
        // to a String.
        addGroupManager.setData(mainApplication.getUser_2().getSysDocId() , groupName);
        addGroupManager.request();
        dialogWaiting.show();
        // The add dialog closes as soon as the request is sent; the new row appears only when the
        // success reply arrives.
        dialogNewGroup.dismiss();
    }

    @Override
    public void setOnConfirmListener(String groupName, String groupId) {//修改组名
        if (updateGroupManager==null){
            updateGroupManager=new UpdateGroupManager(this);
        }
        updateGroupManager.setData(mainApplication.getUser_2().getSysDocId()+"" ,groupName, groupId);
        updateGroupManager.request();
        dialogUpdGroup.dismiss();
        dialogWaiting.show();
        // Remembered so the rename reply can find the row to replace.
        updategroupId=groupId;
    }
//item中修改分组名称
    @Override
    public void setOnGroupnameListener(String groupName, String groupId) {
        // The rename dialog is also created once and reused for every row.
        if (dialogUpdGroup==null){
            dialogUpdGroup=new DialogNewUpdGroup(this,2);
            dialogUpdGroup.setConfirmListener(this);
        }
        dialogUpdGroup.show();
        // Fills the dialog with the tapped row's current name and id, so the rename confirm can
        // send that id.
        dialogUpdGroup.setEdittext(groupName,groupId);
    }

    @Override
    public void setOnDelGroupLIstener(String groupId) {
        if (dialogDele==null){
            // Built once with this activity as its callback, so pressing confirm lands in
            // onConfirm.
            dialogDele =  DialogUtils.normalDialog(this ,"删除该分组",this);
        }
        dialogDele.show();
        // The id is kept in a field rather than given to the dialog; onConfirm reads it from here.
        delgroupId=groupId;
    }

    @Override
    public void onConfirm(Object obj) {
        if (deleteGroupManager==null){
            deleteGroupManager=new DeleteGroupManager(this);
        }
        deleteGroupManager.setData(mainApplication.getUser_2().getSysDocId()+"", delgroupId);
        deleteGroupManager.request();
        dialogDele.dismiss();
        dialogWaiting.show();
    }

    @Override
    public void onCancel(Object obj) {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the EvPatient singleton each time the screen closes, whether or not any group was
        // changed, so EvPatient subscribers are notified.
        EventBus.getDefault().post(EvPatient.getSingleton());
    }
}
