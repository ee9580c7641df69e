/*
 * Wires UpdatePwdActivity's three password fields and its button to layout views, and routes
 * button clicks to setLoginBtn. The button view is kept in a field so that unbind can remove its
 * click listener. unbind also nulls every bound field and refuses a second call with
 * IllegalStateException.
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

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View view2131231015;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.etOldpwd = Utils.findRequiredViewAsType(source, R.id.et_oldpwd, "field 'etOldpwd'", EditText.class);
    target.etNewpwd = Utils.findRequiredViewAsType(source, R.id.et_newpwd, "field 'etNewpwd'", EditText.class);
    target.etQuedpwd = Utils.findRequiredViewAsType(source, R.id.et_quedpwd, "field 'etQuedpwd'", EditText.class);
    // One lookup serves both the field and the click method, so the description names both in the
    // error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'setLoginBtn'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131231015 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // sends a single password update.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLoginBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.etOldpwd = null;
    target.etNewpwd = null;
    target.etQuedpwd = null;
    target.loginBtn = null;

    // Detaching the listener stops the button from holding the activity through the anonymous
    // class.
    view2131231015.setOnClickListener(null);
    view2131231015 = null;
  }
}
