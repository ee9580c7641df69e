/*
 * Binds VerifyPhoneActivity's phone text, label, code field, TimeButton and submit button to
 * layout views, and routes submit clicks to setRegisterBtn. The one-argument constructor searches
 * the activity's decor view. The submit view is kept so that unbind can detach its listener after
 * nulling the fields. A second unbind throws IllegalStateException.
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
import com.pellevo.hospital.ui.view.TimeButton;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  private VerifyPhoneActivity target;

  private View view2131231081;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvPhonenum = Utils.findRequiredViewAsType(source, R.id.tv_phonenum, "field 'tvPhonenum'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    // TimeButton is a custom view, so the layout must declare that class at mTimeButton or the
    // cast fails.
    target.mTimeButton = Utils.findRequiredViewAsType(source, R.id.mTimeButton, "field 'mTimeButton'", TimeButton.class);
    // One lookup serves both the field and the click method; the description names both in the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'setRegisterBtn'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    view2131231081 = view;
    // The debounced listener ignores quick repeat taps, so a double tap sends one withdrawal
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRegisterBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that unbind can succeed only once.
    this.target = null;

    target.tvPhonenum = null;
    target.tv = null;
    target.etYanzhengma = null;
    target.mTimeButton = null;
    target.registerBtn = null;

    // Removing the listener releases the reference to the activity held by the anonymous class.
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
  }
}
