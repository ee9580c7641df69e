/*
 * Base class for the app's activities. It registers each instance with ActivityCollector between
 * onCreate and onDestroy and records the resumed activity on the MainApplication. It routes
 * Handler messages to an overridable handleMessage and turns request errors from
 * RequestBack.onBack into a toast plus the failuer hook.
 */
package com.pellevo.hospital.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;

import com.common.application.MainApplication;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.utile.ActivityCollector;
import com.pellevo.hospital.utile.ToastUtils;

/**
 * activity 基类
 */
public class BaseActivity extends FragmentActivity implements RequestBack {
	protected MainApplication mainApplication;
	/**
	 * Built with the no-argument Handler constructor as the activity is constructed, so it uses
	 * that thread's looper. Every message it receives goes to handleMessage(Message).
	 */
	protected Handler handler = new ActivityHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The application object must be a MainApplication, or this cast throws.
		mainApplication = (MainApplication) this.getApplication();
		ActivityCollector.addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the field always names the activity that was resumed last.
		mainApplication.activity = this;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	protected void setHintEt(String str, EditText et) {
		SpannableString ss = new SpannableString(str);// 定义hint的值
		AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);// 设置字体大小
																// true表示单位是sp
		ss.setSpan(ass, 0, ss.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		et.setHint(new SpannedString(ss));
	}

	/**
	 * activity处理消息的内容
	 * 
	 * @param msg
	 */
	protected void handleMessage(Message msg) {
	}

	/**
	 * Activity Handler
	 * 
	 */
	class ActivityHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			BaseActivity.this.handleMessage(msg);
		}
	}

	// 调用接口，返回的业务错误(如参数错误等)，可处理业务错误
	public void onBack(int what, Object value, String state, String msgerror) {
		
		// state is checked first, so when both strings are set only state is toasted. failuer runs
		// at most once, and nothing happens when both are empty.
		if (!TextUtils.isEmpty(state)) {
			ToastUtils.showToast(state);
			failuer();
		} else if (!TextUtils.isEmpty(msgerror)) {
			ToastUtils.showToast(msgerror);
			failuer();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityCollector.removeActivity(this);
	}

	/**
	 * Empty hook that subclasses override to react to a failed request.
	 */
	protected void failuer() {
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
