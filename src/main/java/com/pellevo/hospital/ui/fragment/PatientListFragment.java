/*
 * Shows a fixed patient-list layout and holds no state. The one-argument constructor keeps nothing
 * from its MainApplication, and the view is inflated without a parent, so the fragment manager
 * attaches it.
 */
package com.pellevo.hospital.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.application.MainApplication;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BaseFragment;

public class PatientListFragment extends BaseFragment {
    public PatientListFragment() {

    }

    @SuppressLint("ValidFragment")
    public PatientListFragment(MainApplication mainApplication) {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_patient_list, null);
    }
}
