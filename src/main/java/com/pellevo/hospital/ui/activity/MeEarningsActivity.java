/*
 * Shows the doctor's earnings: a header with the withdrawable balance, accumulated and today's
 * earnings, above a paged list of bill rows. DetailManager performs every request, whether started
 * on creation, by pull-to-refresh, by any String event on the default EventBus, or by the
 * adapter's load-more. Each reply comes back through onBack, which fills the header and hands the
 * page to setRlAllEarning. The manager's page state decides whether rows replace or extend the
 * list and whether more pages can be loaded. Load-more stays off until the first reply arrives.
 */
package com.pellevo.hospital.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.MeEarningsAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.net.datavo.SysdocBIvo;
import com.pellevo.hospital.net.manage.DetailManager;
import com.pellevo.hospital.net.parameters.result.SysDocBillVo;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogExplain;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.ui.view.ButtonBgUi;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.StringUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收益界面
 */
public class MeEarningsActivity extends ActionBarCommonrTitle implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, DialogExplain.OnExplainClickListener {
    private SwipeRefreshLayout swipeLy;
    private RecyclerView rlEarnings;
    private MeEarningsAdapter meEarningsAdapter;
    private DetailManager detailManager;
    private TextView tvAmountMoney, tvAccumulatedEarnings, tvTodayEarnings;
    private View earningView;
    private Button btnWithdrawals;
    private SysDocBillVo sysDocBillVo;
    private DialogExplain dialogExplain;
    private Dialog dialog;
    private ButtonBgUi bbGrabSingle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        ButterKnife.bind(this);
        showBack();
        setActionGone();
        initVariables();

    }

    private void initVariables() {
        // Registered here and unregistered in onDestroy, so onDataSynEvent only fires while the
        // activity exists.
        EventBus.getDefault().register(this);
        bbGrabSingle = findViewById(R.id.bbGrabSingle);
        bbGrabSingle.setOnClickListener(this);
        swipeLy = findViewById(R.id.swipe_ly);
        rlEarnings = findViewById(R.id.rl_earnings);
        // Inflated without a parent because it is attached later as the adapter's header view, not
        // to the layout.
        earningView = LayoutInflater.from(this).inflate(R.layout.layout_head_earnings, null);
        tvAmountMoney = earningView.findViewById(R.id.tv_amount_money);
        tvAccumulatedEarnings = earningView.findViewById(R.id.tvAccumulatedEarnings);
        tvTodayEarnings = earningView.findViewById(R.id.tvTodayEarnings);
        btnWithdrawals = earningView.findViewById(R.id.btn_withdrawals);
        earningView.findViewById(R.id.tvBack).setOnClickListener(this);
        tvAccumulatedEarnings.setOnClickListener(this);
        btnWithdrawals.setOnClickListener(this);
        rlEarnings.setLayoutManager(new LinearLayoutManager(this));
        rlEarnings.addItemDecoration(new RecyclerViewItemDecoration(this));
        swipeLy.setColorSchemeResources(R.color.orange);
        swipeLy.setOnRefreshListener(this);


        dialogExplain = new DialogExplain(this, 0);
        detailManager = new DetailManager(this);
        dialogExplain.setExplainClickListener(this);
        dialog = DialogUtils.createWaitingDialog(this);

        // initAdapter must run first, since the header and the load-more listener are attached to
        // the adapter it creates.
        initAdapter();
        meEarningsAdapter.addHeaderView(earningView);
        meEarningsAdapter.setOnLoadMoreListener(this, rlEarnings);
        // Kept off so the empty list cannot ask for a next page before the first page arrives.
        // onBack turns it on after each reply.
        meEarningsAdapter.setEnableLoadMore(false);
        detailManager.setData(mainApplication.getUser_2().sysDocId, "");
        detailManager.request();
        // Doctors whose advTeamSign is "1" do not see the withdrawal button. onBack keeps the same
        // rule when it shows the button again.
        if(!StringUtil.isStringNull(mainApplication.getUser_2().getAdvTeamSign()) && "1".equals(mainApplication.getUser_2().getAdvTeamSign())){
            btnWithdrawals.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBack(int what, Object data, String message, String errorCode) {
        // The waiting dialog is only shown by onDataSynEvent, but it is dismissed and the refresh
        // spinner stopped on every reply, whatever triggered it.
        dialog.dismiss();
        if (swipeLy != null) {
            swipeLy.setRefreshing(false);
        }
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                showWait();
                SysdocBIvo sysdocBIvo = (SysdocBIvo) data;
                if (sysdocBIvo != null) {

                    // The header totals and the list are updated even when obj is null. Only the
                    // balance and the withdrawal button depend on obj.
                    setRlAllEarning(sysdocBIvo);
                    sysDocBillVo = sysdocBIvo.obj;
                    if (sysDocBillVo != null) {

                        // setBig always yields a decimal string, so zero is "0.0"
                        if ("0.0".equals(setBig(sysDocBillVo.usableAmount))) {

                            tvAmountMoney.setText("暂无收益");
                            btnWithdrawals.setVisibility(View.GONE);

                        } else {
                            tvAmountMoney.setText(setBig(sysDocBillVo.usableAmount));
                            // Shown again after a zero balance, except to doctors with advTeamSign "1".
                            if (!"1".equals(mainApplication.getUser_2().getAdvTeamSign())) {
                                btnWithdrawals.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
                break;
            default:
                // On failure the manager is told the page request failed before the base class
                // handles the error.
                detailManager.errorNextPage();
                super.onBack(what, data, message, errorCode);
                break;
        }
        // Re-enabled after every reply, success or failure.
        meEarningsAdapter.setEnableLoadMore(true);
    }

    private void initAdapter() {
        meEarningsAdapter = new MeEarningsAdapter(R.layout.item_meearnings);
        meEarningsAdapter.openLoadAnimation();
        rlEarnings.setAdapter(meEarningsAdapter);
    }

    /**
     * Rounds half-up to two places, then converts through double, so trailing zeros are lost:
     * 12.345 gives "12.35", 12.50 gives "12.5", and 0 gives "0.0".
     */
    private String setBig(BigDecimal bigDecimal) {
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String event) {
        dialog.show();
        detailManager.setData(mainApplication.getUser_2().sysDocId, "");
        detailManager.request();
    }

    @Override
    public void onRefresh() {
        // Sends the same arguments as the first load without calling resetPage. The refresh
        // spinner is stopped in onBack.
        detailManager.setData(mainApplication.getUser_2().sysDocId, "");
        detailManager.request();
    }

    @Override
    protected void OnItemClick(int tag_id) {
        switch (tag_id) {
            case R.id.btn_withdrawals:
                dialogExplain.show();
                break;
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.tvAccumulatedEarnings://全部收益明细
                ActivityUtile.startActivityCommon(this, AllEarningsActivity.class);
                break;
            case R.id.bbGrabSingle:
                ActivityUtile.startActivityCommon(this, MainActivity.class);
                break;
        }
    }

    @Override
    protected void setReload() {
        // Resets the manager's paging and marks the adapter's load-more as finished.
        detailManager.resetPage();
        meEarningsAdapter.setEnableLoadMore(false);
        meEarningsAdapter.loadMoreEnd();
    }

    @Override
    public void setOnExplainClickListener(View view) {
        // Reads the balance back from the header text and truncates it to whole units, so "12.5"
        // becomes 12. That value is passed as a String to IncomeWithdrawalActivity.
        int amount = (int) Double.parseDouble(tvAmountMoney.getText().toString());
        ActivityUtile.startActivityCommon(this, IncomeWithdrawalActivity.class, amount + "");


    }

    @Override
    public void onLoadMoreRequested() {
        // Only advances the manager's page. The result arrives in onBack and is appended by
        // setRlAllEarning.
        detailManager.nextPage();
    }

    @SuppressLint("SetTextI18n")
    private void setRlAllEarning(SysdocBIvo sysdocBIvo) {

        tvAccumulatedEarnings.setText(setBig(sysdocBIvo.getSumCount()));
        // Today's income comes from local storage via DataSave, not from the reply. A stored "0"
        // shows the placeholder, and any other value is shown as stored.
        if ("0".equals(DataSave.readData(DataSave.TODAY_INCOME))) {
            tvTodayEarnings.setText("暂无收益");
        } else {
            tvTodayEarnings.setText(DataSave.readData(DataSave.TODAY_INCOME) + "");
        }
        // An empty page shows the grab-order button; an empty first page clears the rows shown,
        // and no further page is asked for.
        if (sysdocBIvo.list == null || sysdocBIvo.list.size() == 0) {
            bbGrabSingle.setVisibility(View.VISIBLE);
            rlEarnings.setVisibility(View.VISIBLE);
            if (detailManager.isFirstPage()) {
                meEarningsAdapter.setNewData(null);
            }
            meEarningsAdapter.loadMoreEnd();
        } else {
            // The first page replaces the rows, and later pages are appended after the existing
            // ones.
            if (detailManager.isFirstPage()) {
                meEarningsAdapter.setNewData(sysdocBIvo.list);
            } else {
                meEarningsAdapter.addData(sysdocBIvo.list);
            }
            // isNextPage decides whether load-more stays available (loadMoreComplete) or the list
            // is marked finished (loadMoreEnd).
            if (detailManager.isNextPage()) {

                meEarningsAdapter.loadMoreComplete();
            } else {
                meEarningsAdapter.loadMoreEnd();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in initVariables.
        EventBus.getDefault().unregister(this);
    }
}
