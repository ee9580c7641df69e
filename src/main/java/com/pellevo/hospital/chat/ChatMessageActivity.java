/*
 * Runs a direct doctor-to-patient chat screen for the patient passed as an AdvDocPatientMiddleVo
 * under the "data" extra. Setup loads the doctor's quick phrases first, then the message list
 * keyed by the doctor's sysDocId and the patient's userId. Network results arrive in onBack, which
 * switches on the manager's message id and sends unknown ids to the base class. Sent text is added
 * to the list with status 1 and set to 0 or -1 by the ChatReplyAddManager callbacks; uploads are
 * posted as replies once the upload returns a file reference. Clicks reported by the chat adapter
 * open the patient's info screen.
 */
package com.pellevo.hospital.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BaseInterfaceOnClickListener;
import com.pellevo.hospital.bean.AdvDocPatientMessaging;
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.bean.Recorder;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.net.manage.ChatReplyAddManager;
import com.pellevo.hospital.net.manage.ChatReplyListManager;
import com.pellevo.hospital.net.manage.FileDownloadManager;
import com.pellevo.hospital.net.manage.FileUploadingManager;
import com.pellevo.hospital.net.manage.TalkAddManager;
import com.pellevo.hospital.net.manage.TalkListManager;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;
import com.pellevo.hospital.net.uploading.ImageBean;
import com.pellevo.hospital.ui.activity.PatientInfoActivity;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/******************************************
 * 功 能：聊天窗口
 *******************************************/
@SuppressLint("Registered")
public class ChatMessageActivity extends BaseChatMessageActivity implements BaseInterfaceOnClickListener {

