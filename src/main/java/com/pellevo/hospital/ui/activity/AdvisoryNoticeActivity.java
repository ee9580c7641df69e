/*
 * Shows a paged list of notices for the signed-in doctor and lets the user clear them all.
 * NoticeManager loads pages, and the adapter's load-more asks it for the next one. Both
 * NoticeManager and AdvisoryNoticeCleanManager report back through onBack, which tells the replies
 * apart by their what code. Clearing takes two steps: the title bar's right button opens a
 * confirmation dialog, and that dialog's confirm callback sends the clear request. Tapping a
 * notice opens either a text dialog or the chat screen for its consultation.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.AdvisoryNoticeAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.net.manage.AdvisoryNoticeCleanManager;
import com.pellevo.hospital.net.manage.NoticeManager;
import com.pellevo.hospital.net.parameters.result.SysNotice;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/**
 * 咨询展示
 */
public class AdvisoryNoticeActivity extends ActionBarCommonrTitle implements
        BaseQuickAdapter.RequestLoadMoreListener,
        DialogNormal.DialogInterface {

    @BindView(R.id.rl_advisory)
    RecyclerView rlAdvisory;

    private AdvisoryNoticeAdapter noticeAdapter;
    private NoticeManager noticeManager;
    private AdvisoryNoticeCleanManager cleanManager;
    private Dialog dialog;
    private Dialog dialogWaiting;
    private DialogTitle dialogTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so the flag is already in place while the base
        // class's onCreate runs.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisory_notice);
        ButterKnife.bind(this);
        showBack();
        showRightvView("清空");
        setActionTtitle(R.string.advisory_notice);
        initVariables();
    }

    private void initVariables() {
        dialogTitle = new DialogTitle(this, 0);
        // Confirmation dialog; its onConfirm and onCancel callbacks come back to this activity.
        dialog = DialogUtils.normalDialog(this, "确定是否清空", this);
        dialogWaiting = DialogUtils.createWaitingDialog(this);
        rlAdvisory.setLayoutManager(new LinearLayoutManager(this));
        rlAdvisory.addItemDecoration(new RecyclerViewItemDecoration(this));
        noticeAdapter = new AdvisoryNoticeAdapter(R.layout.item_advisory_notice);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        noticeAdapter.setOnLoadMoreListener(this, rlAdvisory);
        rlAdvisory.setAdapter(noticeAdapter);
        noticeManager = new NoticeManager(this);
        // The first page is requested as soon as the list is ready. The type is sent as the string
        // "2", the same value the clean request uses.
        noticeManager.setData(mainApplication.getUser_2().sysDocId, "" + 2);
        noticeManager.request();


        rlAdvisory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A notice whose content contains this fixed phrase is only shown as text in the
                // title dialog. Any other notice opens ChatActivity, passing its advConsultId as a
                // string extra named consultId.
                if (noticeAdapter.getItem(position).noticeContent.indexOf("抢单后10分钟内没有回复") != -1) {
                    dialogTitle.setTitleContext("" + noticeAdapter.getItem(position).noticeContent);
                    dialogTitle.show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("consultId", "" + noticeAdapter.getItem(position).advConsultId);
                    ActivityUtile.startActivityCommon(AdvisoryNoticeActivity.this, ChatActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onBack(int what, Object data, String message, String errorCode) {
        // The waiting dialog is only shown for a clear, but it is dismissed on every reply.
        if (dialogWaiting != null) {
            dialogWaiting.dismiss();
        }
        showWait();
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                // Page replies carry a List of SysNotice, and this cast is unchecked.
                setAdvisoryNoticeRl((List<SysNotice>) data);
                break;
            case AdvisoryNoticeCleanManager.WHAT_ADVISORYNOTICECLEAN_SUCCEED:
                ToastUtils.showToast("已清空");
                // After a successful clear, the local list is emptied in place instead of being
                // reloaded.
                noticeAdapter.getData().clear();
                noticeAdapter.notifyDataSetChanged();
                break;
            default:
                // Any other code, including failures, goes to the base class.
                super.onBack(what, data, message, errorCode);
                break;
        }

    }

    private void setAdvisoryNoticeRl(List<SysNotice> notices) {
        // The first page replaces the list and later pages are appended. For example, page 1
        // replaces whatever was shown, and pages 2 and 3 are added below it.
        if (noticeManager.isFirstPage()) {
            noticeAdapter.setNewData(notices);
        } else {
            noticeAdapter.addData(notices);
        }
        // loadMoreComplete lets the adapter ask for another page; loadMoreEnd stops further
        // requests once the manager reports no next page.
        if (noticeManager.isNextPage()) {
            noticeAdapter.loadMoreComplete();
        } else {
            noticeAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.bar_btn_tv:
                // The confirmation only opens when there is something to clear.
                if (noticeAdapter != null && noticeAdapter.getData().size() > 0) {
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        noticeManager.nextPage();
    }

    @Override
    public void onConfirm(Object o) {
        // The manager and its data are set once, on the first confirm, and later confirms resend
        // the same request.
        if (cleanManager == null) {
            cleanManager = new AdvisoryNoticeCleanManager(this);
            cleanManager.setData(mainApplication.getUser_2().sysDocId + "", "" + 2);
        }
        cleanManager.request();
        dialogWaiting.show();
    }

    @Override
    public void onCancel(Object o) {

    }
}
