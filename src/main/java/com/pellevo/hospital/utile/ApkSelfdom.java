/*
 * Chooses per-flavour behaviour from the app_type string resource, deciding whether the guide is
 * shown and how two views are displayed.
 */
package com.pellevo.hospital.utile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hztywl.ddysys.R;

public class ApkSelfdom {
	static public boolean guide(Context ct) {
		boolean guide = false;
		String app_type = ct.getString(R.string.app_type);
		String sign = DataSave.readData(DataSave.SHAREDPREFERENCES_NAME);
		// Only "ddys" and "ddys_htzx" show the guide, and only while the guide_sign preference is
		// still empty; any other type returns false.
		if (app_type.equals("ddys")) {
			guide = TextUtils.isEmpty(sign);
		}
		if (app_type.equals("ddys_htzx")) {
			guide = TextUtils.isEmpty(sign);
		}
		if (app_type.equals("ddys_hyl")) {
			guide = false;
		}
		if (app_type.equals("ddys_krzx")) {
			guide = false;
		}
		return guide;
	}

	static public void viewHideORdisplay(Context ct, View v) {
		if (v == null) {
			return;
		}
		String app_type = ct.getString(R.string.app_type);
		if (TextUtils.isEmpty(app_type)) {
			return;
		}
		// Types outside these four leave the view unchanged; "ddys_htzx" uses GONE, so the view
		// also gives up its space.
		if (app_type.equals("ddys")) {
			v.setVisibility(View.VISIBLE);
		}
		if (app_type.equals("ddys_htzx")) {
			v.setVisibility(View.GONE);
		}
		if (app_type.equals("ddys_krzx")) {
			v.setVisibility(View.VISIBLE);
		}
		if (app_type.equals("ddys_hyl")) {
			v.setVisibility(View.VISIBLE);
		}
	}

	static public void protocolHideORdisplay(Context ct, View v) {
		if (v == null) {
			return;
		}
		String app_type = ct.getString(R.string.app_type);
		if (TextUtils.isEmpty(app_type)) {
			return;
		}
		if (app_type.equals("ddys")) {
			v.setVisibility(View.VISIBLE);
		}
		if (app_type.equals("ddys_htzx")) {
			// Only "ddys" shows this view; the other three use INVISIBLE, which keeps its space in
			// the layout.
			v.setVisibility(View.INVISIBLE);
		}
		if (app_type.equals("ddys_krzx")) {
			v.setVisibility(View.INVISIBLE);
		}
		if (app_type.equals("ddys_hyl")) {
			v.setVisibility(View.INVISIBLE);
		}
	}
}
