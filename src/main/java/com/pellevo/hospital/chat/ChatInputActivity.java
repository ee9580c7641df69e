/*
 * Shared input bar for the two chat screens: text sending, hold-to-record voice, image picking and
 * a common-phrase panel, plus voice playback and download. Subclasses supply the list adapter, the
 * waiting dialog and how a sending message is added. Subclasses must also set fileUploadingManager
 * and talkListManager, which this class only uses. initViews wires everything and must run after
 * setContentView. It calls initChatAdapter before setListViewHead, so the list gets the subclass's
 * adapter. Results come back through onBack: a subclass handles them first, and this class handles
 * only a failed download before passing the rest up.
 */
package com.pellevo.hospital.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.TalkListAdapter;
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.bean.Recorder;
import com.pellevo.hospital.net.manage.FileDownloadManager;
import com.pellevo.hospital.net.manage.FileUploadingManager;
import com.pellevo.hospital.net.manage.TalkAddManager;
import com.pellevo.hospital.net.manage.TalkListManager;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.activity.EnlargePictureActivity;
import com.pellevo.hospital.ui.dialog.DialogCommonLanguage;
import com.pellevo.hospital.ui.dialog.DialogSelectImage;
import com.pellevo.hospital.ui.view.AudioRecord.MediaManager;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.FileUtil;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/******************************************
 * 功 能：聊天窗口输入栏（activity_chat），BaseChatActivity 与 BaseChatMessageActivity 共用
 * 输入栏：文字（发送时调用 addMessg）、语音、图片、常用语面板；语音播放与下载。
 * 两个基类的适配器类型和等待框字段不同，由下面的抽象方法给出。
 *******************************************/
abstract class ChatInputActivity extends ActionBarCommonrTitle {

    public ListView lvChatlist;
    public EditText sendEdt;//输入框
    /**
     * A KPSwitchPanelLinearLayout that the keyboard utilities swap with the soft keyboard.
     */
    public View panelRoot;//常用语面板
    public TalkListAdapter talkListAdapter;//常用语适配器
    /**
     * Never created here. setReload uses it only when a subclass has set it.
     */
    public TalkListManager talkListManager;//快捷语句柄
    /**
     * Not created here. A subclass must set it before any voice or image is sent, or the call in
     * sendFile throws.
     */
    public FileUploadingManager fileUploadingManager;//上传文件句柄
    /**
     * Kind of the file being uploaded: 1 voice, 0 image. Read by the subclasses on 500.
     */
    public int FileType;
    /**
     * Whole seconds of the last recording as text, for example "3". Set just before the upload
     * starts.
     */
    public String audiolength = "";//语音时长（秒）
    /**
     * Position of the message whose voice is being downloaded (used on 110).
     */
    public int voicePosition;
    /**
     * Row view of that download, kept with voicePosition for the result handler.
     */
    public View voiceView;//正在下载语音的消息行

    private TextView tvVoiceSwitch;
    private TextView tvRecord;
    private TalkAddManager talkAddManager;
    private FileDownloadManager fileDownloadManager;
    /**
     * Non-null only between a successful startRecord and the next stopRecord. stopRecord treats
     * null as "no recording running".
     */
    private MediaRecorder mediaRecorder;
    /**
     * File of the current or last recording; it is deleted when a recording is cancelled.
     */
    private File recordFile;
    private long recordStartTime;
    private DialogSelectImage dialogSelectImage;
    /**
     * The icon view of the voice row that played last. It is kept so that a new playback can reset
     * the previous row's icon.
     */
    private View voiceAnim;
    private AnimationDrawable animation;

    /**
     * 创建聊天列表适配器（chatAdapter）并设置它的监听
     */
    abstract void initChatAdapter();

    /**
     * 聊天列表适配器（chatAdapter）
     */
    abstract BaseAdapter getChatAdapter();

    /**
     * 把消息加入 chatAdapter 并标为发送中
     */
    abstract void addSendingMsg(Msg msg);

    /**
     * 等待框（新增常用语时显示）
     */
    abstract Dialog getWaitingDialog();

