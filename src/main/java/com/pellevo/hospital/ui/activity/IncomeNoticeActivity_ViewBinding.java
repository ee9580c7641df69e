/*
 * Wires IncomeNoticeActivity's rlInstructins field to the RecyclerView with id rl_instructins and
 * clears it again on unbind. The constructor must run before the field is used, and unbind may run
 * only once per binding.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

/**
 * Binds only rlInstructins, with no click handlers.
 */
public class IncomeNoticeActivity_ViewBinding implements Unbinder {
  private IncomeNoticeActivity target;

  @UiThread
  public IncomeNoticeActivity_ViewBinding(IncomeNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeNoticeActivity_ViewBinding(IncomeNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than leaving the field null when the id is absent, so a
    // layout without rl_instructins fails here at bind time.
    target.rlInstructins = Utils.findRequiredViewAsType(source, R.id.rl_instructins, "field 'rlInstructins'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlInstructins = null;
  }
}