    /**
     * Posts replies to the patient; each send fills the doctor name, doctor id, patient id, text
     * and media slots with setData before request().
     */
    public ChatReplyAddManager chatReplyAddManager;//文本对话提交接口
    /**
     * The conversation target, read from the "data" extra; its userId keys every list and reply
     * request, and its duId selects the patient info screen.
     */
    public AdvDocPatientMiddleVo middleVo;//会话详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        showBack();
        setActionTtitle(R.string.consult_doc);
        if (getIntent() == null) {
            this.finish();
            return;
        }
        initViews();
        initVariables();
    }

    public void initVariables() {
        replyListManager = new ChatReplyListManager(this);//获取聊天句柄
        fileUploadingManager = new FileUploadingManager(this);//上传文件句柄
        chatReplyAddManager = new ChatReplyAddManager(this);//提交文字回复句柄
        talkListManager = new TalkListManager(this);//快捷语句柄

        talkListManager.setData(mainApplication.getUser_2().getSysDocId() + "");
        // A "data" extra is required, because middleVo is dereferenced on the next line without a
        // null check.
        middleVo = (AdvDocPatientMiddleVo) getIntent().getExtras().getSerializable("data");
        replyListManager.setData(mainApplication.getUser_2().getSysDocId(), middleVo.getUserId());
        // Quick phrases load first; case 33 or 34 then requests the message list.
        talkListManager.request();

        // Registers this activity so that adapter clicks reach onBaseClickListener.
        chatAdapter.setBaseInterfaceOnClickListener(this);
    }

    @Override
    public void onBack(int id, Object res, String msg, String code) {
        // Closes the base class's dialog on every callback before handling it.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (id) {
            case TalkAddManager.WHAT_TALKADD_SUCCEED:
                talkListAdapter.addData((AdvDocTalk) res);
                ToastUtils.showToast(R.string.essay_add_title_success);
                KPSwitchConflictUtil.switchPanelAndKeyboard(panelRoot, sendEdt);
                break;
            case TalkAddManager.WHAT_TALKADD_FAILED:
                ToastUtils.showToast(msg);
                break;
            case TalkListManager.WHAT_TALKLIST_SUCCEED://快捷语句列表
                setTalkListData((List<AdvDocTalk>) res);
                replyListManager.request();
                break;
            case TalkListManager.WHAT_TALKLIST_FAILED://列表加载失败
                failuer();
                replyListManager.request();
                break;
            case BaseManager.WHAT_SUCCEED:// 获取提问列表
                showWait();
                // Here the result itself is the message list, with no wrapper object around it.
                if (res != null) {
                    setChartData((List<AdvDocPatientMessaging>) res);
                }
                break;
            case BaseManager.WHAT_FAILED:
                failuer();
                ToastUtils.showToast(R.string.common_reload_tip);
                break;
            case BaseManager.WHAT_NET_FAILED:
                failuer();
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            case FileUploadingManager.UPLOADING_WHAT_SUCCED:// 文件上传成功
                ImageBean imageBean = (ImageBean) res;
                // An empty file reference means nothing is posted and no toast is shown.
                if (!TextUtils.isEmpty(imageBean.getObj())) {
                    ToastUtils.showToast("发送成功");
                    // FileType 1 sends a voice reply carrying the file reference,
                    // getTransFileUrl() and audiolength; any other value sends the reference as an
                    // image.
                    if (FileType == 1) {
                        if (mainApplication.getUser_2() != null) {
                            chatReplyAddManager.setData(mainApplication.getUser_2().getDocName(),
                                    mainApplication.getUser_2().sysDocId + "",
                                    middleVo.getUserId() + "", sendEdt.getText().toString(), "", "", "", imageBean.getObj(),
                                    imageBean.getTransFileUrl(), audiolength);
                        }
                    } else {
                        if (mainApplication.getUser_2() != null) {
                            chatReplyAddManager.setData(mainApplication.getUser_2().getDocName(),
                                    mainApplication.getUser_2().sysDocId + "",
                                    middleVo.getUserId() + "", sendEdt.getText().toString(), imageBean.getObj(), "", "",
                                    "", "", "");
                        }
                    }
                    chatReplyAddManager.request();
                }
                break;
            case FileUploadingManager.UPLOADING_WHAT_FAILED:// 文件上传失败
                ToastUtils.showToast("发送失败!");
                // Writes -1 at index getCount(), the same index addMessg used when it set status
                // 1.
                chatAdapter.setMessageStatus(chatAdapter.getCount(), -1);
                break;
            case ChatReplyAddManager.WHAT_CHATREPLYADD_SUCCEED:// 会话提交成功
                if (chatAdapter != null) {
                    // 0 marks the pending message as sent and replaces the 1 from addMessg.
                    chatAdapter.setMessageStatus(chatAdapter.getCount(), 0);
                }
                break;
            case ChatReplyAddManager.WHAT_CHATREPLYADD_FAILED:// 会话提交失败
                if (chatAdapter != null) {
                    chatAdapter.setMessageStatus(chatAdapter.getCount(), -1);
                }
                ToastUtils.showToast(msg + "");
                break;
            case FileDownloadManager.WHAT_FILEDOWNLOAD_SUCCEED:// 转码成功
                String mp3Path = (String) res;
                if (!TextUtils.isEmpty(mp3Path)) {
                    // Stores the local MP3 path on the Recorder at voicePosition, then
                    // setRcorderVoice acts on the stored voiceView.
                    chatAdapter.getMsgList().get(voicePosition).getRecorder().setFilePath(mp3Path);
                    setRcorderVoice(voiceView, voicePosition);
                }
                break;
            // Download failures and any other ids reach the base class through this branch.
            default:
                super.onBack(id, res, msg, code);
                break;
        }
    }

    /**
     * 给聊天消息列表设置数据
     *
     * @param chartBeans
     */
    public void setChartData(List<AdvDocPatientMessaging> chartBeans) {
        for (int i = 0; i < chartBeans.size(); i++) {
            Msg msg = new Msg();
            // The row type comes directly from getReplyType as a number.
            msg.setItemtype(chartBeans.get(i).getReplyType());

            // One content kind is shown per message, tested in the order text, first image, voice;
            // a message with none of them is added with no message type.
            if (!TextUtils.isEmpty(chartBeans.get(i).getReplyContent())) {
                msg.setMsgtext(chartBeans.get(i).getReplyContent());
                msg.setMsgtype(1);
            } else if (!TextUtils.isEmpty(chartBeans.get(i).getReplyImg1())) {
                msg.setMsgtype(0);
                msg.setMsgimageUrl(chartBeans.get(i).getReplyImg1());
            } else if (!TextUtils.isEmpty(chartBeans.get(i).getReplyVoice())) {
                msg.setMsgtype(2);
                Recorder recorder = new Recorder();
                recorder.setHttpfilePath(chartBeans.get(i).getReplyVoice());
                // A null duration leaves the Recorder's own default length.
                if (chartBeans.get(i).getVoiceDuration() != null) {
                    recorder.setAudioLength(chartBeans.get(i).getVoiceDuration().longValue());
                }
                msg.setRecorder(recorder);
            }
            chatAdapter.addMsgList(msg);
            // Selecting the count after each add keeps the list scrolled to the newest row.
            lvChatlist.setSelection(chatAdapter.getCount());
        }
    }

    @Override
    public void addMessg() {
        // Shows the text as the doctor's own message (itemtype 1, msgtype 1) before the server
        // confirms it.
        Msg msg = new Msg();
        msg.setMsgtext(sendEdt.getText().toString()); // 更新文本
        msg.setItemtype(1);
        msg.setMsgtype(1);
        chatAdapter.addMsgList(msg);
        chatAdapter.setMessageStatus(chatAdapter.getCount(), 1); // 设置发送状态

        // With no middleVo, nothing is sent, the input keeps its text and the message stays at
        // status 1.
        if (middleVo != null) {
            chatReplyAddManager.setData(mainApplication.getUser_2().getDocName(), mainApplication.getUser_2().sysDocId + "",
                    middleVo.getUserId() + "", sendEdt.getText().toString(), "", "", "", "", "", "");
            chatReplyAddManager.request();

            // Cleared only after setData has taken the text from sendEdt.
            sendEdt.setText("");
        }
    }

    @Override
    public void onBaseClickListener(int position) {
        // The position is ignored: every click opens the info screen for middleVo's duId, passed
        // as a string.
        ActivityUtile.startActivityCommon(this, PatientInfoActivity.class, String.valueOf(middleVo.getDuId()));
    }

}
