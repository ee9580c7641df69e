/*
 * Inflates a new-messages layout, finds its RecyclerView and SwipeRefreshLayout by id, and sets up
 * the list with a vertical LinearLayoutManager, a divider decoration and mPatientsMessageAdapter.
 */
package com.pellevo.hospital.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.application.MainApplication;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter.PatientsMessageAdapter;
import com.pellevo.hospital.base.BaseFragment;

/**
 * 新的消息
 */
public class NewMessageFragment extends BaseFragment {

    private PatientsMessageAdapter mPatientsMessageAdapter;//消息适配器

    private RecyclerView mRclList;
    private SwipeRefreshLayout mSwRefresh;

    public NewMessageFragment() {

    }

    @SuppressLint("ValidFragment")
    public NewMessageFragment(MainApplication mainApplication) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // container; the framework attaches the returned view itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_new_message, null);
        initVariables(view);
        return view;
    }

    /**
     * 初始化变量
     */
    private void initVariables(View view) {
        // Views are found by hand with findViewById and casts, not ButterKnife, so there is no
        // Unbinder to release in onDestroyView.
        mRclList = (RecyclerView) view.findViewById(R.id.rclList);
        mSwRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swRefresh);

        mRclList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRclList.addItemDecoration(new RecyclerViewItemDecoration(getActivity()));

        mRclList.setAdapter(mPatientsMessageAdapter);
    }
}
