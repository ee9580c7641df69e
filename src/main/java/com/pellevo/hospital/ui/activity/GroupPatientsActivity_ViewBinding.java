/*
 * Binds the recipient-picker's list, select-all checkbox, next-step button and label by id. The
 * checkbox and the button both send their taps, through debouncing listeners, to the same
 * onViewClicked, which tells them apart by the view's id. unbind nulls the bound fields and
 * removes both listeners, and it can only succeed once.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.view.ButtonBgUi;

public class GroupPatientsActivity_ViewBinding implements Unbinder {
  private GroupPatientsActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View checkboxView;

  /**
   * Kept for the same reason, for the next-step button.
   */
  private View btnNextstepView;

  @UiThread
  public GroupPatientsActivity_ViewBinding(GroupPatientsActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupPatientsActivity_ViewBinding(final GroupPatientsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.rl_grouppatient, "field 'rlGrouppatient'");
    target.rlGrouppatient = Utils.castView(view, R.id.rl_grouppatient, "field 'rlGrouppatient'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'onViewClicked'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nextstep, "field 'btnNextstep' and method 'onViewClicked'");
    target.btnNextstep = Utils.castView(view, R.id.btn_nextstep, "field 'btnNextstep'", ButtonBgUi.class);
    btnNextstepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label gets no listener, so a single lookup-and-cast call is enough.
    target.tvAllpatient = Utils.findRequiredViewAsType(source, R.id.tv_allpatient, "field 'tvAllpatient'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupPatientsActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGrouppatient = null;
    target.checkbox = null;
    target.btnNextstep = null;
    target.tvAllpatient = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    btnNextstepView.setOnClickListener(null);
    btnNextstepView = null;
  }
}
