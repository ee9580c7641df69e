/*
 * Turns a push payload into a system notification, an in-app broadcast or an EventBus post.
 * disposeData stores the payload in the static lastResult. When the payload has a consult id,
 * setIntent wraps it in a PendingIntent for PushActiivty keyed by that id and calls
 * createNotification. createNotification chooses the route from lastResult, not from its own
 * arguments, so disposeData must run first. The cancel overloads remove notifications by id, by
 * tag plus id, or all at once.
 */
package com.pellevo.hospital.utile;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.push.BasePushResult;
import com.pellevo.hospital.push.PushActiivty;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知栏管理
 */
public class NotificationManage {

	/**
	 * Payload of the most recent push; disposeData sets it and createNotification reads it to
	 * decide where the push goes.
	 */
	static BasePushResult lastResult;

	/** 发起一个系统通知 **/
	public static void createNotification(Context context, PendingIntent contentIntent, String title, String sub, int id) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// This bare Notification only gathers icon, ticker, time, defaults, sound and vibration,
		// which are copied into the Builder below.
		Notification notification = new Notification();
		notification.icon = R.drawable.icon_launcher;// 消息通知栏的图标
		notification.tickerText = context.getResources().getString(com.chad.library.R.string.app_name) + "提醒";// 第一次提示消息的时候显示在通知栏上
		notification.when = System.currentTimeMillis();// 通知产生的时间，会在通知信息里显示
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		String voice = DataSave.readData(DataSave.GET_VIOCE);
		String zd = DataSave.readData(DataSave.GET_ZD);
		// Sound and vibration are each added only when their stored setting is exactly the string
		// "true" and DateUtil.isInTime() returns false.
		if ("true".equals(voice) && !DateUtil.isInTime()) {// 播放声音
			notification.defaults |= Notification.DEFAULT_SOUND;
			notification.sound = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "2");// 内部媒体库中的铃声
		}
		if ("true".equals(zd) && !DateUtil.isInTime()) {// 播放震动
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			// Android reads this pattern as off 0 ms, on 100 ms, off 200 ms, on 300 ms.
			notification.vibrate = new long[] { 0, 100, 200, 300 };
		}

		// An A1 push whose consult id equals the stored PUSHCONSULTID goes out as a broadcast
		// limited to this package, carrying the payload under "result", and nothing appears in the
		// notification bar.
		if (!TextUtils.isEmpty(lastResult.getParams().getConsultId()) && "A1".equals(lastResult.getParams().getPushType()) && !TextUtils.isEmpty(DataSave.readData(DataSave.PUSHCONSULTID)) && lastResult.getParams().getConsultId().equals(DataSave.readData(DataSave.PUSHCONSULTID))) {// 咨询
			Intent intent = new Intent("com.example.broadcasttest.MY_BROADCAST");
			intent.setPackage(context.getPackageName());

			intent.putExtra("result", lastResult);
			context.sendBroadcast(intent);
			return;
		}
		Log.i("msgs", "" + DataSave.readData(DataSave.OUT_CHAT_LIST));
		// A non-empty OUT_CHAT_LIST with an A2 push only posts the push on the EventBus (not a
		// String, which the remark subscribers take) and shows nothing.
		if (!TextUtils.isEmpty(DataSave.readData(DataSave.OUT_CHAT_LIST)) && // 处于对话时不推送消息，通知聊天界面更新数据
				"A2".equals(lastResult.getParams().getPushType())) {
			EventBus.getDefault().post(lastResult);
			return;
		}
		// The settings gathered above are replayed through the Builder, with title and sub as the
		// content title and text; notify then uses id as the slot, so a later push with the same
		// id replaces this entry.
		notification = new Notification.Builder(context).setSmallIcon(notification.icon).setTicker(notification.tickerText).setWhen(notification.when)
				.setAutoCancel(true).setDefaults(notification.defaults).setSound(notification.sound).setVibrate(notification.vibrate)
				.setContentTitle(title).setContentText(sub).setContentIntent(contentIntent).build();
		manager.notify(id, notification);
	}

	public static void cancleNofication(Context context) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancelAll();
	}

	public static void cancleNofication(Context context, String tag, int id) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(tag, id);
	}

	public static void cancleNofication(Context context, int id) {
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(id);
	}

	/**
	 * 处理推送返回的数据
	 * 
	 * @param result
	 * @param context
	 */
	public static void disposeData(BasePushResult result, Context context) {
		// A null payload is dropped before lastResult is touched, so the previous payload stays in
		// place.
		if (result == null) {
			return;
		}

		lastResult = result;
		// A payload without a consult id only updates lastResult and shows nothing.
		if (!TextUtils.isEmpty(result.getParams().getConsultId())) {
			setIntent(context, result, result.getAlert(), result.getParams().getConsultId(), result.getParams().getReplyName());
		}

		return;
	}

	/**
	 * 设置Intent状态
	 * 
	 * @param context
	 * @param result
	 * @param data
	 * @param consultId
	 * @param sub
	 */
	public static void setIntent(Context context, BasePushResult result, String data, String consultId, String sub) {
		Intent intent = new Intent();
		// NEW_TASK allows starting the activity from a non-activity context, and SINGLE_TOP reuses
		// a PushActiivty already on top instead of stacking another.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(context, PushActiivty.class);
		intent.putExtra("isPush", true);

		Bundle bundle = new Bundle();
		bundle.putSerializable("bean", result);
		intent.putExtras(bundle);
		// The consult id is the request code, so each consultation's notification keeps its own
		// PendingIntent; FLAG_UPDATE_CURRENT gives a repeat push for it the latest extras.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, Integer.parseInt(consultId), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// The same parsed consult id is also the notification id, so a newer push for one
		// consultation replaces its old entry; a consult id that is not a decimal int makes
		// parseInt throw before anything is posted.
		createNotification(context, pendingIntent, data, sub, Integer.parseInt(consultId));// 系统发起通知栏
	}
}
