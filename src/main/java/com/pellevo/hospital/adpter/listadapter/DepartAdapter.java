/*
 * Lists department names for a picker and highlights the row whose position equals currentPos. The
 * items live in AdapterBase as mList; this class only builds and styles each row.
 */
package com.pellevo.hospital.adpter.listadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.datavo.SysGbDeptVo;

public class DepartAdapter extends AdapterBase<SysGbDeptVo> {

	private Context context;

	public void setCurrentPos(Integer currentPos) {
		this.currentPos = currentPos;
	}

	public Integer getCurrentPos() {
		return currentPos;
	}

	/**
	 * Position of the chosen row; while it is null no row gets highlight or plain styling, so rows
	 * keep whatever styling they had.
	 */
	private Integer currentPos;

	public DepartAdapter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * There is no state of its own to clear when the data is reset.
	 */
	@Override
	protected void onDataReset() {

	}

	@SuppressLint("ResourceAsColor")
	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The row is inflated with no parent view.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.select_depart_left_item, null);
			holder.changeImage = (ImageView) convertView
					.findViewById(R.id.depart_change);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.depart_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The name is set only when non-empty, so a null or empty name leaves the recycled row's
		// previous text.
		SysGbDeptVo dept = mList.get(position);
		if (dept != null) {
			if (!TextUtils.isEmpty(dept.getDeptName())) {
				holder.nameText.setText(dept.getDeptName());
			}
		}

		// The row's root layout is looked up on each bind instead of being kept in the holder.
		RelativeLayout layout = (RelativeLayout) convertView
				.findViewById(R.id.select_depart_left);
		if (currentPos != null) {
			// currentPos is unboxed here, so the comparison is by value. Example: currentPos 2
			// gives only the third row the background, the marker icon and orange text.
			if (currentPos==position) {
				layout.setBackgroundResource(R.color.app_background);
				holder.changeImage.setVisibility(View.VISIBLE);
				holder.nameText.setTextColor(context.getResources().getColor(R.color.orange));
			}else {
				layout.setBackgroundResource(R.drawable.selector_depart_list_item1);
				holder.changeImage.setVisibility(View.INVISIBLE);
				holder.nameText.setTextColor(context.getResources().getColor(R.color.black));
			}
		}
		return convertView;
	}

	class ViewHolder {
		ImageView changeImage;
		TextView nameText;

	}

}
