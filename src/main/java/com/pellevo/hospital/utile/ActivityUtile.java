/*
 * Static helpers that build Intents to open screens, the dialer, a share chooser or a cleared back
 * stack, plus lookups for device info and status-bar height. Most launchers end in the
 * four-argument startActivityCommon forms. These copy an optional Bundle, add a non-empty string
 * under the "str" extra, and start through MainApplication.mainContext with
 * FLAG_ACTIVITY_NEW_TASK. The result forms start from the given Activity with request code 1, and
 * the Amin forms then apply a slide-right transition.
 */
package com.pellevo.hospital.utile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.common.application.MainApplication;
import com.hztywl.ddysys.R;

import org.json.JSONObject;

public class ActivityUtile {

	static public void startActivityCommon(Context ct, Class<?> cls) {
		// Delegates to the three-argument form, so the screen is started from
		// MainApplication.mainContext as a new task with no extras.
		startActivityCommon(cls, "", null);
	}

	static public void startActivityCommon(Context ct, Class<?> cls, Bundle bd) {
		startActivityCommon(cls, "", bd);
	}

	static public void startActivityCommon(Context ct, Class<?> cls, String str) {
		startActivityCommon(cls, str, null);
	}

	static public void startActivityCommonResult(Activity ct, Class<?> cls,
			String str) {
		startActivityCommonResult(ct, cls, str, null);
	}

	static public void startActivityCommonResult(Activity ct, Class<?> cls,
			Bundle bd) {
		startActivityCommonResult(ct, cls, null, bd);
	}

	static public void startActivityCommonResult(Activity ct, Class<?> cls,
			String str, Bundle bd) {
		Intent intent = new Intent(ct, cls);
		if (bd != null) {
			intent.putExtras(bd);
		}
		// The Bundle is copied first and "str" is written afterwards, so a non-empty str argument
		// replaces any "str" entry that came in the Bundle.
		if (!TextUtils.isEmpty(str)) {
			intent.putExtra("str", str);
		}
		// Request code 1 is fixed for every caller, so the calling Activity's onActivityResult
		// can't tell these launches apart by code.
		ct.startActivityForResult(intent, 1);
	}

	static public void startActivityCommon(Class<?> cls, String str, Bundle bd) {
		Intent intent = new Intent();
		if (bd != null) {
			intent.putExtras(bd);
		}
		if (!TextUtils.isEmpty(str)) {
			intent.putExtra("str", str);
		}
		intent.setClass(MainApplication.mainContext, cls);
		// The start runs from the application context, not an Activity, and Android refuses such a
		// start unless FLAG_ACTIVITY_NEW_TASK is set.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(intent);
	}

	static public void startActivityCommon(Context ct, Class<?> cls,
			String str, Bundle bd) {
		Intent intent = new Intent();
		if (bd != null) {
			intent.putExtras(bd);
		}
		if (!TextUtils.isEmpty(str)) {
			intent.putExtra("str", str);
		}
		// The component is resolved against the given context, but the start still goes through
		// MainApplication.mainContext, which is why the new-task flag is added.
		intent.setClass(ct, cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(intent);
	}

	static public void startActivityCommonAmin(Activity ct, Class<?> cls,
			Activity currentActivity) {
		startActivityCommon(ct, cls, "", null);
		// overridePendingTransition has to follow the startActivity call so the slide-right pair
		// replaces the default animation for this launch.
		currentActivity.overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
	}

	static public void startActivityCommonAmin(Activity ct, Class<?> cls,
			Bundle bd, Activity currentActivity) {
		startActivityCommon(ct, cls, "", bd);
		currentActivity.overridePendingTransition(R.anim.slide_right_in,
				R.anim.slide_right_out);
	}

	/**
	 * 直接跳转拨打电话界面
	 * 
	 * @param number
	 */
	static public void callPhone(String number) {
		Intent intent = new Intent();
		// ACTION_DIAL only opens the dialer with the number filled in, and the user still places
		// the call.
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + number));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(intent);
	}

	/**
	 * 分享app
	 */
	static public void startShare(String title, String content) {
		Intent share_intent = new Intent(Intent.ACTION_SEND);
		share_intent.setType("text/plain");
		share_intent.putExtra(Intent.EXTRA_SUBJECT, title);
		share_intent.putExtra(Intent.EXTRA_TEXT, content);
		// createChooser wraps the send intent, so the new-task flag is set afterwards on the
		// wrapper that is actually started.
		share_intent = Intent.createChooser(share_intent, MainApplication.mainContext
				.getResources().getString(R.string.action_bar_product_use));
		share_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.mainContext.startActivity(share_intent);
	}

	/**
	 * 清空其他界面之后 指定打开一个界面
	 * 
	 * @param from
	 * @param target
	 */
	static public void closeActivity(Activity from, Class<?> target) {

		Intent intent = new Intent();
		intent.setClass(from, target);
		// With CLEAR_TOP, if target is already in the task, the activities above it finish and it
		// comes to the front; otherwise a new instance starts on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		from.startActivity(intent);

	}

	/**
	 * Returns JSON with "mac" and "device_id". The device ID falls back first to the MAC address
	 * (unless it is the fixed 02:00:00:00:00:00 that Android 6 and later report), then to
	 * ANDROID_ID. Any exception, such as a SecurityException without phone-state permission,
	 * yields null.
	 */
	static public String getDeviceInfo(Context context) {
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			String mac = info.getMacAddress();
			json.put("mac", mac);
			String device_id = tm.getDeviceId();
			if (TextUtils.isEmpty(device_id) && !"02:00:00:00:00:00".equals(mac)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(
						context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);
			return json.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static public int getStatusBarHeight(Activity activity) {
		Rect frame = new Rect();
		// The top edge of the window's visible frame stands in for the status bar height, so the
		// value depends on the window having been laid out.
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		return frame.top;
	}
}
