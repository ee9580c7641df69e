/*
 * Runs the mass-message chat screen in one of two modes, chosen by the extras it is started with.
 * A MassMessagesReq under "data" starts a new mass message; without it, an "smsId" extra reopens
 * an earlier one and loads its history. initVariables requests the doctor's quick-phrase talk list
 * first, and onBack then moves on: in the smsId mode it requests the message detail, which fills
 * the header and the chat list. Text from addMessg and files from the upload callback are sent
 * through smssendManager when smsId is empty and through groupSmssendManager otherwise. Send
 * replies then set the status of the last chat item.
 */
package com.pellevo.hospital.ui.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.AdvMessageGroupDetail;
import com.pellevo.hospital.bean.MessageGroupData;
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.bean.Recorder;
import com.pellevo.hospital.chat.BaseChatActivity;
import com.pellevo.hospital.net.manage.FileDownloadManager;
import com.pellevo.hospital.net.manage.FileUploadingManager;
import com.pellevo.hospital.net.manage.GroupSmssendManager;
import com.pellevo.hospital.net.manage.SmsDetailManager;
import com.pellevo.hospital.net.manage.SmssendManager;
import com.pellevo.hospital.net.manage.TalkAddManager;
import com.pellevo.hospital.net.manage.TalkListManager;
import com.pellevo.hospital.net.parameters.request.MassMessagesReq;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;
import com.pellevo.hospital.net.parameters.result.AdvMessageGroup;
import com.pellevo.hospital.net.uploading.ImageBean;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/**
 * @Description:群发消息
 */

public class MessagesChatActivity extends BaseChatActivity {

