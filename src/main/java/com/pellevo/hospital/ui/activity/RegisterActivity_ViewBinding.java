/*
 * Connects RegisterActivity's annotated fields to the views in its layout. It routes clicks on the
 * register button and the agreement text to setRegisterBtn and setTvAgreement. The constructor
 * looks up each view by id and fails at once if one is missing or of the wrong type. unbind later
 * clears those fields, detaches the listeners and may run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131231081;

  private View view2131231256;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another class; the quoted
    // text names the field in that error.
    target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    target.mTimeButton = Utils.findRequiredViewAsType(source, R.id.mTimeButton, "field 'mTimeButton'", TimeButton.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    // Views that carry a click method are found, cast and kept in a field, so unbind can detach
    // their listener later.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'setRegisterBtn'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    view2131231081 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one from the same
    // frame is still being handled, so a fast double tap reaches setRegisterBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setRegisterBtn();
      }
    });
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'setTvAgreement'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131231256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTvAgreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.etPhonenum = null;
    target.etYanzhengma = null;
    target.mTimeButton = null;
    target.etPwd = null;
    target.etNewpwd = null;
    target.registerBtn = null;
    target.etInviteCode = null;
    target.tvAgreement = null;

    // Detaching the listener stops the view from calling back into the activity after unbind.
    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
  }
}
