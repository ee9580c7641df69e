/*
 * Consultation chat screen base built on ChatInputActivity. It supplies the ChatAdapter, the
 * waiting dialog and the step that adds a sending message. It also adds the remaining-reply count
 * and the gift of extra replies. setData takes the consultation details and fills the title bar
 * and the count. initViews must run before setData, because setData writes to views found in
 * initViews. A broadcast for the current consultation clears the list and requests the replies
 * again. onDestroy removes the receiver and clears the stored pushed consult id.
 */
package com.pellevo.hospital.chat;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.listadapter.ChatAdapter;
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.manage.ConsultDocGiveManager;
import com.pellevo.hospital.net.manage.ReplyListManager;
import com.pellevo.hospital.ui.dialog.DialogGivingConsulting;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

/******************************************
 * 功 能：咨询聊天窗口基类（activity_chat）
 * 输入栏：文字（发送时调用 addMessg）、语音、图片、常用语面板；
 * 语音播放与下载、剩余回复次数与赠送、推送到当前咨询时刷新。
 * 子类先 setContentView(R.layout.activity_chat)，再调用 initViews()。
 *******************************************/
public class BaseChatActivity extends ChatInputActivity {

    /**
     * NotificationManage and PushActiivty send this when a push is for the consult in
     * DataSave.PUSHCONSULTID, instead of a notification.
     */
    private static final String ACTION_CHAT_PUSH = "com.example.broadcasttest.MY_BROADCAST";

    public ChatAdapter chatAdapter;//聊天列表适配器
    public ReplyListManager replyListManager;//获取聊天句柄
    /**
     * Created in initViews; ChatInputActivity shows it while a phrase is saved, and the gift
     * request shows it too.
     */
    public Dialog dialogWaiting;
    public AdvConsultVo advConsultVo;//咨询详情
    /**
     * Copied from the consultation in setData and printed by surplusReplyTextView.
     */
    public int remainingNum;//剩余回复次数

    private View llSurplusReply;
    private TextView tvSurplusReply;
    /**
     * Built in initViews. Its failure code is handled in onBack below.
     */
    private ConsultDocGiveManager consultDocGiveManager;

    /**
     * 推送到当前咨询时重新加载聊天记录
     */
    private BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        // Runs on the main thread for each broadcast. Until a subclass sets replyListManager and
        // initChatAdapter creates chatAdapter, it does nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The subclasses append what the reply list returns, so the old rows go first.
            if (replyListManager != null && chatAdapter != null) {
                chatAdapter.getMsgList().clear();
                chatAdapter.notifyDataSetChanged();
                // The reply list answer is handled by the subclass, which refills the list that
                // was just cleared.
                replyListManager.request();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so pushes are received for the whole life
        // of the screen, including while it is in the background.
        registerReceiver(chatReceiver, new IntentFilter(ACTION_CHAT_PUSH));
    }

    /**
     * 初始化输入栏、消息列表和常用语面板，以及剩余回复次数和赠送；子类在 setContentView 之后调用
     */
    @Override
    public void initViews() {
        // surplusReplyTextView needs these views, which is why setData must not run before
        // initViews.
        llSurplusReply = findViewById(R.id.ll_surplus_reply);
        tvSurplusReply = (TextView) findViewById(R.id.tv_surplus_reply);
        dialogWaiting = DialogUtils.createWaitingDialog(this);
        consultDocGiveManager = new ConsultDocGiveManager(this);
        // The click is routed to OnItemClick below, where it opens the gift dialog.
        findViewById(R.id.tv_give_reply).setOnClickListener(this);
        // The shared setup runs last. It calls initChatAdapter, so chatAdapter is created there.
        super.initViews();
    }

    @Override
    void initChatAdapter() {
        // Created anew on each initViews. The three listeners send head taps to the gift dialog,
        // image taps to the full-size viewer and voice taps to the download step.
        chatAdapter = new ChatAdapter(this);
        // 点击患者头像：查看患者并赠送回复次数
        chatAdapter.setOnPatientHeadImageListener(new ChatAdapter.OnPatientHeadImageListener() {
            @Override
            public void setOnPatientHeadImageListener() {
                showGivingDialog();
            }
        });
        chatAdapter.setOnIvBitmapListener(new ChatAdapter.OnIvBitmapListener() {
            @Override
            public void getIvBitmapUrl(String url) {
                showBigImage(url);
            }
        });
        chatAdapter.setOnRecorderPlayListener(new ChatAdapter.OnRecorderPlayListener() {
            @Override
            public void setOnRecorderPlayListener(View v, View contentView, int position) {
                downloadVoice(contentView, position);
            }
        });
    }

