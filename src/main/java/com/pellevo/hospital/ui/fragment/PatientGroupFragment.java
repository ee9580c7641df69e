/*
 * A patient grouping screen that inflates its layout and binds an edit label, an add label and an
 * ExpandableListView through ButterKnife. The binding made in onCreateView is released in
 * onDestroyView, which sets the three view fields back to null.
 */
package com.pellevo.hospital.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.application.MainApplication;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BaseFragment;

/**
 * 患者分组
 */
public class PatientGroupFragment extends BaseFragment {

    @BindView(R.id.tvEditGroup)
    TextView tvEditGroup;

    @BindView(R.id.tvAddGroup)
    TextView tvAddGroup;

    @BindView(R.id.exListGroup)
    ExpandableListView exListGroup;
    Unbinder unbinder;

    public PatientGroupFragment() {

    }

    @SuppressLint("ValidFragment")
    public PatientGroupFragment(MainApplication mainApplication) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vi= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_patient_group, null);
        // unbinder must be set here, before onDestroyView runs, because onDestroyView calls unbind
        // on it.
        unbinder = ButterKnife.bind(this, vi);
        initExpandableListView();
        return vi;
    }

    private void initExpandableListView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
