/*
 * Attaches the required RecyclerView with id rl_newpatient to the activity's rlNewpatient field,
 * found in the window's decor view unless another source view is given. unbind clears the field
 * and the stored target.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class NewPatientConcernsActvity_ViewBinding implements Unbinder {
  private NewPatientConcernsActvity target;

  @UiThread
  public NewPatientConcernsActvity_ViewBinding(NewPatientConcernsActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPatientConcernsActvity_ViewBinding(NewPatientConcernsActvity target, View source) {
    this.target = target;

    target.rlNewpatient = Utils.findRequiredViewAsType(source, R.id.rl_newpatient, "field 'rlNewpatient'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPatientConcernsActvity target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNewpatient = null;
  }
}
