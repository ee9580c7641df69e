/*
 * ButterKnife binding for MeBankCardListActivity. The constructor finds rlBankcard and ivAddback
 * by id in the given view (the window's decor view by default) and fails if either is absent or of
 * the wrong type. unbind nulls both fields, and a second unbind throws because the first clears
 * target.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class MeBankCardListActivity_ViewBinding implements Unbinder {
  private MeBankCardListActivity target;

  @UiThread
  public MeBankCardListActivity_ViewBinding(MeBankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeBankCardListActivity_ViewBinding(MeBankCardListActivity target, View source) {
    this.target = target;

    target.rlBankcard = Utils.findRequiredViewAsType(source, R.id.rl_bankcard, "field 'rlBankcard'", RecyclerView.class);
    target.ivAddback = Utils.findRequiredViewAsType(source, R.id.iv_addback, "field 'ivAddback'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeBankCardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBankcard = null;
    target.ivAddback = null;
  }
}
