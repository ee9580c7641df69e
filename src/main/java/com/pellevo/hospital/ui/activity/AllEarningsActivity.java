/*
 * Lists the signed-in doctor's earnings page by page, with pull-to-refresh. DetailManager fetches
 * pages and reports back in onBack, which fills MeEarningsAdapter, stops the refresh spinner and
 * turns load-more back on. Scrolling to the end asks the manager for the next page. Load-more is
 * off from the start and on each refresh, and it is re-enabled only when onBack runs.
 */
package com.pellevo.hospital.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.MeEarningsAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.net.datavo.SysdocBIvo;
import com.pellevo.hospital.net.manage.DetailManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;

/**
 * 类描述：全部收益明细
 */
public class AllEarningsActivity extends ActionBarCommonrTitle implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rl_earnings)
    RecyclerView rlEarnings;
    @BindView(R.id.swipe_ly)
    SwipeRefreshLayout swipeLy;
    private DetailManager detailManager;
    private MeEarningsAdapter meEarningsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.allincome_breakdown);
        initVariables();
    }


    private void initVariables() {
        rlEarnings.setLayoutManager(new LinearLayoutManager(this));
        rlEarnings.addItemDecoration(new RecyclerViewItemDecoration(this));
        swipeLy.setColorSchemeResources(R.color.orange);
        swipeLy.setOnRefreshListener(this);
        meEarningsAdapter = new MeEarningsAdapter(R.layout.item_meearnings);
        meEarningsAdapter.openLoadAnimation();
        meEarningsAdapter.setOnLoadMoreListener(this, rlEarnings);
        // Load-more stays off until the first reply, so no next-page request can start before that
        // reply.
        meEarningsAdapter.setEnableLoadMore(false);
        rlEarnings.setAdapter(meEarningsAdapter);
        detailManager = new DetailManager(this);
        // The second argument is sent as an empty string.
        detailManager.setData(mainApplication.getUser_2().getSysDocId(),"");
        detailManager.request();

    }

    @Override
    public void onBack(int what, Object data, String message, String errorCode) {
        // The refresh indicator stops on every reply, whether it succeeded or not.
        if (swipeLy != null) {
            swipeLy.setRefreshing(false);
        }

        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                showWait();
                setRlAllEarning((SysdocBIvo) data);
                break;
            default:
                super.onBack(what, data, message, errorCode);
                break;
        }
        // Load-more is re-enabled after any reply, including failures handed to the base class.
        meEarningsAdapter.setEnableLoadMore(true);
    }

    private void setRlAllEarning(SysdocBIvo sysdocBIvo) {
        // A reply with no SysdocBIvo, or with no list, changes neither the data nor the load-more
        // state.
        if(null==sysdocBIvo|| null==sysdocBIvo.list)return;
        if (detailManager.isFirstPage()) {
            meEarningsAdapter.setNewData(sysdocBIvo.list);
        } else {
            meEarningsAdapter.addData(sysdocBIvo.list);
        }
        // loadMoreComplete allows another page request; loadMoreEnd stops further requests when no
        // next page exists.
        if (detailManager.isNextPage()) {
            meEarningsAdapter.loadMoreComplete();
        } else {
            meEarningsAdapter.loadMoreEnd();
        }

    }

    @Override
    public void onRefresh() {
        // Paging is reset, and load-more is switched off and marked ended until the next reply
        // re-enables it in onBack.
        detailManager.resetPage();
        meEarningsAdapter.setEnableLoadMore(false);
        meEarningsAdapter.loadMoreEnd();
    }

    @Override
    public void onLoadMoreRequested() {
        detailManager.nextPage();
    }
}
