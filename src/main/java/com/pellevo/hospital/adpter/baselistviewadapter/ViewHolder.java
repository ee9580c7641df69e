/*
 * Caches an inflated list row and the child views found in it, so an adapter's getView can reuse
 * both. get inflates a new row and stores the holder as the row's tag when convertView is null;
 * otherwise it returns the holder read back from that tag. getView resolves each id once through
 * findViewById and keeps the result in a SparseArray. The setters all go through getView, and
 * setText returns the holder so calls can be chained.
 */
package com.pellevo.hospital.adpter.baselistviewadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Adapter的Holder复用类
 * 
 */
public class ViewHolder {

	/**
	 * 存放层级关系View的集合
	 */
	private final SparseArray<View> mViews;
	/**
	 * 当前View的position
	 */
	private int position;
	/**
	 * 当前集合元素View
	 */
	private View mConvertView;

	/**
	 * 将初始化View工作迁移至Holder构造中
	 */
	private ViewHolder(Context context, ViewGroup parent, int layoutId,
			int position) {
		this.mViews = new SparseArray<View>();
		this.position = position;
		/** 加载布局并绑定Holder **/
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
				false);
		// get reads the holder back from this tag for recycled rows, so it must be set here.
		mConvertView.setTag(this);
	}

	@Deprecated
	public int getPosition() {
		return this.position;
	}

	public static ViewHolder get(Context context, View convertView,
			ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// A recycled holder keeps its position, so getPosition returns the position the row was
		// first inflated for.
		return (ViewHolder) convertView.getTag();
	}

	/**
	 * 通过ViewId获取控件
	 */
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			// When an id is not found, null is stored, and the next call searches the row again.
			mViews.put(viewId, view);
		}
		// The cast is unchecked, so a wrong T fails with ClassCastException where the caller
		// assigns the result.
		return (T) view;
	}

	/**
	 * 获取当前position对应的集合元素View
	 */
	public View getConvertView() {
		return this.mConvertView;
	}

	public ViewHolder setText(int viewId, String text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public void setVisible(int viewId, int visibility) {
		View view = getView(viewId);
		view.setVisibility(visibility);
	}

	public void setBackground(int viewId, int resId) {
		View view = getView(viewId);
		view.setBackgroundResource(resId);
	}
}