    @Override
    BaseAdapter getChatAdapter() {
        return chatAdapter;
    }

    @Override
    void addSendingMsg(Msg msg) {
        chatAdapter.addMsgList(msg);
        chatAdapter.setMessageStatus(chatAdapter.getCount(), 1);
    }

    @Override
    Dialog getWaitingDialog() {
        return dialogWaiting;
    }

    /**
     * 咨询详情：剩余回复次数和标题栏的患者信息
     */
    public void setData(AdvConsultVo advConsultVo) {
        // Null details change nothing: advConsultVo stays as it was, so the gift dialog stays
        // blocked if no details have arrived yet.
        if (advConsultVo == null) {
            return;
        }
        this.advConsultVo = advConsultVo;
        // The count comes from the server's consultation; for example, 3 shows 剩余回复次数：3次.
        remainingNum = advConsultVo.getSurplusReplyNum();
        titleTv.setVisibility(View.GONE);
        RlChat.setVisibility(View.VISIBLE);
        tvName.setText(StringUtil.getStringNull(advConsultVo.getPatientName()));
        tvSex.setText(StringUtil.getSex(advConsultVo.getUserSex()));
        // The age is boxed: null shows an empty text, and 35 shows 35岁.
        tvAge.setText(advConsultVo.getUserAge() == null ? "" : advConsultVo.getUserAge() + "岁");
        surplusReplyTextView();
    }

    /**
     * 显示剩余回复次数
     */
    public void surplusReplyTextView() {
        // Public, so it can be called again after remainingNum changes.
        llSurplusReply.setVisibility(View.VISIBLE);
        tvSurplusReply.setText("剩余回复次数：" + remainingNum + "次");
    }

    @Override
    protected void OnItemClick(int viewId) {
        // Only the gift button is handled here. The send, voice, image and phrase buttons fall
        // through to ChatInputActivity.
        switch (viewId) {
            case R.id.tv_give_reply:
                showGivingDialog();
                break;
            default:
                super.OnItemClick(viewId);
                break;
        }
    }

    @Override
    public void onBack(int what, Object value, String state, String msgerror) {
        switch (what) {
            case ConsultDocGiveManager.WHAT_DOCGIVE_FAILED:
                // An empty message falls back to the general network-error toast; otherwise the
                // server's text is shown.
                if (TextUtils.isEmpty(state)) {
                    ToastUtils.showToast(R.string.toast_network_error);
                } else {
                    ToastUtils.showToast(state);
                }
                break;
            default:
                // Every other code goes to ChatInputActivity and then further up the chain.
                super.onBack(what, value, state, msgerror);
                break;
        }
    }

    /**
     * 赠送回复次数，结果 14 由子类处理
     */
    private void showGivingDialog() {
        // Without details from setData there is no consultation to give replies for, so taps do
        // nothing.
        if (advConsultVo == null) {
            return;
        }
        DialogGivingConsulting dialogGivingConsulting = new DialogGivingConsulting(this);
        dialogGivingConsulting.setData(advConsultVo);
        dialogGivingConsulting.setDialogGivingInterface(new DialogGivingConsulting.DialogGivingInterface() {
            @Override
            public void onConfirmGiving(int giveCount) {
                // The request carries the consultation id, the signed-in doctor's id, the chosen
                // count and the patient's id.
                consultDocGiveManager.setData(advConsultVo.getConsultId(), mainApplication.getUser_2().getSysDocId(),
                        giveCount, advConsultVo.getUserId());
                consultDocGiveManager.request();
                dialogWaiting.show();
            }
        });
        dialogGivingConsulting.show();
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered after the superclass teardown. It was registered in
        // onCreate, so each screen removes its own receiver.
        super.onDestroy();
        unregisterReceiver(chatReceiver);
        // Later pushes for this consult are notified again.
        DataSave.saveData(DataSave.PUSHCONSULTID, "");
    }
}
