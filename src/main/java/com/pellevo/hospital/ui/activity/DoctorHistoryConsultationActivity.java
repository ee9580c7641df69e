/*
 * Shows the consultation history between one doctor and one patient and opens a chosen
 * consultation in the chat screen. onCreate keeps the Intent extras and asks
 * DoctorHistoryConsultationManager for the list, using the docId and userId found there. The
 * result comes back through onBack, which on success fills the ListView through a fresh adapter.
 * Tapping a row passes that consultation and history flags to ChatActivity. setReload must run
 * after initView, because it reads the stored extras.
 */
package com.pellevo.hospital.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.DoctorHistoryConsultationAdapter;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.datavo.ConsultListVo;
import com.pellevo.hospital.net.manage.DoctorHistoryConsultationManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.utile.ActivityUtile;

/**
 * 医生端历史咨询
 */
@SuppressLint("Registered")
public class DoctorHistoryConsultationActivity extends ActionBarCommonrTitle {
    @BindView(R.id.lvConsult)
    ListView lvConsult;
    /**
     * Replaced on every successful response; item clicks read from it, so it is null until the
     * first list arrives.
     */
    private DoctorHistoryConsultationAdapter mConsultationAdapter;
    /**
     * Created lazily on the first setReload and reused for later reloads.
     */
    private DoctorHistoryConsultationManager mConsultationManager;
    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_history_consultation);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle("历史咨询");
        initView();
        setReload();
    }


    private void initView() {
        mBundle = getIntent().getExtras();
    }


    @Override
    public void onBack(int what, Object data, String message, String errorCode) {
        // Only a success result is handled here; any other result, with its message and error
        // code, goes to the base class.
        if (what == BaseManager.WHAT_SUCCEED) {
            showWait();
            setConsult((ConsultListVo)data);
        } else {
            super.onBack(what, data, message, errorCode);
        }
    }

    @Override
    protected void setReload() {
        if (mConsultationManager == null) {
            mConsultationManager = new DoctorHistoryConsultationManager(this);
        }
        // Bundle.getInt returns 0 for a missing key, so absent ids are sent as 0; a null extras
        // bundle would throw here instead.
        mConsultationManager.setData(mBundle.getInt("docId"), mBundle.getInt("userId"));
        mConsultationManager.request();
    }

    private void setConsult(ConsultListVo vo) {
        mConsultationAdapter = new DoctorHistoryConsultationAdapter(this, vo.obj.list);
        lvConsult.setAdapter(mConsultationAdapter);
    }

    @OnItemClick(R.id.lvConsult)
    void setLvConsult(int position) {
        Bundle bundle = new Bundle();
        // The cast relies on the adapter holding AdvConsultVo items built from vo.obj.list.
        AdvConsultVo info = (AdvConsultVo) mConsultationAdapter.getItem(position);
        bundle.putSerializable("consult", info);
        bundle.putString("consultName", info.getPatientName());
        bundle.putString("isHistory", "1");
        bundle.putString("his", "his");
        ActivityUtile.startActivityCommon(this, ChatActivity.class, bundle);

    }


}
