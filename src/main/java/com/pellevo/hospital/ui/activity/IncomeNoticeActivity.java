/*
 * Lists notices page by page and lets the user clear them all. NoticeManager loads pages for the
 * doctor id held by mainApplication. Each reply goes through onBack to setIncomeNoticeRl, which
 * replaces or appends data and tells the adapter whether more can load; the adapter's load-more
 * callback then asks the manager for the next page. The title-bar button opens a confirm dialog
 * when the list is not empty. Confirming sends AdvisoryNoticeCleanManager's request, and on
 * success the local list is emptied.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.AdvisoryNoticeAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.net.manage.AdvisoryNoticeCleanManager;
import com.pellevo.hospital.net.manage.NoticeManager;
import com.pellevo.hospital.net.parameters.result.SysNotice;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogUtils;

import java.util.List;

public class IncomeNoticeActivity extends ActionBarCommonrTitle implements BaseQuickAdapter.RequestLoadMoreListener, DialogNormal.DialogInterface {

    private AdvisoryNoticeAdapter noticeAdapter;
    private NoticeManager noticeManager;

    /**
     * Confirmation dialog for clearing. This activity is its DialogInterface, so onConfirm and
     * onCancel receive its buttons.
     */
    private Dialog dialog;
    private Dialog dialogWaiting;

    private AdvisoryNoticeCleanManager cleanManager;
    @BindView(R.id.rl_instructins)
    RecyclerView rlInstructins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_notice);
        ButterKnife.bind(this);
        showBack();
        showRightvView("清空");
        setActionTtitle(R.string.income_notice);
        initVariables();
    }

    private void initVariables() {
        dialog = DialogUtils.normalDialog(this, "确定是否清空", this);
        dialogWaiting = DialogUtils.createWaitingDialog(this);
        rlInstructins.setLayoutManager(new LinearLayoutManager(this));
        rlInstructins.addItemDecoration(new RecyclerViewItemDecoration(this));
        noticeAdapter = new AdvisoryNoticeAdapter(R.layout.item_advisory_notice);
        noticeAdapter.openLoadAnimation();
        // Ties load-more to this RecyclerView, with onLoadMoreRequested as the callback.
        noticeAdapter.setOnLoadMoreListener(this, rlInstructins);
        rlInstructins.setAdapter(noticeAdapter);
        noticeManager = new NoticeManager(this);
        noticeManager.setData(mainApplication.getUser_2().sysDocId, "3");
        noticeManager.request();
    }

    @Override
    public void onBack(int what, Object bean, String message, String errorCode) {
        // The waiting dialog is closed for every result before it is handled.
        if (dialogWaiting != null) dialogWaiting.dismiss();
        showWait();
        switch (what) {
            // notice list loaded
            case BaseManager.WHAT_SUCCEED:
                setIncomeNoticeRl((List<SysNotice>) bean);
                break;
            // notices cleared
            case AdvisoryNoticeCleanManager.WHAT_ADVISORYNOTICECLEAN_SUCCEED:
                // Empties the adapter's own list in place and redraws, without a new request.
                noticeAdapter.getData().clear();
                noticeAdapter.notifyDataSetChanged();
                break;
            default:
                super.onBack(what, bean, message, errorCode);
                break;
        }
    }

    private void setIncomeNoticeRl(List<SysNotice> list) {
        // The first page replaces the list, and later pages are appended.
        if (noticeManager.isFirstPage()) {
            noticeAdapter.setNewData(list);
        } else {
            noticeAdapter.addData(list);
        }
        // loadMoreComplete lets the adapter ask for another page, while loadMoreEnd stops further
        // load-more requests.
        if (noticeManager.isNextPage()) {
            noticeAdapter.loadMoreComplete();
        } else {
            noticeAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void OnItemClick(int v) {
        switch (v) {
            case R.id.bar_btn_tv:
                // Nothing happens when the list is empty or the adapter is not yet built.
                if (noticeAdapter != null && noticeAdapter.getData().size() > 0)
                    dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        noticeManager.nextPage();
    }

    @Override
    public void onConfirm(Object obj) {
        if (cleanManager == null) {
            cleanManager = new AdvisoryNoticeCleanManager(this);
            // Parameters are set only when the manager is first created, with the same doctor id
            // and second argument as the list request. Later clears reuse them.
            cleanManager.setData(mainApplication.getUser_2().sysDocId + "", "3");
        }
        cleanManager.request();
        dialogWaiting.show();
    }

    @Override
    public void onCancel(Object obj) {

    }
}
