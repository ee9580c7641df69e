/*
 * Shows one patient's health profile from the serialized AdvDocPatient passed under "data", and
 * lets the user edit and save its remark. The title-bar save button checks that the remark box is
 * not empty. UpdateRemarkManager then sends the text with the patient's duId and remark name while
 * a waiting dialog shows. onBack copies the text into docPatient only on the success code, so
 * docPatient always holds the last saved remark. On destroy that saved remark is posted on the
 * default EventBus for the screen that opened this one.
 */
package com.pellevo.hospital.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.manage.UpdateRemarkManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatient;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
public class HealthInformationActivity extends ActionBarCommonrTitle {

    @BindView(R.id.edDisease)
    TextView edDisease;
    @BindView(R.id.tvMaritalStatus)
    TextView tvMaritalStatus;
    @BindView(R.id.tvFertilityStatus)
    TextView tvFertilityStatus;
    @BindView(R.id.tvSurgicalTrauma)
    TextView tvSurgicalTrauma;
    @BindView(R.id.tvFamilyHistory)
    TextView tvFamilyHistory;
    @BindView(R.id.tvPreviousHistory)
    TextView tvPreviousHistory;
    @BindView(R.id.tvAllergy)
    TextView tvAllergy;
    @BindView(R.id.tvDrugllergy)
    TextView tvDrugllergy;
    @BindView(R.id.tvPersonalHabits)
    TextView tvPersonalHabits;
    @BindView(R.id.tvHeight)
    TextView tvHeight;
    @BindView(R.id.tvWeight)
    TextView tvWeight;
    @BindView(R.id.etRemark)
    EditText etRemark;

    /**
     * Created lazily on the first save and reused for later saves.
     */
    private UpdateRemarkManager remarkManager;
    /**
     * Built in onCreate after the views are bound. updateRemark shows it and onBack dismisses it.
     */
    private Dialog dialogWaiting;
    /**
     * Source of every displayed field and of the duId and remark name sent on save. Its remark
     * changes only after a successful save.
     */
    private AdvDocPatient docPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_informatio);
        setActionTtitle(R.string.health_information);
        showBack();
        showRightvView("保存");
        // Binding must come after setContentView, since ButterKnife looks the views up in the
        // inflated layout. It must also come before initVariables, which writes to those views.
        ButterKnife.bind(this);
        initVariables();
        dialogWaiting = DialogUtils.createWaitingDialog(this);
    }

    private void initVariables() {
        // getExtras() is used without a null check, so the screen must be started with a bundle. A
        // missing "data" entry leaves docPatient null, and every view keeps its layout text.
        docPatient = (AdvDocPatient) getIntent().getExtras().getSerializable("data");
        if (docPatient != null) {
            // The remark is set as is, without the "无" fallback, so an empty remark leaves the box
            // empty for typing.
            etRemark.setText(docPatient.getRemarks());
            // Each field shows "无" when StringUtil.isStringNull reports it empty. Otherwise weight
            // and height get a unit suffix, e.g. a weight of "65" shows as "65kg".
            tvWeight.setText(!StringUtil.isStringNull(docPatient.getUserWeight()) ? docPatient.getUserWeight() + "kg" : "无");
            tvHeight.setText(!StringUtil.isStringNull(docPatient.getUserHeight()) ? docPatient.getUserHeight() + "cm" : "无");
            tvPersonalHabits.setText(!StringUtil.isStringNull(docPatient.getLivingHabit()) ? docPatient.getLivingHabit() : "无");
            tvDrugllergy.setText(!StringUtil.isStringNull(docPatient.getAllergicDrug()) ? docPatient.getAllergicDrug() : "无");
            tvAllergy.setText(!StringUtil.isStringNull(docPatient.getAllergicOther()) ? docPatient.getAllergicOther() : "无");
            tvFamilyHistory.setText(!StringUtil.isStringNull(docPatient.getFamilyHistory()) ? docPatient.getFamilyHistory() : "无");
            tvPreviousHistory.setText(!StringUtil.isStringNull(docPatient.getPastHistory()) ? docPatient.getPastHistory() : "无");
            edDisease.setText(!StringUtil.isStringNull(docPatient.getBeIll()) ? docPatient.getBeIll() : "无");
            tvMaritalStatus.setText(!StringUtil.isStringNull(docPatient.getUserMarriage()) ? docPatient.getUserMarriage() : "无");
            tvFertilityStatus.setText(!StringUtil.isStringNull(docPatient.getUserFertility()) ? docPatient.getUserFertility() : "无");
            tvSurgicalTrauma.setText(!StringUtil.isStringNull(docPatient.getSurgery()) ? docPatient.getSurgery() : "无");
        }
    }

    @Override
    protected void OnItemClick(int v) {
        switch (v) {
            case R.id.bar_btn_tv:
                // An empty remark is refused with a toast, and no request is sent.
                if (TextUtils.isEmpty(etRemark.getText().toString())) {
                    ToastUtils.showToast("请输入备注详情");
                    return;
                }
                updateRemark();
                break;
            default:
                // Other ids, such as the back button, go to the base class.
                super.OnItemClick(v);
                break;
        }
    }

    private void updateRemark() {
        if (remarkManager == null) {
            remarkManager = new UpdateRemarkManager(this);
        }
        // Sends the box's current text rather than docPatient's stored remark. docPatient is only
        // updated when the success code arrives in onBack.
        remarkManager.setData2(docPatient.getDuId(), docPatient.getRemarkName(), etRemark.getText().toString());
        remarkManager.request();
        dialogWaiting.show();
    }

    @Override
    public void onBack(int what, Object bean, String message, String errorCode) {
        switch (what) {
            // remark update succeeded
            case UpdateRemarkManager.WHAT_UPDATEREMARK_SUCCEED:
                docPatient.setRemarks(etRemark.getText().toString());
                ToastUtils.showToast("备注保存成功");
                break;
            default:
                super.onBack(what, bean, message, errorCode);
                break;
        }

        // Runs after every result, so any reply closes the waiting dialog, including errors passed
        // to the base class.
        if (dialogWaiting != null && dialogWaiting.isShowing()) dialogWaiting.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts the saved remark (not unsaved text in the box) as a String event;
        // HealthRecordsActivity.onRemarkEvent picks it up.
        EventBus.getDefault().post(docPatient.getRemarks());
    }
}
