/*
 * Connects PatientDataActivity's annotated fields and click handler to its layout views and
 * releases them again. The constructor finds each required view by id and casts it to the field's
 * type. It also attaches debounced click listeners, and all of them forward to onViewClicked.
 * unbind reverses this by setting the fields to null and removing the listeners, and it may only
 * be called once.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class PatientDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private PatientDataActivity target;

  /**
   * The clickable views are kept so unbind can still detach their listeners after the activity's
   * fields have been cleared.
   */
  private View view2131230798;

  private View view2131231052;

  private View view2131230949;

  @UiThread
  public PatientDataActivity_ViewBinding(PatientDataActivity target) {
    // The window's decor view is the search root, so setContentView must run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientDataActivity_ViewBinding(final PatientDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error that names the field if the id is missing or the view
    // has a different type.
    target.tvPatientname = Utils.findRequiredViewAsType(source, R.id.tv_patientname, "field 'tvPatientname'", TextView.class);
    target.tvPatientsex = Utils.findRequiredViewAsType(source, R.id.tv_patientsex, "field 'tvPatientsex'", TextView.class);
    target.tvPatientage = Utils.findRequiredViewAsType(source, R.id.tv_patientage, "field 'tvPatientage'", TextView.class);
    target.tvPatientremark = Utils.findRequiredViewAsType(source, R.id.tv_patientremark, "field 'tvPatientremark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_cancelfollow, "field 'btnCancelfollow' and method 'onViewClicked'");
    target.btnCancelfollow = Utils.castView(view, R.id.btn_cancelfollow, "field 'btnCancelfollow'", Button.class);
    view2131230798 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPatientgroupname = Utils.findRequiredViewAsType(source, R.id.tv_patientgroupname, "field 'tvPatientgroupname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.patientgroup, "field 'patientgroup' and method 'onViewClicked'");
    target.patientgroup = Utils.castView(view, R.id.patientgroup, "field 'patientgroup'", RelativeLayout.class);
    view2131231052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editremark, "field 'ivEditremark' and method 'onViewClicked'");
    target.ivEditremark = Utils.castView(view, R.id.iv_editremark, "field 'ivEditremark'", TextView.class);
    view2131230949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDataActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPatientname = null;
    target.tvPatientsex = null;
    target.tvPatientage = null;
    target.tvPatientremark = null;
    target.btnCancelfollow = null;
    target.tvPatientgroupname = null;
    target.patientgroup = null;
    target.ivEditremark = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
    view2131231052.setOnClickListener(null);
    view2131231052 = null;
    view2131230949.setOnClickListener(null);
    view2131230949 = null;
  }
}
