/*
 * Binds DialogDoctorGrade's four radio button fields and routes a click on any of them to setRb.
 * It keeps a reference to each clicked view so that unbind can remove the listeners it installed.
 * Binding and unbinding are meant for the UI thread. A view id missing from the layout, or a view
 * that is not a RadioButton, makes the constructor throw with a message naming the field.
 */
package com.pellevo.hospital.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class DialogDoctorGrade_ViewBinding implements Unbinder {
  private DialogDoctorGrade target;

  /**
   * These four references exist only so unbind can detach the click listeners; they are not used
   * otherwise.
   */
  private View rb1ClickView;
  private View rb2ClickView;
  private View rb3ClickView;
  private View rb4ClickView;

  @UiThread
  public DialogDoctorGrade_ViewBinding(DialogDoctorGrade target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogDoctorGrade_ViewBinding(final DialogDoctorGrade target, View source) {
    this.target = target;

    View view;
    // The message names both the field and setRb, since a missing view breaks both.
    view = Utils.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'setRb'");
    // castView separately checks that the found view is a RadioButton.
    target.rb1 = Utils.castView(view, R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1ClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a fast double tap calls
    // setRb once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRb(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'setRb'");
    target.rb2 = Utils.castView(view, R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRb(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'setRb'");
    target.rb3 = Utils.castView(view, R.id.rb3, "field 'rb3'", RadioButton.class);
    rb3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRb(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb4, "field 'rb4' and method 'setRb'");
    target.rb4 = Utils.castView(view, R.id.rb4, "field 'rb4'", RadioButton.class);
    rb4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRb(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogDoctorGrade target = this.target;
    // Nulling target on the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;

    // Removing each listener stops later clicks from calling setRb on a dialog whose fields are
    // now null.
    rb1ClickView.setOnClickListener(null);
    rb1ClickView = null;
    rb2ClickView.setOnClickListener(null);
    rb2ClickView = null;
    rb3ClickView.setOnClickListener(null);
    rb3ClickView = null;
    rb4ClickView.setOnClickListener(null);
    rb4ClickView = null;
  }
}
