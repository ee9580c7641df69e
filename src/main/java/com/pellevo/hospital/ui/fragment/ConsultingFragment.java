/*
 * Shows the doctor's list of patient consultations and keeps it current. getnetConstultList starts
 * a load when the fragment becomes visible, when it resumes, on pull-to-refresh and on every
 * BasePushResult event. ConsultListManager answers through onBack, which stops the spinner and
 * re-posts the list on EventBus. onBack then either shows ll alone, when the stored fee-consulting
 * value is "false", or shows framel1 and fills the adapter through setConsult. Tapping a row opens
 * ChatActivity for that consultation. The fee button opens FeeConsultingActivity only when
 * docDescription and docGoodat are both filled; otherwise a dialog leads to MeInfoActivity.
 */
package com.pellevo.hospital.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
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
import com.pellevo.hospital.push.BasePushResult;
import com.pellevo.hospital.ui.activity.FeeConsultingActivity;
import com.pellevo.hospital.ui.activity.MeInfoActivity;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.NotificationManage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: ConsultingFragment
 * @Description: 患者会话管理
 */
public class ConsultingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RequestBack, DialogNormal.DialogInterface {

	@BindView(R.id.lv_consult)
	ListView lvConsult;
	@BindView(R.id.tv)
	TextView tv;
	@BindView(R.id.bt_fee_consulting)
	Button btFeeConsulting;
	@BindView(R.id.ll)
	LinearLayout ll;
	@BindView(R.id.framel1)
	FrameLayout framel1;
	@BindView(R.id.id_swipe_ly)
	SwipeRefreshLayout idSwipeLy;
	@BindView(R.id.tvConsultNull)
	TextView tvConsultNull;


	/**
	 * Created on the first load and reused afterwards; its responses come back to onBack.
	 */
	private ConsultListManager consultListManager;

	/**
	 * Empty list given to the adapter when it is created; setConsult later replaces the adapter's
	 * list with the server's.
	 */
	private List<AdvConsultVo> consultVoList;
	ConsultingAdapter consultingAdapter;

	/**
	 * Null when the system recreates the fragment through the empty constructor, and
	 * getnetConstultList then sends no request.
	 */
	private MainApplication mainApplication;

	Unbinder unbinder;

	/**
	 * Built once per view; its buttons call this fragment's onConfirm and onCancel.
	 */
	private Dialog dialogNormal;

	public ConsultingFragment() {

	}

	@SuppressLint("ValidFragment")
	public ConsultingFragment(MainApplication mainApplication) {
		this.mainApplication = mainApplication;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_consulting, null);
		unbinder = ButterKnife.bind(this, root);

		// 注册
		EventBus.getDefault().register(this);

		initVariable();

		dialogNormal = DialogUtils.normalDialog(getActivity(), R.string.perfect_information_myinfo, this);

		idSwipeLy.setOnRefreshListener(this);
		idSwipeLy.setColorSchemeResources(R.color.orange);

		consultingAdapter = new ConsultingAdapter(getActivity(), consultVoList);
		lvConsult.setAdapter(consultingAdapter);


		return root;

	}

	@OnItemClick(R.id.lv_consult)
	void setLvConsult(int position) {
		Bundle bundle = new Bundle();
		// The row is read from the adapter, not from consultVoList, because setConsult swaps the
		// adapter's list.
		AdvConsultVo consultVo = (AdvConsultVo) consultingAdapter.getItem(position);

		bundle.putSerializable("consult", consultVo);
		bundle.putString("consultName", consultVo.getPatientName());

		// Clears the notification keyed by this consultation's id before its chat opens.
		NotificationManage.cancleNofication(MainApplication.mainContext, consultVo.getConsultId());

		ActivityUtile.startActivityCommon(getActivity(), ChatActivity.class, bundle);
	}

	private void initVariable() {
		consultVoList = new ArrayList<AdvConsultVo>();
	}

	@Override
	public void onBack(int what, Object value, String msg, String code) {
		// The response can arrive after the views were unbound, so the spinner is stopped only if
		// it still exists.
		if (idSwipeLy != null) {
			idSwipeLy.setRefreshing(false);
		}
		switch (what) {
		case BaseManager.WHAT_SUCCEED:
			ConsultListVo obj = (ConsultListVo) value;
			if (obj != null) {
				// Broadcasts the list to other subscribers. helloEventBus takes a push, so this
				// post does not start another load here.
				EventBus.getDefault().post(obj);
				// A null framel1 means the views are unbound: the list has already been posted,
				// but nothing on screen is updated.
				if (framel1 == null) {
					break;
				}
				String fee = DataSave.readData(DataSave.SHAREDPREFERENCES_FEECONSULTING);
				// Only the exact string "false" hides the list; a missing value or any other value
				// shows it.
				if ("false".equals(fee)) {
					if (ll != null) {
						ll.setVisibility(View.VISIBLE);
					}
					framel1.setVisibility(View.GONE);
				} else {
					framel1.setVisibility(View.VISIBLE);
					if (ll != null) {
						ll.setVisibility(View.GONE);
					}
					setConsult(obj);
				}

			}
			break;

		default:

			break;
		}
	}

	private void setConsult(ConsultListVo obj) {
		consultingAdapter.setConsultVoList(obj.obj.list);
		consultingAdapter.notifyDataSetChanged();

		// The count is taken after the swap. Zero rows show tvConsultNull and hide the whole swipe
		// layout, so pull-to-refresh is gone until another load brings rows.
		if (consultingAdapter.getCount() == 0) {
			tvConsultNull.setVisibility(View.VISIBLE);
			idSwipeLy.setVisibility(View.GONE);
		} else {
			tvConsultNull.setVisibility(View.GONE);
			idSwipeLy.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Can run before onCreateView; the null checks in onBack cover a response that arrives
		// while no views are bound.
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			getnetConstultList();
		}

	}

	@Override
	public void onResume() {
		super.onResume();

		// Stores "stay" under OUT_CHAT_LIST on every resume, then reloads the list.
		DataSave.saveData(DataSave.OUT_CHAT_LIST, "stay");
		getnetConstultList();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		// 解绑
		EventBus.getDefault().unregister(this);
	}

	@OnClick(R.id.bt_fee_consulting)
	public void onViewClicked() {
		// If either field is empty, the dialog is shown instead of FeeConsultingActivity;
		// confirming the dialog opens MeInfoActivity.
		if (TextUtils.isEmpty(mainApplication.getUser_2().docDescription) || TextUtils.isEmpty(mainApplication.getUser_2().docGoodat)) {
			dialogNormal.show();
			return;
		}
		ActivityUtile.startActivityCommon(getActivity(),FeeConsultingActivity.class);
	}

	@Override
	public void onRefresh() {
		getnetConstultList();
	}


	public void getnetConstultList() {
		if (consultListManager == null) {
			consultListManager = new ConsultListManager(this);
		}
		// The doctor id comes from the current user; with no application or no user the method
		// returns without sending anything.
		if (mainApplication != null && mainApplication.getUser_2() != null) {
			consultListManager.setData(mainApplication.getUser_2().sysDocId, 0);
			consultListManager.request();
		}
	}
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void helloEventBus(BasePushResult message) {
		getnetConstultList();
	}
	@Override
	public void onConfirm(Object datas) {
		//去完善信息

		ActivityUtile.startActivityCommon(getActivity(),MeInfoActivity.class);
	}

	@Override
	public void onCancel(Object datas) {

	}
}
