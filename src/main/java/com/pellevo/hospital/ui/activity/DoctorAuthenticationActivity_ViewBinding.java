/*
 * Connects the authentication screen's views to fields of DoctorAuthenticationActivity and routes
 * their clicks back to it, then undoes that work in unbind. The two-argument constructor does the
 * real work: for each id it finds the view under the given root and casts it to the field's type.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. The submit button calls setBtSubmitAudit, while the four image views share
 * onViewClicked, which receives the clicked view so it can tell them apart. unbind may run only
 * once, after construction.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class DoctorAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private DoctorAuthenticationActivity target;

  /**
   * Views that were given click listeners, kept only so unbind can detach those listeners; the
   * text and layout views need no such handle.
   */
  private View btSubmitAuditClickable;
  private View loadImageIvClickable;
  private View loadImageIv1Clickable;
  private View loadImageIv2Clickable;
  private View loadImageIv3Clickable;

  @UiThread
  public DoctorAuthenticationActivity_ViewBinding(DoctorAuthenticationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorAuthenticationActivity_ViewBinding(final DoctorAuthenticationActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from the layout, so a
    // renamed or removed view fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.bt_submit_audit, "field 'btSubmitAudit' and method 'setBtSubmitAudit'");
    target.btSubmitAudit = Utils.castView(view, R.id.bt_submit_audit, "field 'btSubmitAudit'", Button.class);
    btSubmitAuditClickable = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap on submit calls setBtSubmitAudit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtSubmitAudit();
      }
    });
    view = Utils.findRequiredView(source, R.id.load_image_iv, "field 'loadImageIv' and method 'onViewClicked'");
    target.loadImageIv = Utils.castView(view, R.id.load_image_iv, "field 'loadImageIv'", ImageView.class);
    loadImageIvClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so the one handler can branch on its id for each of the
        // four image views.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, with no listener and no
    // retained handle.
    target.loadImageTv = Utils.findRequiredViewAsType(source, R.id.load_image_tv, "field 'loadImageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_image_iv1, "field 'loadImageIv1' and method 'onViewClicked'");
    target.loadImageIv1 = Utils.castView(view, R.id.load_image_iv1, "field 'loadImageIv1'", ImageView.class);
    loadImageIv1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadImageTv1 = Utils.findRequiredViewAsType(source, R.id.load_image_tv1, "field 'loadImageTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_image_iv2, "field 'loadImageIv2' and method 'onViewClicked'");
    target.loadImageIv2 = Utils.castView(view, R.id.load_image_iv2, "field 'loadImageIv2'", ImageView.class);
    loadImageIv2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadImageTv2 = Utils.findRequiredViewAsType(source, R.id.load_image_tv2, "field 'loadImageTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.load_image_iv3, "field 'loadImageIv3' and method 'onViewClicked'");
    target.loadImageIv3 = Utils.castView(view, R.id.load_image_iv3, "field 'loadImageIv3'", ImageView.class);
    loadImageIv3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadImageTv3 = Utils.findRequiredViewAsType(source, R.id.load_image_tv3, "field 'loadImageTv3'", TextView.class);
    target.consultRootView = Utils.findRequiredViewAsType(source, R.id.consult_root_view, "field 'consultRootView'", LinearLayout.class);
    target.loadingIv = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingIv'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.loadingIv1 = Utils.findRequiredViewAsType(source, R.id.loading_iv1, "field 'loadingIv1'", RelativeLayout.class);
    target.loadingIv2 = Utils.findRequiredViewAsType(source, R.id.loading_iv2, "field 'loadingIv2'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorAuthenticationActivity target = this.target;
    if (target == null) {
      // A second unbind call lands here because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.btSubmitAudit = null;
    target.loadImageIv = null;
    target.loadImageTv = null;
    target.loadImageIv1 = null;
    target.loadImageTv1 = null;
    target.loadImageIv2 = null;
    target.loadImageTv2 = null;
    target.loadImageIv3 = null;
    target.loadImageTv3 = null;
    target.consultRootView = null;
    target.loadingIv = null;
    target.textView = null;
    target.loadingIv1 = null;
    target.loadingIv2 = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures.
    btSubmitAuditClickable.setOnClickListener(null);
    btSubmitAuditClickable = null;
    loadImageIvClickable.setOnClickListener(null);
    loadImageIvClickable = null;
    loadImageIv1Clickable.setOnClickListener(null);
    loadImageIv1Clickable = null;
    loadImageIv2Clickable.setOnClickListener(null);
    loadImageIv2Clickable = null;
    loadImageIv3Clickable.setOnClickListener(null);
    loadImageIv3Clickable = null;
  }
}
