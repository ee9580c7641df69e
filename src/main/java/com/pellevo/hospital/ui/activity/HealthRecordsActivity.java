/*
 * Shows a patient's record: a header with disease, family history, past history and an editable
 * remark, above a list of treatment records. Loading is chained. setReload requests the archive
 * detail by the "str" extra. onBack stores the reply as docPatient and adds duId, remark name and
 * remark from the extras. initRecords then fills the header and requests the treatment list, which
 * onBack puts into the adapter. Saving the remark, opening the health-information screen and
 * adding a case all read docPatient, so they need the detail to have loaded. The remark is kept in
 * step with HealthInformationActivity through String events on the default EventBus.
 */
package com.pellevo.hospital.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.HealthRecordsAdapter;
import com.pellevo.hospital.net.manage.ArchivesDetailManager;
import com.pellevo.hospital.net.manage.ListUserTreatmentManageer;
import com.pellevo.hospital.net.manage.UpdateRemarkManager;
import com.pellevo.hospital.net.parameters.result.AdvDocPatient;
import com.pellevo.hospital.net.parameters.result.AdvDocPatientTreatment;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("Registered")
public class HealthRecordsActivity extends ActionBarCommonrTitle {

    @BindView(R.id.rclRecords)
    RecyclerView rclRecords;

    private ListUserTreatmentManageer treatmentManageer;
    private UpdateRemarkManager remarkManager;
    private HealthRecordsAdapter recordsAdapter;
    private Dialog dialogWaiting;
    private ArchivesDetailManager detailManager;
    /**
     * Found in the header layout by initHeadView, not bound by ButterKnife, since the header is
     * inflated separately from the activity layout.
     */
    TextView tvDisease;
    TextView tvMedicalHistory;
    TextView tvPastMedicalHistory;
    EditText etNote;
    /**
     * Null until the archive detail arrives in onBack. Its remark fields come from the launching
     * extras, not from the detail reply.
     */
    private AdvDocPatient docPatient;
    /**
     * One intent is reused for every image click, and its "imageurl" extra is overwritten before
     * each start.
     */
    private Intent intent;

    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Loading is switched off while the base class's onCreate runs and switched on again right
        // after.
        setShowLoading(false);
        super.onCreate(savedInstanceState);
        setShowLoading(true);
        setContentView(R.layout.activity_health_recorsd);
        setActionTtitle(R.string.health_records);
        showBack();
        ButterKnife.bind(this);
        showRightvView("保存");

