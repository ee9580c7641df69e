package com.pellevo.hospital.adpter.listadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over mList; subclasses build each row in getItemView.
 */
public abstract class AdapterBase<T> extends BaseAdapter {

	/**
	 * Never null: read from other packages (DepartmentActivity) as well as by subclasses.
	 */
	public List<T> mList = new ArrayList<T>();

	/**
	 * Replaces the data (null counts as empty) and refreshes the list.
	 */
	public void setList(List<T> list) {
		mList = list == null ? new ArrayList<T>() : list;
		onDataReset();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	/**
	 * Runs on each setList, before the list is refreshed.
	 */
	protected abstract void onDataReset();
}
