/*
 * Binds SearchPatientActivity's five view fields to its layout. Clicks on back_tv and tv_cancel go
 * to the same onViewClicked method, which tells them apart by view id. unbind is allowed once; it
 * clears the fields and removes both click listeners.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class SearchPatientActivity_ViewBinding implements Unbinder {
  private SearchPatientActivity target;

  private View view2131230755;

  private View view2131231269;

  @UiThread
  public SearchPatientActivity_ViewBinding(SearchPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchPatientActivity_ViewBinding(final SearchPatientActivity target, View source) {
    this.target = target;

    View view;
    // back_tv and tv_cancel are kept in view2131230755 and view2131231269, so unbind can still
    // reach them after the fields are cleared.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back_tv, "field 'back'", TextView.class);
    view2131230755 = view;
    // Passing v lets onViewClicked switch on the view's id; the debounced listener ignores a
    // second click in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The search field, the list and the empty-state text have no click method, so only the typed
    // lookup is needed.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlPatientSear = Utils.findRequiredViewAsType(source, R.id.rl_patient_sear, "field 'rlPatientSear'", RecyclerView.class);
    target.tvConsultNull = Utils.findRequiredViewAsType(source, R.id.tvConsultNull, "field 'tvConsultNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatientActivity target = this.target;
    // Throws on a repeat call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.rlPatientSear = null;
    target.tvConsultNull = null;

    // Listeners are removed through the saved references after the fields are nulled, so the views
    // stop calling into the activity.
    view2131230755.setOnClickListener(null);
    view2131230755 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
  }
}
