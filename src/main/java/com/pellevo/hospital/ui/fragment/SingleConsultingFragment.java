/*
 * Lists the doctor's consultations in a ListView with pull-to-refresh, and opens a consultation's
 * details when a row is tapped. getNetConsultList sends one ConsultListManager request with the
 * doctor id and 1. It runs on resume, on refresh and whenever the fragment becomes visible to the
 * user. onBack stops the spinner and shows failures as toasts. On success it fills the adapter,
 * switches the empty text and posts the result on EventBus. Without a MainApplication, as with the
 * no-argument constructor, no request is sent.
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
import com.pellevo.hospital.adpter.listadapter.SingleconsultingAdapter;
import com.pellevo.hospital.base.BaseFragment;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.datavo.ConsultListVo;
import com.pellevo.hospital.net.manage.ConsultListManager;
import com.pellevo.hospital.ui.activity.ConsultationDetailsActivity;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SingleConsultingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RequestBack {

    Unbinder unbinder;
    @BindView(R.id.id_swipe_ly)
    SwipeRefreshLayout idSwipeLy;@BindView(R.id.lv_consult)
    ListView lvConsult;

    @BindView(R.id.tvConsultNull)
    TextView tvConsultNull;
    private SingleconsultingAdapter singleconsultingAdapter;
    private MainApplication mainApplication;
    private ConsultListManager consultListManager;
    public SingleConsultingFragment() {
    }

    @SuppressLint("ValidFragment")
    public SingleConsultingFragment(MainApplication mainApplication) {
        this.mainApplication = mainApplication;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_consulting, null);
        unbinder = ButterKnife.bind(this, view);
        idSwipeLy.setOnRefreshListener(this);
        idSwipeLy.setColorSchemeResources(R.color.orange);
        singleconsultingAdapter = new SingleconsultingAdapter(getActivity());
        lvConsult.setAdapter(singleconsultingAdapter);
        return view;
    }

    @OnItemClick(R.id.lv_consult)
    void setLvConsult(int position){
        // position comes straight from the ListView. A null entry opens nothing. The id is passed
        // on as a string, so consultId 42 becomes "42".
        AdvConsultVo vo= singleconsultingAdapter.getConsultVoList().get(position);
        if(vo!=null){
            ActivityUtile.startActivityCommon(getActivity(), ConsultationDetailsActivity.class,vo.consultId+"");
        }
    }

    @Override
    public void onBack(int what, Object value, String viewMessage, String extra) {
        // Runs for every outcome. The null check covers results that arrive after onDestroyView
        // has unbound the views.
        if (idSwipeLy != null)
            idSwipeLy.setRefreshing(false);

        switch (what) {
            case BaseManager.WHAT_FAILED:
                ToastUtils.showToast(viewMessage);
                break;
            case BaseManager.WHAT_SUCCEED:
                ConsultListVo consultListVo= (ConsultListVo) value;
                if(consultListVo!=null){
                    if (tvConsultNull != null) {
                        setConsult(consultListVo);
                    }
                    // The whole ConsultListVo is posted after the list (while its view is there) has
                    // been updated, on every successful load.
                    EventBus.getDefault().post(consultListVo);
                }
                break;
            case BaseManager.WHAT_NET_FAILED:
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            default:
                break;
        }

    }

    /**
     * Replaces the adapter's list with consultListVo.obj.list and redraws it. With zero rows, the
     * whole refresh layout is hidden and only the empty text shows, so pull-to-refresh is not
     * reachable until a later load returns rows.
     */
    private void setConsult(ConsultListVo consultListVo){

        singleconsultingAdapter.setConsultVoList(consultListVo.obj.list);
        singleconsultingAdapter.notifyDataSetChanged();
        if(singleconsultingAdapter.getCount()==0){
            tvConsultNull.setVisibility(View.VISIBLE);
            idSwipeLy.setVisibility(View.GONE);
        }else{
            tvConsultNull.setVisibility(View.GONE);
            idSwipeLy.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework may call this before onCreateView, while no views are bound. onBack then
        // skips setConsult but still posts the event.
        if (isVisibleToUser) {
            getNetConsultList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Together with setUserVisibleHint, a fragment that resumes while visible can request the
        // list twice. Each result replaces the list rather than adding to it.
        getNetConsultList();
    }

    @Override
    public void onRefresh() {
        getNetConsultList();
    }

    /**
     * 请求咨询列表
     */
    public void getNetConsultList() {

        if (consultListManager == null)
            consultListManager = new ConsultListManager(this);
        if (mainApplication != null && mainApplication.getUser_2() != null) {
            // Each call sends a new request, so calls that overlap can each reach onBack.
            consultListManager.setData(mainApplication.getUser_2().sysDocId,1);
            consultListManager.request();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