        initVariables();
        setReload();

    }

    private void initVariables() {
        rclRecords.setLayoutManager(new LinearLayoutManager(this));
        recordsAdapter = new HealthRecordsAdapter();
        rclRecords.setAdapter(recordsAdapter);
        // The header views are created here, so tvDisease, tvMedicalHistory, tvPastMedicalHistory
        // and etNote exist before any reply can reach initRecords.
        recordsAdapter.addHeaderView(initHeadView());
        remarkManager = new UpdateRemarkManager(this);
        dialogWaiting = DialogUtils.createWaitingDialog(this);

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        findViewById(R.id.btnAdd).setOnClickListener(this);

        //病例图片点击事件
        intent = new Intent(this, EnlargePictureActivity.class);

        recordsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ivImage1:
                        intent.putExtra("imageurl", recordsAdapter.getData().get(position).getImg1());
                        startActivity(intent);
                        break;
                    case R.id.ivImage2:
                        intent.putExtra("imageurl", recordsAdapter.getData().get(position).getImg2());
                        startActivity(intent);
                        break;
                    case R.id.ivImage3:
                        intent.putExtra("imageurl", recordsAdapter.getData().get(position).getImg3());
                        startActivity(intent);
                        break;
                    // Taps on the date, disease text or image row open the record's detail screen,
                    // while each single image opens full size.
                    case R.id.llImages:
                    case R.id.tvDate:
                    case R.id.tvDisease:
                        healthRecordIntent(position);
                        break;
                }
            }
        });


    }

    public void healthRecordIntent(int position) {
        Bundle bundleCases = new Bundle();
        // Passes the tapped AdvDocPatientTreatment itself as "data". The add-case button instead
        // passes only the patient id under "add".
        bundleCases.putSerializable("data", recordsAdapter.getData().get(position));
        ActivityUtile.startActivityCommonResult(this, ActivityCassesInfo.class, bundleCases);
    }

    private View initHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_health_recorsd_head, null);
        tvDisease = headView.findViewById(R.id.tvDisease);
        tvMedicalHistory = headView.findViewById(R.id.tvMedicalHistory);
        tvPastMedicalHistory = headView.findViewById(R.id.tvPastMedicalHistory);
        etNote = headView.findViewById(R.id.etNote);
        // The activity itself is the listener, as for btnAdd. The click is handled by the bbHealth
        // case in OnItemClick.
        headView.findViewById(R.id.bbHealth).setOnClickListener(this);
        return headView;
    }

    @Override
    protected void setReload() {
        // The extras must contain "str", the key the detail request is made with; getExtras() is
        // not null-checked.
        bundle = getIntent().getExtras();
        if (detailManager == null) {
            detailManager = new ArchivesDetailManager(this);
        }
        detailManager.setData(bundle.getString("str"));
        detailManager.request();
    }

    @Override
    public void onBack(int what, Object bean, String message, String errorCode) {
        switch (what) {
            // treatment list loaded
            case BaseManager.WHAT_SUCCEED:
                // Replaces the whole list, so both the first load and a reload after
                // onActivityResult show fresh data.
                recordsAdapter.setNewData((List<AdvDocPatientTreatment>) bean);
                break;
            // remark update succeeded
            case UpdateRemarkManager.WHAT_UPDATEREMARK_SUCCEED:
                // Stores the saved text only after the server confirms, so a failed save leaves
                // docPatient's remark unchanged.
                docPatient.setRemarks(etNote.getText().toString());
                ToastUtils.showToast("保存成功");
                break;
            // archive detail loaded
            case ArchivesDetailManager.WHAT_ARCHIVES_SOUCCE:
                showWait();
                // The reply's duId, remark name and remark are overwritten with the values from
                // the launching extras.
                docPatient = (AdvDocPatient) bean;
                docPatient.setDuId(bundle.getString("duId"));
                docPatient.setRemarkName(bundle.getString("remarkName"));
                docPatient.setRemarks(bundle.getString("remark"));
                initRecords();
                break;
            default:
                super.onBack(what, bean, message, errorCode);
                break;
        }
        if (dialogWaiting != null && dialogWaiting.isShowing()) dialogWaiting.dismiss();
    }

    private void initRecords() {
        // Each header field falls back to "无" when StringUtil.isStringNull reports it empty; the
        // remark is shown as is.
        tvDisease.setText(StringUtil.isStringNull(docPatient.getBeIll()) ? "无" : docPatient.getBeIll());
        tvMedicalHistory.setText(StringUtil.isStringNull(docPatient.getFamilyHistory()) ? "无" : docPatient.getFamilyHistory());
        tvPastMedicalHistory.setText(StringUtil.isStringNull(docPatient.getPastHistory()) ? "无" : docPatient.getPastHistory());
        etNote.setText(docPatient.getRemarks());
        treatmentManageer = new ListUserTreatmentManageer(this);
        // The treatment list is keyed by the archive's numeric id turned into a String, e.g. id 42
        // is sent as "42".
        treatmentManageer.setData(String.valueOf(docPatient.getId()));
        treatmentManageer.request();
    }

    @Override
    protected void OnItemClick(int v) {
        switch (v) {
            case R.id.bar_btn_tv:
                if (TextUtils.isEmpty(etNote.getText().toString())) {
                    ToastUtils.showToast("请输入备注详情");
                    return;
                }
                updateRemark();
                break;
            case R.id.bbHealth:
                // A local bundle that hides the extras field. The health screen gets the whole
                // docPatient under "data".
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", docPatient);
                // That screen edits the same remark and posts the saved one back on destroy.
                ActivityUtile.startActivityCommon(this, HealthInformationActivity.class, bundle);
                break;
            case R.id.btnAdd:
                Bundle bundles = new Bundle();
                // Adding a case sends only the patient id. The list reloads through
                // onActivityResult when that screen's result comes back with request code 1 and
                // RESULT_OK.
                bundles.putInt("add", docPatient.getId());
                ActivityUtile.startActivityCommonResult(this, ActivityCassesInfo.class, bundles);
                break;
            default:
                super.OnItemClick(v);
                break;
        }
    }

    private void updateRemark() {
        if (remarkManager == null) {
            remarkManager = new UpdateRemarkManager(this);
        }
        // Sends the box's current text. docPatient keeps the old remark until the success code
        // arrives.
        remarkManager.setData2(docPatient.getDuId(), docPatient.getRemarkName(), etNote.getText().toString());
        remarkManager.request();
        dialogWaiting.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before posting keeps this activity from receiving its own remark event.
        EventBus.getDefault().unregister(this);
        // docPatient is still null if the screen closes before the detail reply, and then nothing
        // is posted.
        if (docPatient != null) {
            EventBus.getDefault().post(docPatient.getRemarks());
        }
    }

    /**
     * Receives, on the main thread, every String posted to the default bus, including the saved
     * remark from HealthInformationActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkEvent(String remark) {
        // Assumes docPatient is already set. That holds when the event comes back from the health
        // screen, which was opened with docPatient.
        docPatient.setRemarks(remark);
        etNote.setText(remark);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK reloads the treatment list. Other results, including
        // a cancelled case screen, change nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            treatmentManageer = new ListUserTreatmentManageer(this);
            treatmentManageer.setData(String.valueOf(docPatient.getId()));
            treatmentManageer.request();
            dialogWaiting.show();
        }
    }
}
