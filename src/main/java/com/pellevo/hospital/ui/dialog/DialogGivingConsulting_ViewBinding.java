/*
 * Binds DialogGivingConsulting's nine view fields from its layout and sends clicks on the confirm
 * button to onViewClicked. It keeps that button in bbConfirmGivingView so unbind can remove the
 * listener. Each lookup throws, naming the field, when an id is missing or the view type differs,
 * so the layout and the fields must agree.
 */
package com.pellevo.hospital.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pellevo.hospital.ui.view.ButtonBgUi;

public class DialogGivingConsulting_ViewBinding implements Unbinder {
  private DialogGivingConsulting target;

  /**
   * Only the confirm button gets a listener, so this is the only view unbind must detach.
   */
  private View bbConfirmGivingView;

  @UiThread
  public DialogGivingConsulting_ViewBinding(DialogGivingConsulting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogGivingConsulting_ViewBinding(final DialogGivingConsulting target, View source) {
    this.target = target;

    View view;
    target.rivHead = Utils.findRequiredViewAsType(source, R.id.rivHead, "field 'rivHead'", RoundedImageView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
    target.ivPatientSex = Utils.findRequiredViewAsType(source, R.id.ivPatientSex, "field 'ivPatientSex'", ImageView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tvPatientAge, "field 'tvPatientAge'", TextView.class);
    target.rbGivNumber1 = Utils.findRequiredViewAsType(source, R.id.rbGivNumber1, "field 'rbGivNumber1'", RadioButton.class);
    target.rbGivNumber2 = Utils.findRequiredViewAsType(source, R.id.rbGivNumber2, "field 'rbGivNumber2'", RadioButton.class);
    target.rbGivNumber3 = Utils.findRequiredViewAsType(source, R.id.rbGivNumber3, "field 'rbGivNumber3'", RadioButton.class);
    target.rgGivNumber = Utils.findRequiredViewAsType(source, R.id.rgGivNumber, "field 'rgGivNumber'", RadioGroup.class);
    // The view is found as a plain View first because the same reference serves both the field and
    // the click method; the message names both.
    view = Utils.findRequiredView(source, R.id.bbConfirmGiving, "field 'bbConfirmGiving' and method 'onViewClicked'");
    // castView then checks that the found view is a ButtonBgUi.
    target.bbConfirmGiving = Utils.castView(view, R.id.bbConfirmGiving, "field 'bbConfirmGiving'", ButtonBgUi.class);
    bbConfirmGivingView = view;
    // Debouncing drops rapid repeat taps, so a fast double tap calls onViewClicked once and
    // reports a single count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogGivingConsulting target = this.target;
    // Nulling target on the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivHead = null;
    target.tvPatientName = null;
    target.ivPatientSex = null;
    target.tvPatientAge = null;
    target.rbGivNumber1 = null;
    target.rbGivNumber2 = null;
    target.rbGivNumber3 = null;
    target.rgGivNumber = null;
    target.bbConfirmGiving = null;

    // Detaching the listener stops a later tap from calling onViewClicked on a dialog whose fields
    // are now null.
    bbConfirmGivingView.setOnClickListener(null);
    bbConfirmGivingView = null;
  }
}
