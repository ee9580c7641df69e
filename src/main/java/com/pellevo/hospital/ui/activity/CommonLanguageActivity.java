/*
 * Lists, adds, edits and deletes the doctor's stock phrases. onCreate sends TalkListManager the
 * user's sysDocId, and the reply builds a TalkListAdapter. The add icon and a tap on a row both
 * open DialogCommonLanguage. The dialog calls back onConfirm to save and onCancel to delete; these
 * send the add, update or delete request and show the waiting dialog. Every reply lands in onBack,
 * which dismisses the waiting dialog and patches the adapter at rlposition, the row last tapped.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.adpter.recycleradapter.TalkListAdapter;
import com.pellevo.hospital.net.manage.TalkAddManager;
import com.pellevo.hospital.net.manage.TalkDelManager;
import com.pellevo.hospital.net.manage.TalkListManager;
import com.pellevo.hospital.net.manage.TalkUpdateManager;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogCommonLanguage;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

public class CommonLanguageActivity extends ActionBarCommonrTitle implements DialogInterface.OnDismissListener, DialogCommonLanguage.DialogInterface {
    @BindView(R.id.rl_commonlanguage)
    RecyclerView rlCommonlanguage;
    private TalkListAdapter talkListAdapter;
    private TalkListManager talkListManager;
    private TalkAddManager talkAddManager;
    private DialogCommonLanguage addcommonLanguage;
    private DialogCommonLanguage updcommonLanguage;
    private Dialog dialog;
    private TalkDelManager talkDelManager;
    private TalkUpdateManager talkUpdateManager;
    /**
     * Index in the adapter of the phrase opened for editing. It is set on each tap and read by the
     * update and delete requests and by their replies.
     */
    private int rlposition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commonlanguage);
        ButterKnife.bind(this);
        showBack();
        showRightvView(R.drawable.add_advice, R.string.add);
        setActionTtitle(R.string.set_commonlanguage);
        initVariables();
    }

    private void initVariables() {
        talkAddManager = new TalkAddManager(this);
        talkListManager = new TalkListManager(this);
        talkDelManager = new TalkDelManager(this);
        talkUpdateManager = new TalkUpdateManager(this);
        // The numeric doctor ID is joined with an empty string so it is sent as a String.
        talkListManager.setData(mainApplication.getUser_2().getSysDocId() + "");
        talkListManager.request();
        rlCommonlanguage.setLayoutManager(new LinearLayoutManager(this));
        rlCommonlanguage.addItemDecoration(new RecyclerViewItemDecoration(this));
        // One waiting dialog is shared by all requests, and every onBack call dismisses it.
        dialog = DialogUtils.createWaitingDialog(this);
        rightIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The add dialog is built only on demand, and onDismiss clears it. Each open after
                // a dismiss therefore builds a new dialog, which gets this activity as its
                // callback and dismiss listener.
                if (addcommonLanguage == null) {
                    addcommonLanguage = new DialogCommonLanguage(CommonLanguageActivity.this);
                    addcommonLanguage.setDialogInterface(CommonLanguageActivity.this);
                    addcommonLanguage.setOnDismissListener(CommonLanguageActivity.this);
                }
                addcommonLanguage.setTitle("新增常用语");
                addcommonLanguage.setData("");
                addcommonLanguage.setBtnText("保存", "");
                addcommonLanguage.show();
            }
        });
    }

    @Override
    public void onBack(int action, Object data, String message, String errorCode) {
        dialog.dismiss();
        switch (action) {
            case TalkListManager.WHAT_TALKLIST_SUCCEED:
                // The list reply is cast without a check to a List of AdvDocTalk.
                setTalkList((List<AdvDocTalk>) data);
                break;
            case TalkDelManager.WHAT_TALKDEL_SUCCEED:
                // The row is removed by the index remembered from the tap, not by talkId. The list
                // must therefore not change between the delete request and its reply.
                talkListAdapter.remove(rlposition);
                ToastUtils.showToast(R.string.essay_del_title_success);
                break;
            case TalkUpdateManager.WHAT_TALKUPD_SUCCEED:
                if (data != null) {
                    // The returned phrase replaces the row at rlposition. A null reply leaves the
                    // row unchanged and shows no toast.
                    talkListAdapter.setData(rlposition, (AdvDocTalk) data);
                    ToastUtils.showToast(R.string.schedule_detail_change_complete);
                }

                break;
            case TalkAddManager.WHAT_TALKADD_SUCCEED:
                if (data != null) {
                    // A new phrase is added at the end of the list.
                    talkListAdapter.addData((AdvDocTalk) data);
                    ToastUtils.showToast(R.string.essay_add_title_success);
                }
                break;
        }
        // The base handler runs after every action, whether or not a case matched.
        super.onBack(action, data, message, errorCode);
    }

    private void setTalkList(List<AdvDocTalk> list) {
        // A null list leaves whatever adapter was set before, possibly none.
        if(list==null){
            return;
        }
        // Each list reply builds a new adapter and sets it on the RecyclerView instead of updating
        // the old one.
        talkListAdapter = new TalkListAdapter(R.layout.item_talks, list);
        talkListAdapter.openLoadAnimation();
        rlCommonlanguage.setAdapter(talkListAdapter);
        talkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows whose userType is "0" are system phrases. Tapping one only shows a toast
                // and opens no dialog.
                if("0".equals(talkListAdapter.getData().get(position).getUserType())){
                    ToastUtils.showToast("系统常用语不允许修改");
                    return;
                }
                if (updcommonLanguage == null) {
                    updcommonLanguage = new DialogCommonLanguage(CommonLanguageActivity.this);
                    updcommonLanguage.setDialogInterface(CommonLanguageActivity.this);
                    updcommonLanguage.setOnDismissListener(CommonLanguageActivity.this);
                }
                updcommonLanguage.setTitle("编辑常用语");
                // The edit dialog gets the row's current text and a second button. That button
                // reports through onCancel, which starts the delete.
                updcommonLanguage.setData(talkListAdapter.getItem(position).getContent());
                updcommonLanguage.setBtnText("保存", "删除");
                // The row index is stored before the dialog shows, so onConfirm, onCancel and the
                // later replies all refer to this row.
                rlposition=position;
                updcommonLanguage.show();
            }
        });
    }



    //添加常用语
    @Override
    public void onConfirm(Object object) {
        // The request depends on which dialog field is non-null. A non-null addcommonLanguage
        // sends a new phrase, and a non-null updcommonLanguage sends an edit of the row at
        // rlposition. In both cases the object is the dialog's text, cast to String.
        if (addcommonLanguage != null) {
            talkAddManager.setData(mainApplication.getUser_2().getSysDocId()+"", (String) object);
            talkAddManager.request();
            dialog.show();
        }
        if (updcommonLanguage != null) {
            //修改常用语
            talkUpdateManager.setData(mainApplication.getUser_2().getSysDocId()+"",(String)object,talkListAdapter.getItem(rlposition).getTalkId());
            talkUpdateManager.request();
            dialog.show();
        }
    }

    //删除常用语
    @Override
    public void onCancel(Object object) {
        if (updcommonLanguage != null) {
            // The delete sends the doctor ID and the talkId of the row at rlposition.
            talkDelManager.setData(mainApplication.getUser_2().getSysDocId()+"", talkListAdapter.getItem(rlposition).getTalkId());
            talkDelManager.request();
            dialog.show();
        }

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        setCommonlanguageNull();
    }

    /**
     * Both dialog fields are nulled whichever dialog was dismissed, so the next add or edit builds
     * a new dialog.
     */
    private void setCommonlanguageNull() {
        if (updcommonLanguage != null) {
            updcommonLanguage = null;
        }
        if (addcommonLanguage != null) {
            addcommonLanguage = null;
        }
    }


}
