/*
 * Base activity for screens using the shared title bar. init binds the bar's views once the
 * wrapped layout exists and registers this activity as their click listener. The protected helpers
 * then show, hide, label or decorate the back, title, right and search parts. Clicks on the four
 * back-style ids call back(); every other registered view is passed to OnItemClick for subclasses.
 * Helpers dereference fields set in init, so they must be called after setContentView.
 */
package com.pellevo.hospital.ui.action;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.view.ClearEditText;

public class ActionBarCommonrTitle extends ActionBar implements
		View.OnClickListener,View.OnFocusChangeListener {
	protected ImageView iv_left;
	private ImageView iv_left_back;
	public TextView tv_leftmedical;
	public TextView backTv;
	public TextView backTv1;
	public TextView titleTv;
	public TextView rightTv;
	protected TextView rightIv;
	private RelativeLayout action_search_layout;
	public ImageView ivConsultimage;

	public TextView tvName;
	public TextView tvSex;
	public TextView tvAge;

	protected TextView cancelTv;
	protected View lineView;
	protected EditText txtEd;
	private Drawable drawable;
	public View view;
	public ClearEditText searchEt;
	public View searchView;
	public View medicalsearch_bar;
    protected EditText medicalsearch_et;
	public TextView medicalbar_cancel_tv;
	public RelativeLayout RlChat;
	@Override
	protected void init() {
		view = findViewById(R.id.title_one_rl);
		view.setVisibility(View.VISIBLE);
		searchView = findViewById(R.id.search_bar);
		iv_left = (ImageView) findViewById(R.id.iv_left);
		medicalsearch_bar = findViewById(R.id.medicalsearch_bar);
		backTv = (TextView) findViewById(R.id.bar_back_tv);
		backTv1 = (TextView) findViewById(R.id.bar_back_tv1);
		rightTv = (TextView) findViewById(R.id.bar_btn_tv);
		rightIv = (TextView) findViewById(R.id.bar_btn_iv);
		titleTv = (TextView) findViewById(R.id.bar_title_tv);
		cancelTv = (TextView) findViewById(R.id.bar_cancel_tv);
		tv_leftmedical = (TextView) findViewById(R.id.tv_leftmedical);
		iv_left_back = (ImageView) findViewById(R.id.iv_left_back);
		searchEt = (ClearEditText) findViewById(R.id.search_et);
		RlChat=(RelativeLayout)findViewById(R.id.rl_chat);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvSex = (TextView) findViewById(R.id.tv_sex);
		tvAge = (TextView) findViewById(R.id.tv_age);
		ivConsultimage = (ImageView) findViewById(R.id.iv_consultimage);
		medicalsearch_et = (ClearEditText)findViewById(R.id.medicalsearch_et);
		medicalbar_cancel_tv = (TextView)findViewById(R.id.medicalbar_cancel_tv);
		// tv_leftmedical, searchEt, RlChat, the patient text views and ivConsultimage are bound
		// here but get no click listener.
		medicalbar_cancel_tv.setOnClickListener(this);
		iv_left.setOnClickListener(this);
		lineView = findViewById(R.id.action_bar_view);
		action_search_layout = (RelativeLayout) findViewById(R.id.action_search_layout);
		backTv1.setOnClickListener(this);
		rightTv.setOnClickListener(this);
		rightIv.setOnClickListener(this);
		backTv.setOnClickListener(this);
		cancelTv.setOnClickListener(this);
		action_search_layout.setOnClickListener(this);
		titleTv.setOnClickListener(this);
		iv_left_back.setOnClickListener(this);
	}

	protected void showBack() {
		backTv.setVisibility(View.VISIBLE);
	}
	/**
	 * bar_back_tv1 is not one of the back ids in onClick, so its clicks reach OnItemClick instead
	 * of going back.
	 */
	protected void oneShowBack() {
		backTv.setVisibility(View.GONE);
		backTv1.setVisibility(View.VISIBLE);
	}
	protected void oneShowBack(String title) {
		backTv.setVisibility(View.GONE);
		backTv1.setText(title);
		backTv1.setVisibility(View.VISIBLE);
	}

	protected void showRightvView(String text) {
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setText(text);
	}

	protected void removeRightTView() {
		rightTv.setVisibility(View.GONE);
	}
	protected void removeRightIView() {
		rightIv.setVisibility(View.GONE);
	}

	/**
	 * Passing 0 as the drawable id makes setTextView only set the text and visibility, so no icon
	 * is added.
	 */
	protected void showRightvBtn(int textId) {
		setTextView(rightTv, 0, getString(textId), 0);
	}

	protected void showRightvBtn(String text) {
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setText(text);
	}
	/**
	 * The text colour is always R.color.whites.
	 */
	protected void showRightvBtn(String text,int green) {
		rightTv.setVisibility(View.VISIBLE);
		rightTv.setText(text);
		rightTv.setTextColor(getResources().getColor(R.color.whites));
	}

	protected void showRightvBtn(int ids, int textId, int textDrawablePosition) {
		setTextView(rightTv, ids, getString(textId), textDrawablePosition);
	}

	protected void showRightvBtn(int ids, String text, int textDrawablePosition) {
		setTextView(rightTv, ids, text, textDrawablePosition);
	}

	/**
	 * Returns rightTv's visibility constant: VISIBLE, INVISIBLE or GONE.
	 */
	protected int visibilty() {
		return rightTv.getVisibility();
	}

	protected void showRightvView(int resId, int textId) {
		setTextView(rightIv, resId, getString(textId), 0);
	}

	/**
	 * Shows the whites_back icon at position 0 (left of the text), with empty text.
	 */
	public void setWhitesBackImage() {
		setTextView(backTv, R.drawable.whites_back, "", 0);
	}

	protected void setActionGone(int visibility) {
		view.setVisibility(visibility);
	}

	protected void setActionGone() {
		view.setVisibility(View.GONE);
	}

	/**
	 * Unlike the String overload, this one does not force the title bar visible.
	 */
	protected void setActionTtitle(int id) {
		titleTv.setText(id);
	}

	protected void setActionTtitle(String text) {
		view.setVisibility(View.VISIBLE);
		titleTv.setText(text);
	}

	protected void setActionTtitle(int ids, String text,
			int textDrawablePosition) {
		setTextView(titleTv, ids, text, textDrawablePosition);
	}

	protected void setSearch(boolean show) {
		if (show)
			action_search_layout.setVisibility(View.VISIBLE);
		else
			action_search_layout.setVisibility(View.GONE);
	}

	/**
	 * Hook for subclasses; it receives ids such as bar_btn_tv, bar_btn_iv, bar_title_tv,
	 * bar_cancel_tv, action_search_layout and bar_back_tv1.
	 */
	protected void OnItemClick(int viewId){}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		
		switch (viewId) {
		case R.id.bar_back_tv:
			back();
			break;
		case R.id.iv_left:
			back();
			break;
		case R.id.iv_left_back:
			back();
			break;
		case R.id.medicalbar_cancel_tv:
			back();
			break;
		default:
			OnItemClick(viewId);
			break;
		}
	}

	/**
	 * super.onBackPressed skips any onBackPressed override declared in a subclass of this class.
	 */
	protected void back() {
		super.onBackPressed();
	}

	protected Toast mToast;

	/**
	 * One Toast is reused, so quick repeated calls replace the shown text instead of queueing
	 * several toasts.
	 */
	protected void showToast(String text) {
		if (mToast == null) {
			mToast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		} else {
			mToast.setText(text);
			mToast.setDuration(Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		setEtImage(!hasFocus);
		changeLogin();
	}
	public void changeLogin(){};

	protected void setEtImage(boolean show) {
		if (!show) {
			txtEd.setCompoundDrawables(null, null, null, null);
			txtEd.setHint("");
			return;
		}
		// The drawable is loaded once, sized to its intrinsic width and height, and then reused.
		if (drawable == null) {
			drawable = getResources().getDrawable(R.drawable.write_reply);
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
		}
		txtEd.setHint(R.string.add_case_hint);
		txtEd.setCompoundDrawables(drawable, null, null, null);
		txtEd.setCompoundDrawablePadding(10);
	}

	protected void showSearch() {
		searchView.setVisibility(View.VISIBLE);
	}
	protected void showMedicalSearch(){
	    medicalsearch_bar.setVisibility(View.VISIBLE);
	}

	public View getMainView() {
		return view;
	}

	/**
	 * The gravity value picks a compound drawable slot: 0 left, 1 top, 2 right, 3 bottom. For
	 * example, showRightvBtn(icon, "Save", 2) puts the icon right of "Save". When ids is 0 or
	 * gravity is any other value, drawables set earlier stay in place. Bounds come from the
	 * drawable's minimum size.
	 */
	private void setTextView(TextView v, int ids, String text, int gravity) {
		v.setText(text);
		v.setVisibility(View.VISIBLE);
		if (ids == 0)
			return;
		Drawable drawable = getResources().getDrawable(ids);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		switch (gravity) {
		case 0:
			v.setCompoundDrawables(drawable, null, null, null);
			break;
		case 1:
			v.setCompoundDrawables(null, drawable, null, null);
			break;
		case 2:
			v.setCompoundDrawables(null, null, drawable, null);
			break;
		case 3:
			v.setCompoundDrawables(null, null, null, drawable);
			break;
		default:
			break;
		}
		// The padding of 10 is in pixels and separates the icon from the text.
		v.setCompoundDrawablePadding(10);
	}

}
