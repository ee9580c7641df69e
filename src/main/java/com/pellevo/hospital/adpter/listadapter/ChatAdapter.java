/*
 * Renders a chat list from a list of Msg. Each row shows either the left side (itemtype 0) or the
 * right side. On the right it shows a text, image or voice bubble, plus a progress or error marker
 * when the message's stored error index equals the row's position. Rows reuse a nested ViewHolder
 * kept as the item view's tag, so getView sets visibility again for each handled case on every
 * call. Clicks go to three listener fields assigned by the setOn methods. Voice clips with a local
 * path are played here through MediaManager, and other clips are passed to the recorder listener.
 * A long press on right-side text shows a copy popup at the last touch point.
 */
package com.pellevo.hospital.adpter.listadapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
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
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.ui.view.AudioRecord.MediaManager;
import com.pellevo.hospital.utile.PopupList;
import com.pellevo.hospital.utile.PopupList.PopupListListener;
import com.pellevo.hospital.utile.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter {

	private LayoutInflater inflate;
	private List<Msg> msgList = new ArrayList<Msg>();

	private Context mContex;

	private static final int TYPE_LEFT = 0;

	private static final int TYPE_RIGHT = 1;
	private static final int MSG_IMAGE = 0;
	private static final int MSG_TEXT = 1;

	private static final int MSG_RECORD = 2;
	/**
	 * Scale for voice bubble width: width = maxItemWidth * (seconds + 2.4), capped at 350.
	 */
	private int maxItemWidth = 30;
	/**
	 * Reassigned on every getView call, so it refers only to the row bound most recently.
	 */
	private ViewHolder viewHolder;
	/**
	 * Screen coordinates of the last touch on right-side text; the touch listener writes them
	 * before the long click fires, and the popup reads them to place itself.
	 */
	private float mRawx, mRawy;
	private ClipboardManager cm;
	private List<String> popupItemList = new ArrayList<String>();
	public OnPatientHeadImageListener patientHeadImageListener;
	public OnIvBitmapListener onIvBitmapListener;
	public OnRecorderPlayListener onRecorderPlayListener;
	/**
	 * View and drawable of the clip currently animating, kept so that starting another clip can
	 * reset the previous row's icon.
	 */
	private View voiceAnim;
	private AnimationDrawable animation;

	public ChatAdapter(Context context) {
		mContex = context;
		inflate = LayoutInflater.from(mContex);
		cm = (ClipboardManager) mContex
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// onPopupListClick ignores which entry was picked, so this copy entry is the only action.
		popupItemList.add("复制");
	}

	public void addMsgList(Msg msg) {
		msgList.add(msg);
	}

	public List<Msg> getMsgList() {
		return msgList;
	}

	public void setMsgList(List<Msg> msgList) {
		this.msgList = msgList;
	}

	/**
	 * id is 1-based. For example, id 3 updates index 2 and stores 2 as msgerror, so getView's
	 * position check matches that row; id 0 changes nothing. A status of 1 shows the progress bar,
	 * and -1 shows the error icon.
	 */
	public void setMessageStatus(int id, int status) {
		if (id != 0) {
			msgList.get(id - 1).setMsgerror(id - 1);
			msgList.get(id - 1).setMsgerrortype(status);
			this.notifyDataSetChanged();// 刷新界面
		}
	}

	/**
	 * Refreshes the list without changing any message.
	 */
	public void setMessageStatus(int id, int status, int what) {
		this.notifyDataSetChanged();// 刷新界面
	}

	@Override
	public int getCount() {
		// setMsgList may store null; the count is then 0.
		return msgList == null ? 0 : msgList.size();
	}

	@Override
	public Object getItem(int position) {
		return msgList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Msg msg = msgList.get(position);
		View itemView = convertView;
		if (itemView == null) {
			itemView = inflate.inflate(R.layout.item_chat, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.rlItemLeft = (RelativeLayout) itemView
					.findViewById(R.id.rl_itemleft);
			viewHolder.rlItemRight = (RelativeLayout) itemView
					.findViewById(R.id.rl_itemright);
			viewHolder.ivNameLeft = (ImageView) itemView.findViewById(R.id.iv_nameleft);
			viewHolder.ivNameRight = (ImageView) itemView
					.findViewById(R.id.iv_nameright);
			viewHolder.ivMsgLeft = (RoundedImageView) itemView
					.findViewById(R.id.iv_msgleft);
			viewHolder.ivMsgRight = (RoundedImageView) itemView
					.findViewById(R.id.iv_msgright);
			viewHolder.tvMsgLeft = (TextView) itemView.findViewById(R.id.tv_msgleft);
			viewHolder.tvMsgRight = (TextView) itemView.findViewById(R.id.tv_msgright);
			viewHolder.tvRecorderTime = (TextView) itemView
					.findViewById(R.id.tv_recorder_time);

			viewHolder.recorderLength = (LinearLayout) itemView
					.findViewById(R.id.recorder_length);
			// Read once, at inflation, from the layout; it serves as the default voice bubble
			// width that is restored on recycled rows.
			viewHolder.recorderWidth = viewHolder.recorderLength.getLayoutParams().width;

			viewHolder.recorderAnim = itemView.findViewById(R.id.id_recorder_anim);

			viewHolder.ivErrorRight = (ImageView) itemView
					.findViewById(R.id.iv_errorright);
			viewHolder.progressBar = (ProgressBar) itemView
					.findViewById(R.id.pb_progressbar);
			itemView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) itemView.getTag();
		}
		/** 处理发送失败的情况 **/
		if (position == msg.getMsgerror()) {
			if (1 == msg.getMsgerrortype()) {
				viewHolder.progressBar.setVisibility(View.VISIBLE);
				viewHolder.ivErrorRight.setVisibility(View.GONE);
			} else if (-1 == msg.getMsgerrortype()) {
				viewHolder.progressBar.setVisibility(View.GONE);
				viewHolder.ivErrorRight.setVisibility(View.VISIBLE);
			} else {
				viewHolder.progressBar.setVisibility(View.GONE);
				viewHolder.ivErrorRight.setVisibility(View.GONE);
			}
		} else {
			viewHolder.progressBar.setVisibility(View.GONE);
			viewHolder.ivErrorRight.setVisibility(View.GONE);
		}

		// Any itemtype other than 0 is drawn on the right side.
		if (msg.getItemtype() == TYPE_LEFT) {
			viewHolder.rlItemLeft.setVisibility(View.VISIBLE);
			viewHolder.rlItemRight.setVisibility(View.GONE);
			if (msg.getMsgtype() == MSG_TEXT) {
				viewHolder.tvMsgLeft.setText(msg.getMsgtext());

				viewHolder.tvMsgLeft.setVisibility(View.VISIBLE);
				viewHolder.ivMsgLeft.setVisibility(View.GONE);
			} else {
				// On the left side, every non-text type, voice included, is loaded as an image
				// from its URL.
				BitmapMgr.imageLoading(viewHolder.ivMsgLeft, msg.getMsgimageUrl(), 0);
				viewHolder.ivMsgLeft.setVisibility(View.VISIBLE);
				viewHolder.tvMsgLeft.setVisibility(View.GONE);
			}
		} else {
			viewHolder.rlItemRight.setVisibility(View.VISIBLE);
			viewHolder.rlItemLeft.setVisibility(View.GONE);
			if (msg.getMsgtype() == MSG_TEXT) {
				viewHolder.tvMsgRight.setText(msg.getMsgtext());
				viewHolder.tvMsgRight.setVisibility(View.VISIBLE);
				viewHolder.ivMsgRight.setVisibility(View.GONE);
				viewHolder.tvRecorderTime.setVisibility(View.GONE);
				viewHolder.recorderLength.setVisibility(View.GONE);

			} else if (msg.getMsgtype() == MSG_IMAGE) {
				// 图片消息：优先显示本地图片
				if (msg.getBitmap() != null) {
					viewHolder.ivMsgRight.setImageBitmap(msg.getBitmap());
				} else {
					BitmapMgr.imageLoading(viewHolder.ivMsgRight, msg.getMsgimageUrl(), 0);
				}
				viewHolder.tvMsgRight.setVisibility(View.GONE);
				viewHolder.tvRecorderTime.setVisibility(View.GONE);
				viewHolder.recorderLength.setVisibility(View.GONE);
				viewHolder.ivMsgRight.setVisibility(View.VISIBLE);
			} else if (msg.getMsgtype() == MSG_RECORD) {
				viewHolder.tvMsgRight.setVisibility(View.GONE);
				viewHolder.ivMsgRight.setVisibility(View.GONE);
				viewHolder.tvRecorderTime.setVisibility(View.VISIBLE);
				viewHolder.recorderLength.setVisibility(View.VISIBLE);
				// The label uses rounded seconds, for example 2.6 gives "3\"", and zero after
				// rounding gives an empty label.
				if (msg.getRecorder() != null
						&& Math.round(msg.getRecorder().getAudioLength()) != 0) {
					viewHolder.tvRecorderTime.setText(Math.round(msg.getRecorder()
							.getAudioLength())
							+ "\"");
				} else {
					viewHolder.tvRecorderTime.setText("");
				}
				// The width check truncates where the label rounds, so a 0.7 s clip shows "1\""
				// but keeps the default width.
				if (msg.getRecorder() == null
						|| (int) msg.getRecorder().getAudioLength() == 0) {
					// Under one second the bubble keeps the layout's width.
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.recorderLength
							.getLayoutParams();
					lp.width = viewHolder.recorderWidth;
					viewHolder.recorderLength.setLayoutParams(lp);
				} else {
					LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) viewHolder.recorderLength
							.getLayoutParams();
					// For example, 5 s gives 30 * 7.4 = 222, and 10 s gives 372, which is capped
					// to 350.
					lp.width = (int) (maxItemWidth * (msg.getRecorder()
							.getAudioLength() + 2.4));
					if (lp.width > 350) {
						lp.width = 350;
					}
					viewHolder.recorderLength.setLayoutParams(lp);
				}

			}

		}

		// The doctor avatar is loaded into the right avatar on every row, whatever side it shows,
		// and only when the avatar is non-empty.
		if (!TextUtils.isEmpty(MainApplication.mainApplication.getUser_2().docAvatar))
		BitmapMgr.loadBigBitmap(viewHolder.ivNameRight, MainApplication.mainApplication.getUser_2().docAvatar,
				R.drawable.default_head_doc);

		// Final copy so the anonymous listeners can reach this row after getView returns.
		final View rowView = itemView;

		/** 录音播放 **/
		viewHolder.recorderLength.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A clip with a local file path plays here; otherwise the clicked view, the row
				// and the position go to onRecorderPlayListener, which must already be set.
				if (!StringUtil.isStringNull(msgList.get(position)
						.getRecorder().getFilePath())) {
					setRcorderVoice(rowView, position);
				} else {
					onRecorderPlayListener.setOnRecorderPlayListener(v,
							rowView, position);
				}
			}
		});

		/** 点击图片 **/
		getImageOnClik(viewHolder.ivMsgLeft, msg);
		// position and msg are captured per binding, so each listener acts on the row's current
		// message.
		getImageOnClik(viewHolder.ivMsgRight, msg);

		/** 复制文本消息 **/
		viewHolder.tvMsgRight.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mRawx = event.getRawX();
				mRawy = event.getRawY();
				// Returning false leaves the event unconsumed, so the long click can still be
				// detected.
				return false;
			}
		});
		viewHolder.ivNameLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// patientHeadImageListener must be set before the left avatar is clicked.
				patientHeadImageListener.setOnPatientHeadImageListener();
			}
		});

		viewHolder.tvMsgRight.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {

				// The popup is placed at the coordinates recorded by the touch listener above.
				new PopupList(v.getContext()).showPopupListWindow(v, position,
						mRawx, mRawy, popupItemList,
						new PopupListListener() {

							@Override
							public boolean showPopupList(View adapterView,
									View contextView, int contextPosition) {
								return true;
							}

							@Override
							public void onPopupListClick(View contextView,
									int contextPosition, int position) {
								// Copies the text of the message captured when this row was bound.
								ClipData mClipData = ClipData.newPlainText(
										"text", msg.getMsgtext());
								cm.setPrimaryClip(mClipData);

							}
						});

				// Returning true consumes the long click.
				return true;
			}
		});

		return itemView;
	}

	/**
	 * 播放录音并显示播放动画
	 */
	private void setRcorderVoice(View v, int position) {
		// A non-null animation means a clip was started before; its view gets the static icon back
		// before this row's animation starts.
		if (animation != null) {
			voiceAnim.setBackgroundResource(R.drawable.icon_voice_anim_3);
			voiceAnim = null;
		}
		// Looks up the animation view inside the row passed from the click, not through the shared
		// viewHolder.
		voiceAnim = v.findViewById(R.id.id_recorder_anim);
		voiceAnim.setBackgroundResource(R.drawable.anim_play_audio);
		animation = (AnimationDrawable) voiceAnim.getBackground();
		animation.start();
		if (!StringUtil.isStringNull(msgList.get(position).getRecorder()
				.getFilePath()))
			MediaManager.playSound(msgList.get(position).getRecorder()
					.getFilePath(), new OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// Resets the icon of whichever view voiceAnim holds when playback ends.
					voiceAnim.setBackgroundResource(R.drawable.icon_voice_anim_3);
				}
			});

	}

	/**
	 * Holds the views of both sides of a row; recorderWidth keeps the inflated default width of
	 * the voice bubble.
	 */
	public static class ViewHolder {
		RelativeLayout rlItemLeft, rlItemRight;
		ImageView ivNameLeft, ivNameRight, ivErrorRight;
		RoundedImageView ivMsgLeft, ivMsgRight;
		TextView tvMsgLeft, tvMsgRight, tvRecorderTime;
		LinearLayout recorderLength;
		int recorderWidth;
		View recorderAnim;
		ProgressBar progressBar;
	}

	public void setOnPatientHeadImageListener(
			OnPatientHeadImageListener patientHeadImageListener) {
		this.patientHeadImageListener = patientHeadImageListener;
	}

	public void setOnIvBitmapListener(OnIvBitmapListener mOnIvBitmapListener) {
		this.onIvBitmapListener = mOnIvBitmapListener;
	}

	public void setOnRecorderPlayListener(
			OnRecorderPlayListener onRecorderPlayListener) {
		this.onRecorderPlayListener = onRecorderPlayListener;
	}

	public interface OnPatientHeadImageListener {
		void setOnPatientHeadImageListener();
	}

	public interface OnIvBitmapListener {
		void getIvBitmapUrl(String url);
	}

	/**
	 * position is the row index used for msgList in getView.
	 */
	public interface OnRecorderPlayListener {
		void setOnRecorderPlayListener(View v, View contentView, int position);
	}

	/**
	 * 点击图片
	 */
	public void getImageOnClik(ImageView iv, final Msg msg) {
		// A non-empty local image file is preferred over the URL; onIvBitmapListener must be set
		// before any image is clicked.
		iv.setOnClickListener(new OnClickListener() {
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
