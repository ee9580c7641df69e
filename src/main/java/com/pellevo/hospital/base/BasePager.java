/*
 * Base for a page inside a BaseActivity. A subclass supplies its content through onCreateView, and
 * getView wraps that content once in a RelativeLayout, optionally with a LoadingView on top whose
 * retry calls setReload. It also toasts request errors, hides the soft keyboard, and offers empty
 * hooks for loading data, messages and pushes.
 */
package com.pellevo.hospital.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.common.application.MainApplication;
import com.common.net.net.RequestBack;
import com.pellevo.hospital.ui.view.AudioRecord.LoadingView;
import com.pellevo.hospital.utile.ToastUtils;

public abstract class BasePager implements RequestBack {
	public static final String TAG="BasePager";
	public boolean isPagerInit =false;

	protected BaseActivity activity = null;
	private RelativeLayout rootView = null;
	private View contentView = null;
	protected MainApplication application;

	public BasePager(BaseActivity activity) {
		this.activity = activity;
		this.application =(MainApplication) activity.getApplication();
	}

	/**
	 * With this constructor, activity and application stay null, and getView and hideInput both
	 * use activity.
	 */
	public BasePager() {
	}

	public View getView() {
		// The root view is built once, and later calls return the same instance, including after a
		// pager removes and adds it again.
		if (rootView != null) {
			return rootView;
		}
		contentView = onCreateView();
		rootView=new RelativeLayout(activity);
		rootView.addView(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// The overlay exists only if setShowLoading(true) ran before the first getView. It is
		// added after the content, so it sits on top of it.
		if(isShow){
			loadingView=new LoadingView(activity);
			loadingView.setLodingAgainRequest(new LodingAgainRequest());
			rootView.addView(loadingView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		}
		
		return rootView;
	}

	public abstract View onCreateView();

	// 调用接口，返回的业务错误(如参数错误等)，可处理业务错误
	public void onBack(int what, Object value, String state, String msgerror) {
		// msgerror takes priority here, the reverse of BaseActivity.onBack; when both are empty,
		// no toast is shown.
		if (!TextUtils.isEmpty(msgerror)) {
			ToastUtils.showToast(msgerror);

		} else if (!TextUtils.isEmpty(state)) {
			ToastUtils.showToast(state);

		}
	}

	public void lodingData(){};
	public void lodingData(boolean isLoding){};
	
	public void handleMessage(int what,String message,Object object){};
	
	public void hideInput(View v){
		if(v == null){
			return;
		}
		// The InputMethodManager is looked up on the first call and reused after that.
		if(imm == null) {
		    imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		}
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
	
	public void hideInput(){
		
	}
	private InputMethodManager imm;

	/**
	 * 设置是否显示刷新动画
	 * 
	 * @param is
	 */
	public void setShowLoading(boolean is) {
		this.isShow = is;
		// Before getView creates the overlay, only the flag changes. It decides whether the
		// overlay is created at all.
		if (loadingView == null) {
			return;
		}
		// Passing true leaves an existing overlay as it is; only false marks it as loaded and
		// hides it.
		if (!is) {
			loadingView.setLoadingSucceed();
			loadingView.setVisibility(View.GONE);
		}
	}

	/**
	 * 可重载该方法，在重试时加载数据
	 */
	public void setReload() {

	}

	/**
	 * 再次点击刷新，在网络连接失败点击跳出
	 */
	class LodingAgainRequest implements LoadingView.LodingAgainRequest {
		@Override
		public void doRequest() {
			// A retry tap on the loading view goes to setReload, which subclasses override.
			setReload();

		}

	}

	private LoadingView loadingView;
	/**
	 * 是否显示刷新view，默认不显示
	 */
	private boolean isShow;

    public boolean onPush(int testPushData) {
    	return false;
    }
}
