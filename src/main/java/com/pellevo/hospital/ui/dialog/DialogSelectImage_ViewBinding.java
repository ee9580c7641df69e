/*
 * Binds the two picture-source text views of DialogSelectImage to the dialog's fields and sends
 * clicks on either one to its onViewClicked method. The one-argument constructor looks the views
 * up under the dialog window's decor view. The two-argument constructor takes any root view that
 * contains them. unbind undoes both the field assignments and the listeners, and it can run only
 * once per binding.
 */
package com.pellevo.hospital.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class DialogSelectImage_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private DialogSelectImage target;

  /**
   * Holds the tvPhoto view so unbind can still remove its listener after the dialog's own field
   * has been cleared.
   */
  private View view2131231242;

  private View view2131231204;

  @UiThread
  public DialogSelectImage_ViewBinding(DialogSelectImage target) {
    // The lookup starts at the decor view, so the dialog's content view must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogSelectImage_ViewBinding(final DialogSelectImage target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvPhoto, "field 'tvPhoto' and method 'onViewClicked'");
    target.tvPhoto = Utils.castView(view, R.id.tvPhoto, "field 'tvPhoto'", TextView.class);
    view2131231242 = view;
    // A debouncing listener suppresses rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views pass the clicked view to the same method, so the dialog tells them apart by
        // that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCamera, "field 'tvCamera' and method 'onViewClicked'");
    target.tvCamera = Utils.castView(view, R.id.tvCamera, "field 'tvCamera'", TextView.class);
    view2131231204 = view;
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
    DialogSelectImage target = this.target;
    // Reading the target before clearing it makes a second unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoto = null;
    target.tvCamera = null;

    // Removing the listeners stops the views from keeping a reference to the dialog.
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131231204.setOnClickListener(null);
    view2131231204 = null;
  }
}
