/*
 * Binds SetUpActivity's loginExit button and tvUpdate label and routes clicks on login_exit to
 * setLoginExit. unbind may run once and clears both fields and the listener. The other settings
 * rows get their listeners in onCreate, not here.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.view.ButtonBgUi;

public class SetUpActivity_ViewBinding implements Unbinder {
  private SetUpActivity target;

  private View view2131231016;

  @UiThread
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_exit, "field 'loginExit' and method 'setLoginExit'");
    target.loginExit = Utils.castView(view, R.id.login_exit, "field 'loginExit'", ButtonBgUi.class);
    // Kept in view2131231016 so unbind can remove the listener after loginExit is nulled.
    view2131231016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setLoginExit();
      }
    });
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUpActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginExit = null;
    target.tvUpdate = null;

    view2131231016.setOnClickListener(null);
    view2131231016 = null;
  }
}