    /**
     * 初始化输入栏、消息列表和常用语面板；子类在 setContentView 之后调用
     */
    public void initViews() {
        lvChatlist = (ListView) findViewById(R.id.lv_chatlist);
        sendEdt = (EditText) findViewById(R.id.et_sendmessage);
        panelRoot = findViewById(R.id.panel_root);
        tvVoiceSwitch = (TextView) findViewById(R.id.tv_voice_switch);
        tvRecord = (TextView) findViewById(R.id.tv_record);
        talkAddManager = new TalkAddManager(this);
        fileDownloadManager = new FileDownloadManager(this);
        dialogSelectImage = new DialogSelectImage(this);

        // Must come before setListViewHead, which reads getChatAdapter.
        initChatAdapter();
        setListViewHead();
        lvChatlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the message list closes both the keyboard and the phrase panel.
                // Returning false lets the list still scroll and take clicks.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
                }
                return false;
            }
        });

        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.tv_chat_image).setOnClickListener(this);
        findViewById(R.id.tv_add_commonlanguage).setOnClickListener(this);
        tvVoiceSwitch.setOnClickListener(this);
        tvRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing starts a recording, releasing sends it, and a cancelled gesture (for
                // example one taken over by a parent view) discards it. Returning true keeps the
                // rest of the gesture coming to this view.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopRecord(true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        stopRecord(false);
                        break;
                }
                return true;
            }
        });

        // 常用语面板
        RecyclerView rvCommonlanguage = (RecyclerView) findViewById(R.id.rv_commonlanguage);
        rvCommonlanguage.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; setTalkListData fills it when the phrase list arrives.
        talkListAdapter = new TalkListAdapter(R.layout.item_talks, new ArrayList<AdvDocTalk>());
        rvCommonlanguage.setAdapter(talkListAdapter);
        talkListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped phrase is copied into the input box, not sent. The cursor goes to its
                // end and the keyboard comes back.
                sendEdt.setText(talkListAdapter.getItem(position).getContent());
                sendEdt.setSelection(sendEdt.getText().length());
                KPSwitchConflictUtil.showKeyboard(panelRoot, sendEdt);
            }
        });
        // Ties the panel's height to the keyboard, so switching between the two does not move the
        // layout.
        KeyboardUtil.attach(this, (KPSwitchPanelLinearLayout) panelRoot);
        // tv_commonlanguage toggles between the phrase panel and the keyboard for sendEdt.
        KPSwitchConflictUtil.attach(panelRoot, findViewById(R.id.tv_commonlanguage), sendEdt,
                new KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(View v, boolean switchToPanel) {
                        // The panel fills sendEdt, so the text input comes back.
                        setVoiceInput(false);
                    }
                });
    }

    /**
     * 点击图片：查看大图
     */
    void showBigImage(String url) {
        // Both adapters call this on an image tap. The address is passed to the viewer under the
        // key "imageurl".
        Bundle bundle = new Bundle();
        bundle.putString("imageurl", url);
        ActivityUtile.startActivityCommon(this, EnlargePictureActivity.class, bundle);
    }

    /**
     * 本地没有录音文件：先下载，下载结果（110/111）由子类处理
     */
    void downloadVoice(View contentView, int position) {
        // Assumes the row at position is a Msg with a Recorder. A voice row without a remote
        // address is not downloaded.
        String url = ((Msg) getChatAdapter().getItem(position)).getRecorder().getHttpfilePath();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The row and position are kept for the download result. A second download that starts
        // before the first one returns overwrites them.
        voiceView = contentView;
        voicePosition = position;
        // The voice cache directory is made first, as startRecord also does.
        mkdirVoiceCache();
        fileDownloadManager.request(url);
    }

    /**
     * 设置消息列表的适配器；子类可先加表头
     */
    public void setListViewHead() {
        // The list's adapter is set here, so an override that adds a header must add it before
        // calling super.
        lvChatlist.setAdapter(getChatAdapter());
    }

    /**
     * 发送文字消息；子类实现
     */
    public void addMessg() {
    }

    /**
     * 常用语列表
     */
    public void setTalkListData(List<AdvDocTalk> list) {
        // A null list keeps the phrases already shown; an empty list clears them.
        if (list != null) {
            talkListAdapter.setNewData(list);
        }
    }

    @Override
    protected void OnItemClick(int viewId) {
        switch (viewId) {
            case R.id.btn_send:
                // Text that is only whitespace counts as empty and is refused with a toast.
                if (TextUtils.isEmpty(sendEdt.getText().toString().trim())) {
                    ToastUtils.showToast("请输入回复内容");
                    return;
                }
                addMessg();
                // Scrolls to the end after the subclass has added the message.
                lvChatlist.setSelection(getChatAdapter().getCount());
                break;
            case R.id.tv_voice_switch:
                // Toggles by the record button's current visibility: if it is visible, voice mode
                // is on and the click returns to text input.
                setVoiceInput(tvRecord.getVisibility() != View.VISIBLE);
                break;
            case R.id.tv_chat_image:
                dialogSelectImage.show();
                break;
            case R.id.tv_add_commonlanguage:
                // A fresh dialog each time, starting with empty text. On confirm, the entered
                // string is saved as a phrase for the signed-in doctor.
                DialogCommonLanguage dialogCommonLanguage = new DialogCommonLanguage(this);
                dialogCommonLanguage.setTitle("新增常用语");
                dialogCommonLanguage.setData("");
                dialogCommonLanguage.setBtnText("保存", "取消");
                dialogCommonLanguage.setDialogInterface(new DialogCommonLanguage.DialogInterface() {
                    @Override
                    public void onConfirm(Object mObj) {
                        // 结果 24/25 由子类处理
                        talkAddManager.setData(mainApplication.getUser_2().getSysDocId() + "", (String) mObj);
                        talkAddManager.request();
                        // The waiting dialog comes from the subclass and is shown while the phrase
                        // is saved.
                        getWaitingDialog().show();
                    }

                    @Override
                    public void onCancel(Object mObj) {
                    }
                });
                dialogCommonLanguage.show();
                break;
            default:
                super.OnItemClick(viewId);
                break;
        }
    }

    @Override
    public void onBack(int what, Object value, String state, String msgerror) {
        switch (what) {
            // A failed voice download only shows the network toast. Every other code, including
            // download success, is passed up; a subclass overriding onBack handles those codes
            // before calling this.
            case FileDownloadManager.WHAT_FILEDOWNLOAD_FAILED:
                ToastUtils.showToast(R.string.toast_network_error);
                break;
            default:
                super.onBack(what, value, state, msgerror);
                break;
        }
    }

    /**
     * 重新加载：常用语，然后聊天记录
     */
    @Override
    protected void setReload() {
        // Null until a subclass sets it, so a reload before that does nothing.
        if (talkListManager != null) {
            talkListManager.request();
        }
    }

    /**
     * 切换语音/文字输入
     */
    private void setVoiceInput(boolean voice) {
        // Voice mode hides the keyboard and the panel, so only the hold-to-record button shows.
        if (voice) {
            KPSwitchConflictUtil.hidePanelAndKeyboard(panelRoot);
            sendEdt.setVisibility(View.GONE);
            tvRecord.setVisibility(View.VISIBLE);
            tvVoiceSwitch.setText("键盘");
        } else {
            tvRecord.setVisibility(View.GONE);
            sendEdt.setVisibility(View.VISIBLE);
            tvVoiceSwitch.setText("语音");
        }
    }

    private void mkdirVoiceCache() {
        File dir = new File(FileUtil.getVoiceCacheFilePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * 开始录音（AMR）
     */
    private void startRecord() {
        mkdirVoiceCache();
        // A random UUID name gives each recording its own file in the voice cache.
        recordFile = new File(FileUtil.getVoiceCacheFilePath(), UUID.randomUUID().toString() + ".amr");
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this exact order: source, format, encoder, output file, prepare,
        // start. Calling them out of order throws IllegalStateException.
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // Any failure, such as a denied microphone permission, releases the recorder and
            // leaves mediaRecorder null, so releasing the button afterwards does nothing.
            mediaRecorder.release();
            mediaRecorder = null;
            ToastUtils.showToast("录音失败，请检查录音权限");
            return;
        }
        // The start time is taken only after recording has really begun, so setup time is not
        // counted in the length.
        recordStartTime = System.currentTimeMillis();
        tvRecord.setText("松开 结束");
    }

    /**
     * 结束录音；send 为 true 时发送
     */
    private void stopRecord(boolean send) {
        // Covers a release after a failed start, a second stop, and onPause when no recording is
        // running.
        if (mediaRecorder == null) {
            return;
        }
        tvRecord.setText("按住 说话");
        // Integer division: 3999 ms gives 3 s, and a tap shorter than a second gives 0.
        long seconds = (System.currentTimeMillis() - recordStartTime) / 1000;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet
        }
        // Released in every case, so the microphone is freed even when stop threw.
        mediaRecorder.release();
        mediaRecorder = null;
        if (!send) {
            // A cancelled recording's file is removed from the cache instead of being sent.
            recordFile.delete();
            return;
        }
        Recorder recorder = new Recorder();
        recorder.setFilePath(recordFile.getAbsolutePath());
        recorder.setAudioLength(seconds);
        Msg msg = new Msg();
        // Item type 1 is used for both local voice and image messages. Message type 2 is voice and
        // 0 is image.
        msg.setItemtype(1);
        msg.setMsgtype(2);
        msg.setRecorder(recorder);
        // Set before the upload, so the upload result handler can tell this was voice and how long
        // it lasts.
        FileType = 1;
        audiolength = String.valueOf(seconds);
        sendFile(msg, recordFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path means no image came back for this result, so nothing is sent.
        String path = dialogSelectImage.getPhoto(requestCode, resultCode, data);
        if (path == null) {
            return;
        }
        // The reduced copy is what is shown and uploaded.
        Msg msg = new Msg();
        msg.setItemtype(1);
        msg.setMsgtype(0);
        msg.setBitmap(dialogSelectImage.bitmap);
        msg.setMsgimageFile(path);
        // 0 tells the upload result handler that this was an image.
        FileType = 0;
        sendFile(msg, new File(path));
    }

    /**
     * 显示本地消息（发送中）并上传文件，结果 500/501 由子类处理
     */
    private void sendFile(Msg msg, File file) {
        // The message appears as sending before the upload starts, and the list then scrolls to
        // it.
        addSendingMsg(msg);
        lvChatlist.setSelection(getChatAdapter().getCount());
        fileUploadingManager.request(file);
    }

    /**
     * 播放录音并显示播放动画
     */
    public void setRcorderVoice(View v, int position) {
        if (animation != null) {
            // Puts the still icon back on the row that played before, then starts the animation on
            // the new row.
            voiceAnim.setBackgroundResource(R.drawable.icon_voice_anim_3);
        }
        voiceAnim = v.findViewById(R.id.id_recorder_anim);
        voiceAnim.setBackgroundResource(R.drawable.anim_play_audio);
        animation = (AnimationDrawable) voiceAnim.getBackground();
        animation.start();
        String filePath = ((Msg) getChatAdapter().getItem(position)).getRecorder().getFilePath();
        // Plays only a local file. A message that has only a remote address must go through
        // downloadVoice first.
        if (!StringUtil.isStringNull(filePath)) {
            MediaManager.playSound(filePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // When playback ends, the row shows the still voice icon again.
                    voiceAnim.setBackgroundResource(R.drawable.icon_voice_anim_3);
                }
            });
        }
    }

    /**
     * 相册返回的 Uri 转文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already holds the path. Any other Uri is looked up in the media store's DATA
        // column.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // The path stays null when there is no cursor or no row, and the cursor is closed after
        // reading.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen in the middle of a recording discards it instead of sending it.
        stopRecord(false);
    }
}
