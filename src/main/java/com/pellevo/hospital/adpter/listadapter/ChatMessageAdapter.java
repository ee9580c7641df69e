/*
 * Renders a chat conversation in a list: each row shows an incoming bubble on the left or an
 * outgoing bubble on the right, holding text, an image or a voice clip. The Msg list is filled
 * through addMsgList or setMsgList, and callers refresh the list themselves, except in
 * setMessageStatus. getView reuses rows through the ViewHolder, sets each view's visibility for
 * the message's side and type, and wires click handlers. Image taps, incoming avatar taps and
 * voice clips without a local file go to listeners the host registers. Local clips play in
 * setRcorderVoice, which shares the voiceAnim and animation fields across rows.
 */
package com.pellevo.hospital.adpter.listadapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.application.MainApplication;
import com.common.bimap.BitmapMgr;
import com.hztywl.ddysys.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pellevo.hospital.base.BaseInterfaceOnClickListener;
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.ui.view.AudioRecord.MediaManager;
import com.pellevo.hospital.utile.PopupList;
import com.pellevo.hospital.utile.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter {
    private Context mContex;
    private List<Msg> msgList = new ArrayList<Msg>();
    /**
     * Animation of the voice icon that is playing; it stays null until the first local clip plays,
     * and setRcorderVoice uses it to know that an older icon needs resetting.
     */
    private AnimationDrawable animation;
    private LayoutInflater inflate;
    /**
     * Side codes are matched against getItemtype and content codes against getMsgtype, so the
     * equal values 0 and 1 in the two groups never collide.
     */
    private static final int TYPE_LEFT = 0;//表示消息为对方发的
    private static final int MSG_IMAGE = 0;//表示图片消息
    private static final int MSG_TEXT = 1;//表示文本消息
    private static final int MSG_RECORD = 2;//表示录音消息
    private static final int TYPE_RIGHT = 1;//表示消息为自己发的
    /**
     * Recorder icon of the row playing or last played; setRcorderVoice sets it back to the static
     * icon before another row takes over.
     */
    private View voiceAnim;
    /**
     * Holder of the row being bound; getView reassigns it on every call, so it only describes the
     * current call.
     */
    private ViewHolder viewHolder;

    /**
     * Width units per second of voice clip, used by getView to size the clip bubble.
     */
    private int maxItemWidth = 30;
    /**
     * Raw screen coordinates of the last touch on outgoing text, saved so the long-press popup
     * opens where the finger is.
     */
    private float mRawx;
    private float mRawy;
    /**
     * Popup menu entries; the constructor adds the single copy entry, so any popup click copies.
     */
    private List<String> popupItemList = new ArrayList<String>();
    private ClipboardManager cm;//剪贴板

    public ChatMessageAdapter(Context mContex) {
        this.mContex = mContex;
        inflate = LayoutInflater.from(this.mContex);

        // The clipboard is looked up once and used by every copy from the popup.
        cm = (ClipboardManager) mContex.getSystemService(Context.CLIPBOARD_SERVICE);
        popupItemList.add("复制");
    }

    /**
     * Appends without refreshing; call notifyDataSetChanged afterwards.
     */
    public void addMsgList(Msg msg) {
        msgList.add(msg);
    }

    public List<Msg> getMsgList() {
        return msgList;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show on the next refresh; a
     * null list gives zero rows.
     */
    public void setMsgList(List<Msg> msgList) {
        this.msgList = msgList;

    }

    /**
     * Tags the message at position - 1 with a send status: it stores that index as msgerror and
     * the status as msgerrortype, then refreshes. getView shows the status only while the
     * message's row index still equals msgerror. Example: position 3 tags item 2, which then shows
     * a spinner for status 1, the error icon for -1 and neither otherwise. Position 0 is ignored.
     */
    public void setMessageStatus(int position, int status) {
        if (position != 0) {
            msgList.get(position - 1).setMsgerror(position - 1);
            msgList.get(position - 1).setMsgerrortype(status);
            notifyDataSetChanged();
        }
    }

    /**
     * Ignores its arguments and only refreshes the list.
     */
    public void setMessageStatus(int position, int account, int i) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return msgList == null ? 0 : msgList.size();
    }

    @Override
    public Object getItem(int position) {
        return msgList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The message is read first so the listeners created below can capture it.
        final Msg msg = msgList.get(position);
        // New rows are inflated and their views looked up once; recycled rows reuse the holder
        // kept in the tag.
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.item_chat, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.leftLayout = (RelativeLayout) convertView.findViewById(R.id.rl_itemleft);
            viewHolder.rightLayout = (RelativeLayout) convertView.findViewById(R.id.rl_itemright);
            viewHolder.leftNameImage = (ImageView) convertView.findViewById(R.id.iv_nameleft);
            viewHolder.rightNameImage = (ImageView) convertView.findViewById(R.id.iv_nameright);
            viewHolder.leftMsgImage = (RoundedImageView) convertView.findViewById(R.id.iv_msgleft);
            viewHolder.rightMsgImage = (RoundedImageView) convertView.findViewById(R.id.iv_msgright);
            viewHolder.leftMsgText = (TextView) convertView.findViewById(R.id.tv_msgleft);
            viewHolder.rightMsgText = (TextView) convertView.findViewById(R.id.tv_msgright);
            viewHolder.recorderTimeText = (TextView) convertView.findViewById(R.id.tv_recorder_time);
            viewHolder.recorderLengthLayout = (LinearLayout) convertView.findViewById(R.id.recorder_length);
            // Keeps the bubble width from the layout file so a recycled row can be reset to it
            // after being widened for a longer clip.
            viewHolder.recorderWidth = viewHolder.recorderLengthLayout.getLayoutParams().width;
            viewHolder.recorderAnim = convertView.findViewById(R.id.id_recorder_anim);

            viewHolder.rightErrorImage = (ImageView) convertView.findViewById(R.id.iv_errorright);
            viewHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_progressbar);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both indicators are set on every bind because a recycled row may still show another
        // message's spinner or error icon.
        if (position == msg.getMsgerror()) {
            if (1 == msg.getMsgerrortype()) {
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.rightErrorImage.setVisibility(View.GONE);
            } else if (-1 == msg.getMsgerrortype()) {
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.rightErrorImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.rightErrorImage.setVisibility(View.GONE);
            }
        } else {
            viewHolder.progressBar.setVisibility(View.GONE);
            viewHolder.rightErrorImage.setVisibility(View.GONE);
        }
        // Incoming messages of any type other than text, voice included, take the image path.
        if (msg.getItemtype() == TYPE_LEFT) { // 显示左边的消息
            viewHolder.leftLayout.setVisibility(View.VISIBLE);
            viewHolder.rightLayout.setVisibility(View.GONE);
            if (msg.getMsgtype() == MSG_TEXT) { // 显示文本消息
                viewHolder.leftMsgText.setText(msg.getMsgtext());
                viewHolder.leftMsgText.setVisibility(View.VISIBLE);
                viewHolder.leftMsgImage.setVisibility(View.GONE);
            } else {// 显示图片消息
                BitmapMgr.imageLoading(viewHolder.leftMsgImage, msg.getMsgimageUrl(), 0);
                viewHolder.leftMsgImage.setVisibility(View.VISIBLE);
                viewHolder.leftMsgText.setVisibility(View.GONE);
            }

        } else { // 显示右边的消息
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
            viewHolder.leftLayout.setVisibility(View.GONE);
            if (msg.getMsgtype() == MSG_TEXT) { // 显示文本消息
                viewHolder.rightMsgText.setText(msg.getMsgtext());
                viewHolder.rightMsgText.setVisibility(View.VISIBLE);
                viewHolder.rightMsgImage.setVisibility(View.GONE);
                viewHolder.recorderTimeText.setVisibility(View.GONE);
                viewHolder.recorderLengthLayout.setVisibility(View.GONE);
            } else if (msg.getMsgtype() == MSG_IMAGE) { // 显示图片消息
                // An outgoing image still held as a Bitmap is shown directly; otherwise it is
                // loaded from its URL.
                if (msg.getBitmap() != null) {
                    viewHolder.rightMsgImage.setImageBitmap(msg.getBitmap());
                } else {
                    BitmapMgr.imageLoading(viewHolder.rightMsgImage, msg.getMsgimageUrl(), 0);
                }
                viewHolder.rightMsgText.setVisibility(View.GONE);
                viewHolder.recorderTimeText.setVisibility(View.GONE);
                viewHolder.recorderLengthLayout.setVisibility(View.GONE);
                viewHolder.rightMsgImage.setVisibility(View.VISIBLE);
            } else if (msg.getMsgtype() == MSG_RECORD) { // 显示语音
                viewHolder.rightMsgText.setVisibility(View.GONE);
                viewHolder.rightMsgImage.setVisibility(View.GONE);
                viewHolder.recorderTimeText.setVisibility(View.VISIBLE);
                viewHolder.recorderLengthLayout.setVisibility(View.VISIBLE);
                // The label shows rounded seconds, e.g. 4.6 becomes 5"; it is empty below half a second.
                if (msg.getRecorder() != null && Math.round(msg.getRecorder().getAudioLength()) != 0)
                    viewHolder.recorderTimeText.setText(Math.round(msg.getRecorder().getAudioLength()) + "\"");
                else
                    viewHolder.recorderTimeText.setText("");

                // Width follows the length only when a recorder exists and its truncated length is
                // nonzero. A length of 0.6 still gets the label 1" from Math.round, but the bubble
                // keeps the layout's width.
                if (null == msg.getRecorder()) {
                } else if ((int) msg.getRecorder().getAudioLength() == 0) {
                    // Restores the layout width, since a recycled row may have been widened for an
                    // earlier clip.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.recorderLengthLayout.getLayoutParams();
                    lp.width = viewHolder.recorderWidth;
                    viewHolder.recorderLengthLayout.setLayoutParams(lp);
                } else {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.recorderLengthLayout.getLayoutParams();
                    // The width is 30 units per second plus a base of 72. Example: a 5 second clip
                    // gives 30 * 7.4 = 222, while a 10 second clip gives 372 and is capped to 350.
                    lp.width = (int) (maxItemWidth * (msg.getRecorder().getAudioLength() + 2.4));
                    if (lp.width > 350) {
                        lp.width = 350;
                    }
                    viewHolder.recorderLengthLayout.setLayoutParams(lp);//设置宽度
                }
            }
        }
        // The right avatar shows the logged-in doctor's picture from the application user; when
        // that field is empty the image is left as it was.
        if (!TextUtils.isEmpty(MainApplication.mainApplication.getUser_2().docAvatar)) {
            BitmapMgr.loadBigBitmap(viewHolder.rightNameImage, MainApplication.mainApplication.getUser_2().docAvatar, R.drawable.default_head_doc);
        }


        /**
         * 点击事件
         */
        final View finalConvertView = convertView;
        // Listeners are replaced on every bind and capture this call's position and row view, so
        // they act on the message now shown. A clip with a local file path plays here; otherwise
        // the host's OnRecorderPlayListener handles it and must have been set.
        viewHolder.recorderLengthLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.isStringNull(msgList.get(position).getRecorder().getFilePath())) {
                    setRcorderVoice(finalConvertView, position);
                } else {
                    onRecorderPlayListener.setOnRecorderPlayListener(v, finalConvertView, position);
                }
            }
        });

        // Both image views get a handler; only the one on the visible side can be tapped.
        getImageOnClik(viewHolder.leftMsgImage, msg);
        getImageOnClik(viewHolder.rightMsgImage, msg);
        // A tap on the incoming avatar passes the row position to the host.
        viewHolder.leftNameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseInterfaceOnClickListener.onBaseClickListener(position);
            }
        });
        // Returning false lets the touch go on, so the long-click listener still fires and uses
        // the coordinates saved here.
        viewHolder.rightMsgText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mRawx = event.getRawX();
                mRawy = event.getRawY();
                return false;
            }
        });
        viewHolder.rightMsgText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PopupList popupList = new PopupList(v.getContext());
                // The popup is anchored at the saved raw coordinates; showPopupList returning true
                // lets it open for this row.
                popupList.showPopupListWindow(v, position, mRawx, mRawy, popupItemList, new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        // Copies the message text captured at bind time as plain text labelled
                        // "text".
                        ClipData clipData = ClipData.newPlainText("text", msg.getMsgtext());
                        cm.setPrimaryClip(clipData);
                    }
                });
                // Returning true consumes the long press so no ordinary click follows.
                return true;
            }
        });
        return convertView;
    }

    /**
     * Starts the playing animation on this row's recorder icon and plays the clip's local file.
     * Any earlier animated icon is first set back to the static icon, so two rows do not animate
     * at once. The completion callback resets whichever icon voiceAnim holds when playback ends.
     */
    private void setRcorderVoice(View itemView, int position) {
        if (animation != null) {
            voiceAnim.setBackgroundResource(R.drawable.icon_voice_anim_3);
            voiceAnim = null;
        }

        voiceAnim = itemView.findViewById(R.id.id_recorder_anim);
        voiceAnim.setBackgroundResource(R.drawable.anim_play_audio);
        // The frame animation is read from the background just set, so the order of these two
        // calls matters.
        animation = (AnimationDrawable) voiceAnim.getBackground();
        animation.start();
        if (!StringUtil.isStringNull(msgList.get(position).getRecorder().getFilePath())) {
            MediaManager.playSound(msgList.get(position).getRecorder().getFilePath(), new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    voiceAnim.setBackgroundResource(R.drawable.icon_voice_anim_3);
                }
            });
        }
    }

    /**
     * Holds the views of both sides of one row; getView shows one side and hides the other.
     */
    public static class ViewHolder {
        RelativeLayout leftLayout;
        RelativeLayout rightLayout;
        ImageView leftNameImage;
        ImageView rightNameImage;
        RoundedImageView leftMsgImage;
        RoundedImageView rightMsgImage;
        TextView leftMsgText;
        TextView rightMsgText;
        TextView recorderTimeText;
        LinearLayout recorderLengthLayout;
        int recorderWidth;
        ImageView rightErrorImage;
        ProgressBar progressBar;
        View recorderAnim;
    }

    /**
     * Receives taps on the incoming avatar, with the row position.
     */
    public BaseInterfaceOnClickListener baseInterfaceOnClickListener;

    public void setBaseInterfaceOnClickListener(BaseInterfaceOnClickListener baseInterfaceOnClickListener) {
        this.baseInterfaceOnClickListener = baseInterfaceOnClickListener;
    }

    public OnIvBitmapListener onIvBitmapListener;

    public void setOnIvBitmapListener(OnIvBitmapListener onIvBitmapListener) {
        this.onIvBitmapListener = onIvBitmapListener;
    }

    /**
     * Receives the local file path or the URL of a tapped image.
     */
    public interface OnIvBitmapListener {
        void getIvBitmapUrl(String bitpath);
    }

    public OnRecorderPlayListener onRecorderPlayListener;

    public void setOnRecorderPlayListener(OnRecorderPlayListener onRecorderPlayListener) {
        this.onRecorderPlayListener = onRecorderPlayListener;
    }

    /**
     * Handles clips with no local file; it gets the tapped bubble, the whole row view and the row
     * position.
     */
    public interface OnRecorderPlayListener {
        void setOnRecorderPlayListener(View view, View convertView, int position);
    }

    /**
     * 图片点击事件
     *
     * @param iv
     * @param msg
     */

    public void getImageOnClik(ImageView iv, final Msg msg) {
        // Prefers the local image file and falls back to the URL; onIvBitmapListener must be set
        // before any image is tapped.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(msg.getMsgimageFile())) {
                    onIvBitmapListener.getIvBitmapUrl(msg.getMsgimageFile());
                } else {
                    onIvBitmapListener.getIvBitmapUrl(msg.getMsgimageUrl());
                }
            }
        });

    }
}
