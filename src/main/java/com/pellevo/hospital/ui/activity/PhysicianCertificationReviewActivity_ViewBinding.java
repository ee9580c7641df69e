/*
 * Binds the two panels and the authentication button of PhysicianCertificationReviewActivity and
 * routes clicks on all three to setButtonClik. The clicked view is passed along so the handler can
 * switch on its id. unbind clears the fields and listeners and may run only once.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class PhysicianCertificationReviewActivity_ViewBinding implements Unbinder {
  private PhysicianCertificationReviewActivity target;

  /**
   * Each stored view is one that was given a listener, kept so unbind can remove it.
   */
  private View view2131230985;

  private View view2131230773;

  private View view2131230983;

  @UiThread
  public PhysicianCertificationReviewActivity_ViewBinding(
      PhysicianCertificationReviewActivity target) {
    // Binds against the window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicianCertificationReviewActivity_ViewBinding(
      final PhysicianCertificationReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // widget is not the declared type, for example a LinearLayout id bound to a Button field.
    view = Utils.findRequiredView(source, R.id.ll_in_audit, "field 'llInAudit' and method 'setButtonClik'");
    target.llInAudit = Utils.castView(view, R.id.ll_in_audit, "field 'llInAudit'", LinearLayout.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which setButtonClik uses to tell the three sources apart.
        target.setButtonClik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_authentication, "field 'btAuthentication' and method 'setButtonClik'");
    target.btAuthentication = Utils.castView(view, R.id.bt_authentication, "field 'btAuthentication'", Button.class);
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonClik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_authentication, "field 'llAuthentication' and method 'setButtonClik'");
    target.llAuthentication = Utils.castView(view, R.id.ll_authentication, "field 'llAuthentication'", LinearLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setButtonClik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicianCertificationReviewActivity target = this.target;
    // Bindings can be cleared only once; after this target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInAudit = null;
    target.btAuthentication = null;
    target.llAuthentication = null;

    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
  }
}
