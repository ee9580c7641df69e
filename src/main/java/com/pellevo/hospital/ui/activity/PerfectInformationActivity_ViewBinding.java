/*
 * Connects PerfectInformationActivity to its layout: the constructors look up the five bound views
 * in a root view and attach click listeners for the department label, the grade label and the next
 * button, and unbind reverses this. The one-argument constructor uses the activity window's decor
 * view as the root. Each lookup is required, so a missing id or a wrong widget type fails during
 * binding instead of leaving a null field.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  /**
   * These three View fields keep the views that got click listeners, so unbind can detach them.
   */
  private View view2131231286;

  private View view2131231288;

  private View view2131230787;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etDoctorname = Utils.findRequiredViewAsType(source, R.id.et_doctorname, "field 'etDoctorname'", EditText.class);
    target.etHospitalname = Utils.findRequiredViewAsType(source, R.id.et_hospitalname, "field 'etHospitalname'", EditText.class);
    // Clickable fields use findRequiredView and then castView, keeping the raw View for the
    // listener, while the plain EditTexts need only findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.tv_doctort_department, "field 'tvDoctortDepartment' and method 'setTvDoctortDepartment'");
    target.tvDoctortDepartment = Utils.castView(view, R.id.tv_doctort_department, "field 'tvDoctortDepartment'", TextView.class);
    view2131231286 = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which filters rapid repeat
    // clicks, before setTvDoctortDepartment is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvDoctortDepartment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctortgrade, "field 'tvDoctortgrade' and method 'setTvDoctortgrade'");
    target.tvDoctortgrade = Utils.castView(view, R.id.tv_doctortgrade, "field 'tvDoctortgrade'", TextView.class);
    view2131231288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTvDoctortgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'setBtNext'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtNext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws; the fields and listeners are
    // nulled so the views no longer point back at the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDoctorname = null;
    target.etHospitalname = null;
    target.tvDoctortDepartment = null;
    target.tvDoctortgrade = null;
    target.btNext = null;

    view2131231286.setOnClickListener(null);
    view2131231286 = null;
    view2131231288.setOnClickListener(null);
    view2131231288 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
  }
}
