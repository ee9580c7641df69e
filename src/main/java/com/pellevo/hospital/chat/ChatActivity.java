/*
 * Runs a doctor's chat screen for one consultation: it loads the doctor's quick phrases, then the
 * reply history, and lists text, image and voice messages. Setup takes the consultation either as
 * a serialised AdvConsultVo under "consult" or as a bare "consultId" string, and it stores the id
 * under DataSave.PUSHCONSULTID. Every network result returns through onBack, which switches on the
 * manager's message id and sends unknown ids to the base class. Outgoing text is added to the list
 * with status 1 before the reply request, and the reply callbacks later set it to 0 on success or
 * -1 on failure. Uploaded images and voice files are posted as replies only after the upload
 * callback returns a file reference.
 */
package com.pellevo.hospital.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.bean.Recorder;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.net.manage.ConsultDocGiveManager;
import com.pellevo.hospital.net.manage.ConsultReplyAddManager;
import com.pellevo.hospital.net.manage.FileDownloadManager;
import com.pellevo.hospital.net.manage.FileUploadingManager;
import com.pellevo.hospital.net.manage.ReplyListManager;
import com.pellevo.hospital.net.manage.TalkAddManager;
import com.pellevo.hospital.net.manage.TalkListManager;
import com.pellevo.hospital.net.parameters.result.AdvConsultReply;
import com.pellevo.hospital.net.parameters.result.AdvDocGiveRecord;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;
import com.pellevo.hospital.net.parameters.result.ReplyListRes;
import com.pellevo.hospital.net.uploading.ImageBean;
import com.pellevo.hospital.ui.activity.DoctorHistoryConsultationActivity;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.DataSave;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import java.util.List;

/******************************************
 * 功 能：聊天窗口
 *******************************************/
public class ChatActivity extends BaseChatActivity {

