/*
 * Patient conversation screen base built on ChatInputActivity. It supplies a ChatMessageAdapter,
 * the waiting dialog and the step that adds a sending message. It has no reply count, no gift and
 * no push refresh, unlike BaseChatActivity. initViews creates the dialog before the shared setup,
 * which then calls initChatAdapter.
 */
package com.pellevo.hospital.chat;

import android.app.Dialog;
import android.view.View;
import android.widget.BaseAdapter;

import com.pellevo.hospital.adpter.listadapter.ChatMessageAdapter;
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.net.manage.ChatReplyListManager;
import com.pellevo.hospital.ui.dialog.DialogUtils;

/******************************************
 * 功 能：患者会话窗口基类（activity_chat）
 * 输入栏：文字（发送时调用 addMessg）、语音、图片、常用语面板；语音播放与下载。
 * 子类先 setContentView(R.layout.activity_chat)，再调用 initViews()。
 *******************************************/
public class BaseChatMessageActivity extends ChatInputActivity {

    public ChatMessageAdapter chatAdapter;//聊天列表适配器
    public ChatReplyListManager replyListManager;//获取聊天句柄
    /**
     * Created in initViews and returned as the waiting dialog, which ChatInputActivity shows while
     * a new phrase is saved.
     */
    public Dialog dialog;

    /**
     * 初始化输入栏、消息列表和常用语面板；子类在 setContentView 之后调用
     */
    @Override
    public void initViews() {
        // Must exist before super.initViews, since the phrase dialog can be opened as soon as the
        // buttons are wired.
        dialog = DialogUtils.createWaitingDialog(this);
        super.initViews();
    }

    @Override
    void initChatAdapter() {
        // Image taps open the full-size viewer and voice taps start the download. There is no
        // patient-head listener here.
        chatAdapter = new ChatMessageAdapter(this);
        chatAdapter.setOnIvBitmapListener(new ChatMessageAdapter.OnIvBitmapListener() {
            @Override
            public void getIvBitmapUrl(String url) {
                showBigImage(url);
            }
        });
        chatAdapter.setOnRecorderPlayListener(new ChatMessageAdapter.OnRecorderPlayListener() {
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
        return dialog;
    }
}
