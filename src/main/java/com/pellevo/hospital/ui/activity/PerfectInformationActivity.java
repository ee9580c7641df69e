/*
 * Collects a doctor's name, hospital, department and title, prefilled from the signed-in user, and
 * submits them for authentication before opening DoctorAuthenticationActivity. Creation fires the
 * department list request, and onBack stores the answer. Tapping the department field opens
 * DepartmentActivity only once that list is non-empty, and its result under request code 1 sets
 * deptCode and the shown name. The title comes from a dialog whose dismissal copies its value into
 * docTitle. Next validates the four fields, sends them with the user's sysDocId and shows a
 * waiting dialog, and a success callback forwards the entered values.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.bean.SysGbDept;
import com.pellevo.hospital.net.manage.DepartmentDataManager;
import com.pellevo.hospital.net.manage.DoctorAuthenticationManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogDoctorGrade;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/**
 * 完善信息
 */

public class PerfectInformationActivity extends ActionBarCommonrTitle {

    private Dialog dialog;
    private DepartmentDataManager departmentDataManager;
    private DoctorAuthenticationManager authenticationManager;
    /**
     * Null until the department request answers; the department picker stays closed while this is
     * null or empty.
     */
    private List<SysGbDept> gbDeptList;//科室列表

    @BindView(R.id.et_doctorname)
    EditText etDoctorname;
    @BindView(R.id.et_hospitalname)
    EditText etHospitalname;
    @BindView(R.id.tv_doctort_department)
    TextView tvDoctortDepartment;
    @BindView(R.id.tv_doctortgrade)
    TextView tvDoctortgrade;
    @BindView(R.id.bt_next)
    Button btNext;

    private DialogDoctorGrade dialogDoctorGrade; //职称
    /**
     * deptCode and docTitle are what gets sent and forwarded; they start from the saved profile
     * and change only through the picker result or the grade dialog, while deptName is only
     * displayed.
     */
    private String deptCode;
    private String deptName;
    private String docTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set while the base class's onCreate
        // runs.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.doctort_department);
        initVariables();
    }

    /**
     * 初始化变量
     */
    private void initVariables(){
        dialog = DialogUtils.createWaitingDialog(this);
        authenticationManager = new DoctorAuthenticationManager(this);
        departmentDataManager = new DepartmentDataManager(this);
        departmentDataManager.request();

        dialogDoctorGrade = new DialogDoctorGrade(this, 0);
        // Every dismissal copies the dialog's current grade into both docTitle and the label, so
        // the shown title and the sent title stay equal.
        dialogDoctorGrade.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                docTitle = dialogDoctorGrade.getDoctorGrade();
                tvDoctortgrade.setText(docTitle);
            }
        });
        setData();
    }

    /**
     * 自动填充信息
     */
    private void setData(){
        // With no stored user the fields stay empty and deptCode and docTitle stay null until
        // picked; getStringNull wraps only the shown texts, not the two stored values.
        if(mainApplication.getUser_2() != null){
            etDoctorname.setText(StringUtil.getStringNull(mainApplication.getUser_2().docName));
            etHospitalname.setText(StringUtil.getStringNull(mainApplication.getUser_2().hosName));
            tvDoctortDepartment.setText(StringUtil.getStringNull(mainApplication.getUser_2().deptName));
            tvDoctortgrade.setText(StringUtil.getStringNull(mainApplication.getUser_2().docTitle));
            deptCode = mainApplication.getUser_2().deptCode;
            docTitle = mainApplication.getUser_2().docTitle;
        }
    }

    @OnClick(R.id.tv_doctort_department)
    void setTvDoctortDepartment(){
        // A null or empty list, for example before the request has answered, shows the network
        // error toast instead of opening the picker.
        if(gbDeptList != null && gbDeptList.size() > 0){
            startActivityForResult(new Intent(this,DepartmentActivity.class), 1);
        }else{
            ToastUtils.showToast(R.string.toast_network_error);
        }
    }

    @OnClick(R.id.tv_doctortgrade)
    void setTvDoctortgrade(){
        dialogDoctorGrade.show();
    }

    @OnClick(R.id.bt_next)
    void setBtNext(){
        // Name and hospital are checked after trimming, so whitespace-only input is rejected;
        // department and title are checked only on the labels' text.
        if(etDoctorname.getText().toString().trim().length() == 0){
            ToastUtils.showToast("请输入姓名");
            return;
        }
        if(etHospitalname.getText().toString().trim().length() == 0){
            ToastUtils.showToast("请输入医院名称");
            return;
        }
        if(TextUtils.isEmpty(tvDoctortDepartment.getText().toString())){
            ToastUtils.showToast("请选择科室");
            return;
        }
        if(TextUtils.isEmpty(tvDoctortgrade.getText().toString())){
            ToastUtils.showToast("请选择医生职称");
            return;
        }
        // sysDocId is sent as a string with the untrimmed entered texts, deptCode and docTitle;
        // the last seven arguments are empty strings.
        SysDocVo user = mainApplication.getUser_2();
        authenticationManager.setData(user.sysDocId+"", etDoctorname.getText().toString(),etHospitalname.getText().toString(),
                deptCode, docTitle,"","","","","","","");
        authenticationManager.request();
        // Shown after the request starts; onBack dismisses it first, whatever the result code.
        dialog.show();
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        dialog.dismiss();
        switch (what){
            case DepartmentDataManager.WHAT_GET_CODE_SOUCCE://科室列表
                showWait();
                gbDeptList = (List<SysGbDept>)object;
                break;
            // On what == BaseManager.WHAT_SUCCEED, the entered names, deptCode and docTitle are handed on to
            // DoctorAuthenticationActivity.
            case BaseManager.WHAT_SUCCEED:
                // The texts are read from the fields again here, so edits made while the request
                // ran are what gets forwarded.
                Bundle bundle = new Bundle();
                bundle.putString("hosName",etHospitalname.getText().toString());
                bundle.putString("deptCode", deptCode);
                bundle.putString("docName",etDoctorname.getText().toString());
                bundle.putString("docTitle",docTitle);
                ActivityUtile.startActivityCommon(this,DoctorAuthenticationActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {//回调
        if(requestCode==1 && resultCode==RESULT_OK){
            SysGbDept dept = (SysGbDept)data.getSerializableExtra("data_return");
            if(dept != null){
                deptCode =  dept.getDeptCode();
                deptName = dept.getDeptName();
                tvDoctortDepartment.setText(deptName);
            }
        }
    }
}