    /**
     * Posts replies to the consultation; each send fills its fields with setData before request(),
     * and results arrive in onBack under the WHAT_CONSULTREPLYADD ids.
     */
    public ConsultReplyAddManager consultReplyAddManager;//文本对话提交接口

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class
        // initialises.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        showBack();
        // The setup below reads every value from the intent extras, so without an intent the
        // screen closes at once.
        if (getIntent() == null) {
            this.finish();
            return;
        }
        initViews();
        initVariables();
    }

    /**
     * Builds the request managers and reads the launch extras; getExtras() must be non-null
     * because every branch dereferences it.
     */
    public void initVariables() {
        replyListManager = new ReplyListManager(this);//获取聊天句柄
        fileUploadingManager = new FileUploadingManager(this);//上传文件句柄
        consultReplyAddManager = new ConsultReplyAddManager(this);//提交文字回复句柄
        talkListManager = new TalkListManager(this);//快捷语句柄

        // Quick phrases are fetched per doctor, keyed by the logged-in user's sysDocId as a
        // string.
        talkListManager.setData(mainApplication.getUser_2().getSysDocId() + "");

        // Two launch forms are accepted: a full AdvConsultVo under "consult", or only a
        // "consultId" string with an optional "consultName".
        if (getIntent().getExtras().containsKey("consult")) {
            advConsultVo = (AdvConsultVo) getIntent().getExtras().getSerializable("consult");

            // 带有 his 参数时隐藏输入框
            if (!TextUtils.isEmpty(getIntent().getExtras().getString("his"))) {
                // A non-empty "his" extra makes the conversation read-only: the send bar is set to
                // GONE, so it takes no space and no input.
                findViewById(R.id.sendMsgLayout).setVisibility(View.GONE);
            }
            replyListManager.setData(advConsultVo.getConsultId() + "");
            setActionTtitle(StringUtil.getStringNull(advConsultVo.getPatientName()));
            // The id is stored as text, so consultId 1024 is saved as "1024".
            DataSave.saveData(DataSave.PUSHCONSULTID, advConsultVo.getConsultId() + "");

        } else {
            replyListManager.setData(getIntent().getExtras().getString("consultId"));
            // Bundle returns null for a missing key, so advConsultVo is null on this path until
            // the reply list brings the consultation (setData in case 300).
            advConsultVo = (AdvConsultVo) getIntent().getExtras().getSerializable("consult");
            if (getIntent().getExtras().containsKey("consultName")) {
                tvName.setText(getIntent().getExtras().getString("consultName"));
            }
            setActionTtitle(getIntent().getExtras().getString("consultName"));
            DataSave.saveData(DataSave.PUSHCONSULTID, getIntent().getExtras().getString("consultId"));
        }

        if (!getIntent().getExtras().containsKey("isHistory")) {
            showRightvView("历史咨询");
        }
        // Quick phrases load first. The reply list is requested once they arrive or fail (cases
        // 33 and 34).
        talkListManager.request();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBack(int id, Object res, String msg, String code) {
        // Whichever request a callback answers, the waiting dialog is closed first.
        if (null != dialogWaiting && dialogWaiting.isShowing()) {
            dialogWaiting.dismiss();
        }
        switch (id) {
            case ConsultDocGiveManager.WHAT_DOCGIVE_SOUCCE:
                AdvDocGiveRecord advDocGiveRecord = (AdvDocGiveRecord) res;
                // Adds the granted count to the replies left and then refreshes the counter text;
                // for example, 3 left plus a grant of 5 gives 8.
                remainingNum = remainingNum + advDocGiveRecord.getGiveCount();
                surplusReplyTextView();
                break;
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
                // This completes the chain: the reply list is fetched once the quick phrases are in.
                replyListManager.request();
                break;
            case TalkListManager.WHAT_TALKLIST_FAILED://列表加载失败
                failuer();
                replyListManager.request();
                break;
            // setData runs before setChartData, and both are skipped when consultReplyList is
            // null.
            case BaseManager.WHAT_SUCCEED:// 获取提问列表
                showWait();

                ReplyListRes replyListRes = (ReplyListRes) res;
                if (replyListRes.consultReplyList != null) {
                    setData(replyListRes.getObj());
                    setChartData(replyListRes.consultReplyList);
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
                // An empty file reference counts as nothing sent, so there is no toast and no
                // reply request.
                if (!TextUtils.isEmpty(imageBean.getObj())) {
                    ToastUtils.showToast("发送成功");
                    // FileType 1 posts the upload as a voice reply with getTransFileUrl() and
                    // audiolength in the last slots; any other value posts the reference in the
                    // first image slot.
                    if (FileType == 1) {
                        if (mainApplication.getUser_2() != null) {
                            consultReplyAddManager.setData(advConsultVo.consultId + "",
                                    mainApplication.getUser_2().sysDocId + "",
                                    advConsultVo.userId + "", sendEdt.getText().toString(), "", "", "", imageBean.getObj(),
                                    imageBean.getTransFileUrl(), audiolength);
                        }
                    } else {
                        if (mainApplication.getUser_2() != null) {
                            consultReplyAddManager.setData(advConsultVo.consultId + "",
                                    mainApplication.getUser_2().sysDocId + "",
                                    advConsultVo.userId + "", sendEdt.getText().toString(), imageBean.getObj(), "", "",
                                    "", "", "");
                        }
                    }
                    consultReplyAddManager.request();
                }
                break;
            case FileUploadingManager.UPLOADING_WHAT_FAILED:// 文件上传失败
                ToastUtils.showToast("发送失败!");
                // Writes -1 at index getCount(), the same index addMessg used when it set status
                // 1; a message appended in between would change what that index points to.
                chatAdapter.setMessageStatus(chatAdapter.getCount(), -1);
                break;
            case ConsultReplyAddManager.WHAT_CONSULTREPLYADD_SUCCEED:// 会话提交成功
                if (chatAdapter != null) {
                    // 0 marks the pending message as delivered and replaces the 1 that addMessg
                    // set.
                    chatAdapter.setMessageStatus(chatAdapter.getCount(), 0);
                }
                break;
            case ConsultReplyAddManager.WHAT_CONSULTREPLYADD_FAILED:// 会话提交失败
                if (chatAdapter != null) {
                    chatAdapter.setMessageStatus(chatAdapter.getCount(), -1);
                }
                ToastUtils.showToast(msg + "");
                break;
            case FileDownloadManager.WHAT_FILEDOWNLOAD_SUCCEED:// 转码成功
                String mp3Path = (String) res;
                if (!TextUtils.isEmpty(mp3Path)) {
                    // voicePosition and voiceView must still refer to the tapped voice row; the
                    // local MP3 path is stored on that row's Recorder before setRcorderVoice uses
                    // it.
                    chatAdapter.getMsgList().get(voicePosition).getRecorder().setFilePath(mp3Path);
                    setRcorderVoice(voiceView, voicePosition);
                }
                break;
            case FileDownloadManager.WHAT_FILEDOWNLOAD_FAILED:// 转码失败
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            default:
                super.onBack(id, res, msg, code);
                break;
        }
    }

    /**
     * 给聊天消息列表设置数据
     *
     * @param advConsultvoList
     */
    public void setChartData(List<AdvConsultReply> advConsultvoList) {
        // Appends each reply in the order the server sent it; replierType must be a numeric
        // string, or parseInt throws NumberFormatException.
        for (int i = 0; i < advConsultvoList.size(); i++) {
            Msg msg = new Msg();
            msg.setItemtype(Integer.parseInt(advConsultvoList.get(i).getReplierType()));

            // Only one content kind is shown per reply, tested in the order text, first image,
            // media; a reply with both text and an image shows only the text, and a reply with
            // none gets no message type.
            if (!TextUtils.isEmpty(advConsultvoList.get(i).getReplyContent())) {
                msg.setMsgtext(advConsultvoList.get(i).getReplyContent());
                msg.setMsgtype(1);
            } else if (!TextUtils.isEmpty(advConsultvoList.get(i).getReplyImg1())) {
                msg.setMsgtype(0);
                msg.setMsgimageUrl(advConsultvoList.get(i).getReplyImg1());
            } else if (!TextUtils.isEmpty(advConsultvoList.get(i).getMedia())) {
                msg.setMsgtype(2);
                Recorder recorder = new Recorder();
                recorder.setHttpfilePath(advConsultvoList.get(i).getMedia());
                // A null duration leaves the Recorder's default length in place.
                if (advConsultvoList.get(i).getMediaDuration() != null) {
                    recorder.setAudioLength(advConsultvoList.get(i).getMediaDuration().longValue());
                }
                msg.setRecorder(recorder);
            }
            chatAdapter.addMsgList(msg);
            // Moving the selection to the count after each add keeps the list scrolled to the
            // newest row.
            lvChatlist.setSelection(chatAdapter.getCount());
        }
    }

    @Override
    public void addMessg() {

        // Shows the typed text as the doctor's own message (itemtype 1) before the network
        // answers.
        Msg msg = new Msg();
        msg.setMsgtext(sendEdt.getText().toString()); // 更新文本
        msg.setItemtype(1);
        msg.setMsgtype(1);
        chatAdapter.addMsgList(msg);
        chatAdapter.setMessageStatus(chatAdapter.getCount(), 1); // 设置发送状态

        // Without a consultation object, the message stays on screen with status 1, no request is
        // sent and the input keeps its text.
        if (advConsultVo != null) {
            consultReplyAddManager.setData(advConsultVo.consultId + "", mainApplication.getUser_2().sysDocId + "",
                    advConsultVo.userId + "", sendEdt.getText().toString(), "", "", "", "", "", "");
            consultReplyAddManager.request();

            // Cleared only after setData has read the text, since both calls read from sendEdt.
            sendEdt.setText("");
        }
    }

    @Override
    public void OnItemClick(int viewId) {
        switch (viewId) {
            case R.id.bar_btn_tv:
                // The history screen needs the patient and doctor ids from advConsultVo, so the
                // click does nothing until that object exists.
                if (advConsultVo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("userId", advConsultVo.getUserId());
                bundle.putInt("docId", advConsultVo.getAdvDocId());
                ActivityUtile.startActivityCommon(this, DoctorHistoryConsultationActivity.class, bundle);
                break;
            default:
                super.OnItemClick(viewId);
                break;
        }

    }
}