    private TextView tvMesstitle;
    private TextView tvUsernames;
    public LinearLayout llMess;
    /**
     * Read from the "data" extra. A non-null value selects the new-message mode, and in that mode
     * the recipient ids, names and count for every send come from here.
     */
    public MassMessagesReq messagesReq;
    private SmsDetailManager detailManager;
    private GroupSmssendManager groupSmssendManager;
    /**
     * Starts as "" so that TextUtils.isEmpty routes sends to smssendManager in the new-message
     * mode. In the other mode it is replaced by the "smsId" extra.
     */
    private String smsId = "";
    private SmssendManager smssendManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        setActionTtitle(R.string.mass_messages);
        showBack();
        initViews();
        initVariables();
    }


    @SuppressLint("SetTextI18n")
    public void initVariables() {

        // The bundle is dereferenced without a check, so the activity must be started with extras.
        Bundle aBundle = getIntent().getExtras();
        messagesReq = (MassMessagesReq) aBundle.getSerializable("data");
        if (messagesReq != null) {
            String nameList = messagesReq.getGroupUserNames();
            // A trailing comma is trimmed: "A,B," becomes "A、B、" after the replace and "A、B" after
            // the last character is cut. A list without a trailing comma is shown as it is, commas
            // included.
            if (",".equals(messagesReq.getGroupUserNames().substring(messagesReq.getGroupUserNames().length() - 1))) {
                String name = nameList.replace(",","、");
                tvMesstitle.setText("将发送给以下" + name.substring(0, name.length()-1) + "发送消息");
            }else{
                tvMesstitle.setText("将发送给以下" + messagesReq.getGroupUserNames() + "发送消息");
            }
        } else {
            smsId = aBundle.getString("smsId");
            // The detail request is only prepared here. It is sent from onBack once the talk list
            // has answered, so the history arrives after the quick phrases.
            detailManager = new SmsDetailManager(this);
            detailManager.setData(smsId);
            groupSmssendManager = new GroupSmssendManager(this);
        }
        // smssendManager is built in both modes, while groupSmssendManager exists only in the
        // smsId mode.
        if (smssendManager == null){
            smssendManager = new SmssendManager(this);
        }
        fileUploadingManager = new FileUploadingManager(this);
        talkListManager = new TalkListManager(this);
        dialogWaiting = DialogUtils.createWaitingDialog(this);
        talkListManager.setData(mainApplication.getUser_2().getSysDocId() + "");
        // The reply to this request drives the next step in onBack, for both modes.
        talkListManager.request();
    }

    @SuppressLint("SetTextI18n")
    private void setHead(AdvMessageGroup aMessageGroup) {
        // The title line is set only when the group carries names, using the same trailing-comma
        // trimming as initVariables.
        if (!TextUtils.isEmpty(aMessageGroup.getUserNames())) {
            if (",".equals(aMessageGroup.getUserNames().substring(aMessageGroup.getUserNames().length() - 1))){
                String name = aMessageGroup.getUserNames().replace(",","、");
                tvMesstitle.setText("将发送给以下" + name.substring(0, name.length()-1) + "发送消息");
            }else {
                tvMesstitle.setText("将发送给以下" + aMessageGroup.getUserNames() + "发送消息");
            }
        }
    }

    /**
     * Each history record becomes an outgoing bubble (item type 1). Text wins over image and image
     * over audio, giving message types 1, 0 and 2. A record with none of the three is still added,
     * with only the item type set.
     */
    public void setChartData(List<AdvMessageGroupDetail> result) {
        for (int i = 0; i < result.size(); i++) {
            Msg aMsg = new Msg();
            aMsg.setItemtype(1);
            if (!TextUtils.isEmpty(result.get(i).getSendContent())) {
                aMsg.setMsgtext(result.get(i).getSendContent());
                aMsg.setMsgtype(1);
            } else if (!TextUtils.isEmpty(result.get(i).getSmsImage1())) {
                aMsg.setMsgtype(0);
                aMsg.setMsgimageUrl(result.get(i).getSmsImage1());
            } else if (!TextUtils.isEmpty(result.get(i).getMediaApp())) {
                aMsg.setMsgtype(2);
                Recorder recorder = new Recorder();
                recorder.setHttpfilePath(result.get(i).getMediaApp());
                // The duration is optional; without it the recorder keeps its default length.
                if (result.get(i).getMediaDuration() != null) {
                    recorder.setAudioLength(result.get(i).getMediaDuration().longValue());
                }
                aMsg.setRecorder(recorder);
            }
            chatAdapter.addMsgList(aMsg);
            // Scrolls to the end after each added record, so the newest message stays in view.
            lvChatlist.setSelection(chatAdapter.getCount());
        }
    }

    @Override
    public void setListViewHead() {
        // The header holds the recipients title. Its separate names view is hidden because the
        // names are already part of the title text.
        @SuppressLint("InflateParams") View aHeadView = LayoutInflater.from(this).inflate(R.layout.head_messages, null);
        llMess = aHeadView.findViewById(R.id.ll_mess);
        tvMesstitle = aHeadView.findViewById(R.id.tv_messtitle);
        tvUsernames = aHeadView.findViewById(R.id.tv_usernames);

        tvUsernames.setVisibility(View.GONE);
        // The header is added before the adapter is set, which ListView requires on older Android
        // versions.
        lvChatlist.addHeaderView(aHeadView);
        lvChatlist.setAdapter(chatAdapter);
        lvChatlist.setSelection(chatAdapter.getCount());
    }


    @Override
    public void addMessg() {
        /** 初始化一个Msg对象 */
        Msg aMsg = new Msg();
        /** 设置发送内容 */
        aMsg.setMsgtext(sendEdt.getText().toString());
        /** 0表示接收、1表示发送 */
        aMsg.setItemtype(1);
        /** 消息类型，0表示图片，1表示文字，默认为文字 */
        aMsg.setMsgtype(1);
        chatAdapter.addMsgList(aMsg);
        // The status index is the count after adding. Every later status update in onBack uses the
        // same expression, so it marks whichever message is last when the reply arrives: 1 here, 0
        // on send success and -1 on failure.
        chatAdapter.setMessageStatus(chatAdapter.getCount(), 1);
        if(TextUtils.isEmpty(smsId)){
            // The typed text goes in the content argument, and the four trailing arguments stay
            // empty because no file is attached.
            smssendManager.setData(
                    mainApplication.getUser_2().getSysDocId(),
                    mainApplication.getUser_2().getDocName(),
                    messagesReq.getGroupUserId(),
                    messagesReq.getGroupUserNames(),
                    messagesReq.getSendNum(),
                    sendEdt.getText().toString(), "", "", "", "");
            smssendManager.request();
        }else {
            groupSmssendManager.setData(
                    mainApplication.getUser_2().getSysDocId(),
                    mainApplication.getUser_2().getDocName(),
                    smsId,
                    sendEdt.getText().toString(), "", "", "", "");
            groupSmssendManager.request();
        }
        // The input is cleared only after both setData branches have read it; clearing it earlier
        // would send an empty text.
        sendEdt.setText("");
    }

    @Override
    public void onBack(int action, Object result, String message, String errorCode) {
        // Dismissed for every action, including replies that never showed the dialog.
        dialogWaiting.dismiss();
        switch (action) {
            case TalkAddManager.WHAT_TALKADD_SUCCEED:
                talkListAdapter.addData((AdvDocTalk) result);
                ToastUtils.showToast(R.string.essay_add_title_success);
                KPSwitchConflictUtil.switchPanelAndKeyboard(panelRoot, sendEdt);
                break;
            case TalkAddManager.WHAT_TALKADD_FAILED:
                ToastUtils.showToast(message);
                break;
            case FileUploadingManager.UPLOADING_WHAT_SUCCED:// 文件上传结果
                // Continues only when the upload returned a non-empty obj. Otherwise nothing is
                // sent and the message status is left unchanged.
                if (!TextUtils.isEmpty(((ImageBean) result).getObj())) {
                    ToastUtils.showToast("发送成功");
                    // FileType 1 passes obj with transFileUrl and audiolength in the last three
                    // arguments. Any other type passes obj alone in the argument after the empty
                    // text.
                    if (FileType == 1) {
                        if (TextUtils.isEmpty(smsId)) {
                            smssendManager.setData(
                                    mainApplication.getUser_2().getSysDocId(),
                                    mainApplication.getUser_2().getDocName(),
                                    messagesReq.getGroupUserId(),
                                    messagesReq.getGroupUserNames(),
                                    messagesReq.getSendNum(),
                                    "", "",
                                    ((ImageBean) result).getObj(), ((ImageBean) result).getTransFileUrl(), audiolength);
                            smssendManager.request();
                        } else {
                            groupSmssendManager.setData(
                                    mainApplication.getUser_2().getSysDocId(),
                                    mainApplication.getUser_2().getDocName(),
                                    smsId,
                                    "", "",
                                    ((ImageBean) result).getObj(), ((ImageBean) result).getTransFileUrl(), audiolength);
                            groupSmssendManager.request();
                        }
                    } else {
                        if (TextUtils.isEmpty(smsId)) {
                            smssendManager.setData(
                                    mainApplication.getUser_2().getSysDocId(),
                                    mainApplication.getUser_2().getDocName(),
                                    messagesReq.getGroupUserId(),
                                    messagesReq.getGroupUserNames(),
                                    messagesReq.getSendNum(),
                                    "", ((ImageBean) result).getObj(), "", "", "");
                            smssendManager.request();
                        } else {
                            groupSmssendManager.setData(
                                    mainApplication.getUser_2().getSysDocId(),
                                    mainApplication.getUser_2().getDocName(),
                                    smsId,
                                    "", ((ImageBean) result).getObj(), "", "", "");
                            groupSmssendManager.request();
                        }
                    }
                }
                break;
            case FileUploadingManager.UPLOADING_WHAT_FAILED:
                ToastUtils.showToast("发送失败!");
                // Marks the last chat item as failed, because no send request follows a failed
                // upload.
                chatAdapter.setMessageStatus(chatAdapter.getCount(), -1);
                break;
            case FileDownloadManager.WHAT_FILEDOWNLOAD_SUCCEED:
                // The result is a local file path, stored on the recorder of the message at index
                // voicePosition.
                String aFilePath = (String) result;
                if (!TextUtils.isEmpty(aFilePath)) {
                    chatAdapter.getMsgList().get(voicePosition).getRecorder().setFilePath(aFilePath);
                    setRcorderVoice(voiceView, voicePosition);
                }
                break;
            case TalkListManager.WHAT_TALKLIST_SUCCEED:
                // The smsId mode goes on to load its history. The new-message mode has no history,
                // so its loading state ends here.
                setTalkListData((List) result);
                if (messagesReq == null) {
                    detailManager.request();
                } else {
                    showWait();
                }
                break;
            case TalkListManager.WHAT_TALKLIST_FAILED:
                failuer();
                // The smsId mode loads its history after the quick phrases fail as well.
                if (messagesReq == null) {
                    detailManager.request();
                }
                break;
            // Both modes end the loading state here. The base class can then offer a retry through
            // setReload.
            case BaseManager.WHAT_NET_FAILED:// 请求网络失败
                failuer();
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            case BaseManager.WHAT_SUCCEED:
                showWait();
                // The history list may be absent, in which case only the header is updated.
                MessageGroupData messageGroupData = (MessageGroupData) result;
                List<AdvMessageGroupDetail> groupDetails = messageGroupData.getAdvMessageGroupDetail();
                if (groupDetails != null) {
                    setChartData(groupDetails);
                }
                AdvMessageGroup advMessageGroup = messageGroupData.getAdvMessageGroup();
                setHead(advMessageGroup);
                break;
            case SmssendManager.WHAT_SMSSEND_SUCCES:
                // A send success from either manager marks the last chat item as sent (0).
                chatAdapter.setMessageStatus(chatAdapter.getCount(), 0);
                break;
            case GroupSmssendManager.WHAT_SMSSEND_SUCCES:
                chatAdapter.setMessageStatus(chatAdapter.getCount(), 0);
                break;

            // Both managers' failures share one path: the last chat item is marked -1 and the
            // server message is shown.
            case GroupSmssendManager.WHAT_SMSSEND_FAILED:
            case SmssendManager.WHAT_SMSSEND_FAILED:
                chatAdapter.setMessageStatus(chatAdapter.getCount(), -1);
                ToastUtils.showToast(message);
                break;
            default:
                // Actions not handled here, including other managers' codes, go to the base chat
                // activity.
                super.onBack(action, result, message, errorCode);
                break;
        }
    }

    //用于接收广播
    public static class ChatBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    @Override
    protected void setReload() {
        // The smsId mode repeats only the detail request; a new mass message, which loads only
        // the talk list, repeats that.
        if (messagesReq == null) {
            detailManager.request();
        } else {
            talkListManager.request();
        }
    }
}
