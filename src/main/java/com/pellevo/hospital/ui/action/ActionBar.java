/*
 * Base activity that wraps every screen's layout. setContentView inflates the given layout and
 * places the action_bar layout above it in a vertical LinearLayout. If setShowLoading(true) was
 * called before setContentView, a LoadingView is laid over the content. init() then runs as a hook
 * for subclasses to bind views. showWait and failuer switch the overlay's state, and its retry
 * callback calls setReload.
 */
package com.pellevo.hospital.ui.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BaseActivity;
import com.pellevo.hospital.ui.view.AudioRecord.LoadingView;

public class ActionBar extends BaseActivity {
	private LoadingView loadingView;
	private boolean isShow;
	@Override
	public void setContentView(int layoutResID) {
		// The layout is inflated without a parent, so its root layout params are dropped; addView
		// in getView supplies match_parent on both axes instead.
		View v = LayoutInflater.from(this).inflate(layoutResID, null);
		super.setContentView(getView(v));
		init();
	}

	protected void init() {

	}
	private View getView(View v) {
		LinearLayout ll = new LinearLayout(this);
		ll.setOrientation(LinearLayout.VERTICAL);

		View av = LayoutInflater.from(this).inflate(R.layout.action_bar, null);
		ll.addView(av, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		RelativeLayout rl = new RelativeLayout(this);
		rl.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// isShow is read only here, so setShowLoading has no effect once the content view is
		// built. The overlay is added after the content so it draws on top of it.
		if (isShow) {
			loadingView = new LoadingView(this);
			loadingView.setLodingAgainRequest(new LodingAgainRequest());
			rl.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		ll.addView(rl, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		return ll;
	}

	public void setShowLoading(boolean isShow) {
		this.isShow = isShow;
	}

	/**
	 * Both state changes do nothing when no overlay was built.
	 */
	public void showWait() {
		if (loadingView != null)
			loadingView.setLoadingSucceed();
	}

	@Override
	protected void failuer() {
		if (loadingView != null)
			loadingView.setLoadingFailed();
	}

	/**
	 * Adapts the LoadingView retry callback to the overridable setReload hook.
	 */
	class LodingAgainRequest implements com.pellevo.hospital.ui.view.AudioRecord.LoadingView.LodingAgainRequest {

		@Override
		public void doRequest() {
			setReload();
		}
	}

	protected void setReload() {

	}

	public void lodingData() {

	}
}
