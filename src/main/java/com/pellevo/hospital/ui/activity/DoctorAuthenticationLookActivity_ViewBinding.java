/*
 * Connects the four authentication picture views of DoctorAuthenticationLookActivity to its fields
 * and sends a tap on any of them to its onViewClicked with the tapped view. The constructor finds
 * and casts each view, stores it in the activity, keeps it in a private field, and attaches a
 * debouncing click listener. unbind clears the activity's fields and then detaches those
 * listeners. It can run once per binding.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class DoctorAuthenticationLookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses the null to reject a second
   * call.
   */
  private DoctorAuthenticationLookActivity target;

  /**
   * Held only so unbind can remove the listener from the same view it was added to.
   */
  private View ivcertifyPic1Clickable;
  private View ividcardBackPicClickable;
  private View ivcardFrontPicClickable;
  private View ivcertifyBackPicClickable;

  @UiThread
  public DoctorAuthenticationLookActivity_ViewBinding(DoctorAuthenticationLookActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorAuthenticationLookActivity_ViewBinding(final DoctorAuthenticationLookActivity target,
                                                      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, naming both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.ivcertifyPic1, "field 'ivcertifyPic1' and method 'onViewClicked'");
    target.ivcertifyPic1 = Utils.castView(view, R.id.ivcertifyPic1, "field 'ivcertifyPic1'", ImageView.class);
    ivcertifyPic1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler, which tells the pictures apart by the view's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ividcardBackPic, "field 'ividcardBackPic' and method 'onViewClicked'");
    target.ividcardBackPic = Utils.castView(view, R.id.ividcardBackPic, "field 'ividcardBackPic'", ImageView.class);
    ividcardBackPicClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivcardFrontPic, "field 'ivcardFrontPic' and method 'onViewClicked'");
    target.ivcardFrontPic = Utils.castView(view, R.id.ivcardFrontPic, "field 'ivcardFrontPic'", ImageView.class);
    ivcardFrontPicClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivcertifyBackPic, "field 'ivcertifyBackPic' and method 'onViewClicked'");
    target.ivcertifyBackPic = Utils.castView(view, R.id.ivcertifyBackPic, "field 'ivcertifyBackPic'", ImageView.class);
    ivcertifyBackPicClickable = view;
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
    DoctorAuthenticationLookActivity target = this.target;
    if (target == null) {
      // Reached when unbind is called a second time, since the first call set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivcertifyPic1 = null;
    target.ividcardBackPic = null;
    target.ivcardFrontPic = null;
    target.ivcertifyBackPic = null;

    // Detaching the listeners drops their hold on the activity, which the anonymous listener
    // classes capture.
    ivcertifyPic1Clickable.setOnClickListener(null);
    ivcertifyPic1Clickable = null;
    ividcardBackPicClickable.setOnClickListener(null);
    ividcardBackPicClickable = null;
    ivcardFrontPicClickable.setOnClickListener(null);
    ivcardFrontPicClickable = null;
    ivcertifyBackPicClickable.setOnClickListener(null);
    ivcertifyBackPicClickable = null;
  }
}
