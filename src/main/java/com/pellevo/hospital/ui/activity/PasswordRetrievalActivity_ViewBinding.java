/*
 * Ties PasswordRetrievalActivity's annotated fields to views under a root view and routes clicks
 * on the register button to setRegisterBtn. unbind nulls the fields and removes the listener, and
 * may run only once.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.view.TimeButton;

public class PasswordRetrievalActivity_ViewBinding implements Unbinder {
  private PasswordRetrievalActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View registerButtonView;

  @UiThread
  public PasswordRetrievalActivity_ViewBinding(PasswordRetrievalActivity target) {
    // Uses the window's decor view as the root, which needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordRetrievalActivity_ViewBinding(final PasswordRetrievalActivity target,
      View source) {
    this.target = target;

    target.etPhonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'etPhonenum'", EditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", EditText.class);
    target.mTimeButton = Utils.findRequiredViewAsType(source, R.id.mTimeButton, "field 'mTimeButton'", TimeButton.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    // The register button serves both the field and the click handler, so it is found once and
    // then cast to Button.
    View view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'setRegisterBtn'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerButtonView = view;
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
    PasswordRetrievalActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhonenum = null;
    target.etYanzhengma = null;
    target.mTimeButton = null;
    target.etPwd = null;
    target.etNewpwd = null;
    target.registerBtn = null;

    // Removing the listener stops the button from calling back into the released activity.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
