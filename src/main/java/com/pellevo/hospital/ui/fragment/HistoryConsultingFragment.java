/*
 * Shows a doctor's history consultations in a pull-to-refresh list and opens a chat screen for a
 * tapped entry. A fetch through ConsultListManager starts on resume, on becoming visible, or on a
 * pull. It needs a MainApplication with a logged-in user. The result comes back through onBack,
 * which stops the spinner, fills the adapter, switches between list and empty text, and posts the
 * list on EventBus. View fields are null before onCreateView and after onDestroyView, so the
 * callback checks them first.
 */
package com.pellevo.hospital.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.common.application.MainApplication;
import com.common.net.net.BaseManager;
import com.common.net.net.RequestBack;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.listadapter.ConsultingAdapter;
import com.pellevo.hospital.base.BaseFragment;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.datavo.ConsultListVo;
import com.pellevo.hospital.net.manage.ConsultListManager;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryConsultingFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, RequestBack {

    @BindView(R.id.lv_consult)
    ListView lvConsult;
    @BindView(R.id.swipe_ly)
    SwipeRefreshLayout swipeLy;
    @BindView(R.id.tvConsultNull)
    TextView tvConsultNull;
    Unbinder unbinder;
    private ConsultListManager consultListManager;
    private List<AdvConsultVo> consultVoList;
    ConsultingAdapter consultingAdapter;
    private MainApplication mainApplication;


    public HistoryConsultingFragment() {

    }

    @SuppressLint("ValidFragment")
    public HistoryConsultingFragment(MainApplication mainApplication) {
        // Only this constructor sets mainApplication, so a fragment made with the no-argument
        // constructor never sends a request.
        this.mainApplication = mainApplication;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View  view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_history_consulting, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapter starts with this empty list, so the list shows no rows until setConsult
        // replaces it.
        consultVoList = new ArrayList<>();
        swipeLy.setOnRefreshListener(this);
        swipeLy.setColorSchemeResources(R.color.orange);
        consultingAdapter = new ConsultingAdapter(getActivity(), consultVoList);
        lvConsult.setAdapter(consultingAdapter);
        return view;
    }


    @Override
    public void onBack(int what, Object result, String msg, String code) {
        // The callback can arrive after unbind has set swipeLy to null, or before the view exists.
        if(swipeLy!=null) {
            swipeLy.setRefreshing(false);
        }
        // 300: success, 201: no network, 301: request failed
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                ConsultListVo consultLisVo = (ConsultListVo) result;
                if (consultLisVo != null) {
                    // tvConsultNull is null when no view is bound, which also means the adapter
                    // may not exist yet, so the list is left alone and only the event is posted.
                    if (tvConsultNull != null) {
                        setConsult(consultLisVo);
                    }
                    // Subscribers get the result even when this fragment's view is gone.
                    EventBus.getDefault().post(consultLisVo);
                }
                break;


            case BaseManager.WHAT_NET_FAILED:
                ToastUtils.showToast(R.string.toast_network_error);
                break;

            case BaseManager.WHAT_FAILED:
                ToastUtils.showToast(msg);
                break;


        }

    }


    private void setConsult(ConsultListVo consultLisVo) {
        // The adapter's list is replaced by the response's obj.list rather than appended to, so
        // each fetch shows only the latest result.
        consultingAdapter.setConsultVoList(consultLisVo.obj.list);
        consultingAdapter.notifyDataSetChanged();
        // With zero items, the whole refresh layout is hidden and only the empty text shows, so
        // later fetches come from onResume or visibility changes.
        if (consultingAdapter.getCount() == 0) {
            tvConsultNull.setVisibility(View.VISIBLE);
            swipeLy.setVisibility(View.GONE);
        } else {
            tvConsultNull.setVisibility(View.GONE);
            swipeLy.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // This can run before onCreateView, and the guard in onBack covers that case.
            getnetConstultList();
        }
    }


    @OnItemClick(R.id.lv_consult)
    void setLvConsult(int position) {
        Bundle bundle = new Bundle();
        // The position is used directly as the adapter index, since the list has no header rows.
        AdvConsultVo advConsultVo = (AdvConsultVo) consultingAdapter.getItem(position);

        bundle.putSerializable("consult", advConsultVo);
        bundle.putString("consultName", advConsultVo.getPatientName());
        // The chat screen receives the "his" key alongside the consult object and patient name.
        bundle.putString("his", "his");

        ActivityUtile.startActivityCommon(getActivity(), ChatActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, which is what onBack guards against.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a visible fragment, this and setUserVisibleHint can each start a request.
        getnetConstultList();
    }


    @Override
    public void onRefresh() {
        getnetConstultList();
    }


    public void getnetConstultList() {
        // The manager is created on first use and then reused, with new parameters set for each
        // request.
        if (consultListManager == null) {
            consultListManager = new ConsultListManager(this);
        }
        // Without an application or user, no request is sent and the list keeps its contents.
        if (mainApplication != null && mainApplication.getUser_2() != null) {
            // list type 2: history consultations
            consultListManager.setData(mainApplication.getUser_2().sysDocId, 2);
            consultListManager.request();
        }
    }


}
