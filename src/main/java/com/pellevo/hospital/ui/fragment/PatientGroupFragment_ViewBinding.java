/*
 * Assigns PatientGroupFragment's three bound views from the source view and nulls them on unbind.
 * Construction throws if an id is missing or its view is not of the declared type. unbind throws
 * on a second call, because the first one clears target.
 */
package com.pellevo.hospital.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class PatientGroupFragment_ViewBinding implements Unbinder {
  private PatientGroupFragment target;

  @UiThread
  public PatientGroupFragment_ViewBinding(PatientGroupFragment target, View source) {
    this.target = target;

    target.tvEditGroup = Utils.findRequiredViewAsType(source, R.id.tvEditGroup, "field 'tvEditGroup'", TextView.class);
    target.tvAddGroup = Utils.findRequiredViewAsType(source, R.id.tvAddGroup, "field 'tvAddGroup'", TextView.class);
    // Looked up as an ExpandableListView, so the layout's exListGroup view must be that class or a
    // subclass of it.
    target.exListGroup = Utils.findRequiredViewAsType(source, R.id.exListGroup, "field 'exListGroup'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditGroup = null;
    target.tvAddGroup = null;
    target.exListGroup = null;
  }
}
