/*
 * Generated ButterKnife binding that fills HealthInformationActivity's annotated view fields from
 * its layout and clears them again. The one-argument constructor uses the window's decor view as
 * the root, so setContentView must already have run. findRequiredViewAsType throws when an id is
 * missing or its view has the wrong type, so each bound id must exist in the layout with a
 * matching type. unbind may run once; a second call throws because target is already null.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class HealthInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private HealthInformationActivity target;

  @UiThread
  public HealthInformationActivity_ViewBinding(HealthInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthInformationActivity_ViewBinding(HealthInformationActivity target, View source) {
    this.target = target;

    target.edDisease = Utils.findRequiredViewAsType(source, R.id.edDisease, "field 'edDisease'", TextView.class);
    target.tvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tvMaritalStatus, "field 'tvMaritalStatus'", TextView.class);
    target.tvFertilityStatus = Utils.findRequiredViewAsType(source, R.id.tvFertilityStatus, "field 'tvFertilityStatus'", TextView.class);
    target.tvSurgicalTrauma = Utils.findRequiredViewAsType(source, R.id.tvSurgicalTrauma, "field 'tvSurgicalTrauma'", TextView.class);
    target.tvFamilyHistory = Utils.findRequiredViewAsType(source, R.id.tvFamilyHistory, "field 'tvFamilyHistory'", TextView.class);
    target.tvPreviousHistory = Utils.findRequiredViewAsType(source, R.id.tvPreviousHistory, "field 'tvPreviousHistory'", TextView.class);
    target.tvAllergy = Utils.findRequiredViewAsType(source, R.id.tvAllergy, "field 'tvAllergy'", TextView.class);
    target.tvDrugllergy = Utils.findRequiredViewAsType(source, R.id.tvDrugllergy, "field 'tvDrugllergy'", TextView.class);
    target.tvPersonalHabits = Utils.findRequiredViewAsType(source, R.id.tvPersonalHabits, "field 'tvPersonalHabits'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    // The remark box is bound as an EditText while every other field is a TextView, so the layout
    // views must match those types.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the exception above.
    this.target = null;

    target.edDisease = null;
    target.tvMaritalStatus = null;
    target.tvFertilityStatus = null;
    target.tvSurgicalTrauma = null;
    target.tvFamilyHistory = null;
    target.tvPreviousHistory = null;
    target.tvAllergy = null;
    target.tvDrugllergy = null;
    target.tvPersonalHabits = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.etRemark = null;
  }
}
