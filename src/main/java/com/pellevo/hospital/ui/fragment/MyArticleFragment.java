/*
 * Shows the signed-in doctor's articles in a paged list with pull-to-refresh, load-more and an
 * edit button that opens the publish screen. An ArticleManager, created once with this fragment as
 * its RequestBack, gets the doctor id and is reset to the first page on view creation, on resume
 * and on refresh. onLoadMoreRequested asks it for the next page. onBack takes each result,
 * replaces or appends the adapter's data depending on the page, closes or ends load-more, and
 * switches between the list and the empty text. With the no-argument constructor, mainApplication
 * stays null and no page is set up.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.common.application.MainApplication;
import com.common.net.net.BaseManager;
import com.common.net.net.RequestBack;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.ArticleAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.base.BaseFragment;
import com.pellevo.hospital.bean.SysDocArticle;
import com.pellevo.hospital.net.manage.ArticleManager;
import com.pellevo.hospital.ui.activity.WebArticleDetailsActivity;
import com.pellevo.hospital.ui.activity.WebPublishArticleActivity;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MyArticleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,RequestBack {

    Unbinder unbinder;
    @BindView(R.id.sr_layout)
    SwipeRefreshLayout srLayout;
    @BindView(R.id.rl_article)
    RecyclerView rlArticle;
    @BindView(R.id.iv_edit)
    TextView ivEdit;
    /**
     * The backing list handed to the adapter when it is created. Later changes go through the
     * adapter's setNewData and addData.
     */
    private List<SysDocArticle> docArticleList = new ArrayList<>();
    private ArticleAdapter articleAdapter;
    private ArticleManager articleManager;
    private MainApplication mainApplication;

    @BindView(R.id.tvConsultNull)
    TextView tvConsultNull;

    public MyArticleFragment() {
    }

    @SuppressLint("ValidFragment")
    public MyArticleFragment(MainApplication mainApplication) {
        this.mainApplication = mainApplication;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_article, null);
        unbinder = ButterKnife.bind(this, view);
        rlArticle.setLayoutManager(new LinearLayoutManager(getActivity()));
        rlArticle.addItemDecoration(new RecyclerViewItemDecoration(getActivity()));
        articleAdapter = new ArticleAdapter(docArticleList);
        // Calls this fragment when the list scrolls to its end. onLoadMoreRequested then moves the
        // manager on a page.
        articleAdapter.setOnLoadMoreListener(this, rlArticle);
        rlArticle.setAdapter(articleAdapter);
        srLayout.setOnRefreshListener(this);
        srLayout.setColorSchemeResources(R.color.orange);
        // onResume repeats this call, so each time the fragment comes back, the list is read from
        // page 1 again.
        getAtricleManager();
        setViewonClick();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getAtricleManager();
    }

    private void setViewonClick() {
        rlArticle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Rows whose article id StringUtil.isStringNull rejects open nothing.
                if (StringUtil.isStringNull(articleAdapter.getItem(position).getArticleId())) {
                    return;
                }
                ActivityUtile.startActivityCommon(MyArticleFragment.this.getActivity(), WebArticleDetailsActivity.class, articleAdapter.getItem(position).getArticleId());
            }
        });
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtile.startActivityCommonResult(MyArticleFragment.this.getActivity(), WebPublishArticleActivity.class, "1");
            }
        });
    }

    /**
     * 文章列表接口回调
     *
     * @param what  消息事件，用来确定RequestBack回调
     * @param value 返回的对象
     * @param viewMessage 需要显示的message
     */
    @Override
    public void onBack(int what, Object value, String viewMessage, String extra) {

        // Every outcome stops the refresh spinner and re-enables pulling. srLayout is null once
        // the views are unbound, hence the check.
        if (srLayout != null) {
            srLayout.setRefreshing(false);
            srLayout.setEnabled(true);
        }

        switch (what) {
            case BaseManager.WHAT_FAILED:
                // loadMoreFail puts the adapter's load-more footer into its failed state, so the
                // page can be asked for again.
                articleAdapter.loadMoreFail();
                ToastUtils.showToast(viewMessage);
                break;
            case BaseManager.WHAT_SUCCEED:
                // isFirstPage decides between replacing and appending. After resetPage, a result
                // replaces every page shown so far; a result after nextPage is added below them.
                if (articleManager.isFirstPage()) articleAdapter.setNewData((List<SysDocArticle>) value);
                else articleAdapter.addData((List<SysDocArticle>) value);
                // When isNextPage is true, load-more stays armed for another page. When it is
                // false, loadMoreEnd tells the adapter there are no more pages, so
                // onLoadMoreRequested stops firing.
                if (articleManager.isNextPage()) articleAdapter.loadMoreComplete();
                else articleAdapter.loadMoreEnd();
                // After onDestroyView the views are unbound, and the adapter alone takes the result.
                if (tvConsultNull == null) break;
                // With no articles, both the list and the edit button are hidden and only the
                // empty text shows.
                if (articleAdapter.getData().size() == 0) {
                    tvConsultNull.setVisibility(View.VISIBLE);
                    rlArticle.setVisibility(View.GONE);
                    ivEdit.setVisibility(View.GONE);
                }else{
                    tvConsultNull.setVisibility(View.GONE);
                    rlArticle.setVisibility(View.VISIBLE);
                    ivEdit.setVisibility(View.VISIBLE);
                }
                break;
            case BaseManager.WHAT_NET_FAILED:
                articleAdapter.loadMoreFail();
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            default:
                break;
        }
    }

    /**
     * Requests only when a user is present. Otherwise nothing is sent and onBack never runs.
     * Always from page 1, so the list read again on resume is not a later page appended twice.
     */
    private void getAtricleManager() {
        // The manager is created once and kept, so its paging state carries over between calls.
        if (articleManager == null) articleManager = new ArticleManager(this);
        if (mainApplication != null && mainApplication.getUser_2() != null) {
            articleManager.setData(mainApplication.getUser_2().getSysDocId());
            articleManager.resetPage();
        }

    }

    @Override
    public void onRefresh() {
        // The same as getAtricleManager: the list is read again from page 1.
        if (articleManager == null) articleManager = new ArticleManager(this);
        if (mainApplication != null && mainApplication.getUser_2() != null) {
            articleManager.setData(mainApplication.getUser_2().getSysDocId());
            articleManager.resetPage();
        }
    }

    /**
     * Moves the manager one page on. The result arrives in onBack and is appended, as long as the
     * manager no longer reports the first page.
     */
    @Override
    public void onLoadMoreRequested() {
        articleManager.nextPage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. onBack checks srLayout and tvConsultNull because of this.
        unbinder.unbind();
    }
}
