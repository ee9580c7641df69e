/*
 * Assigns MainActivity's viewPopupdrow and rl fields from the view tree and nulls them on unbind.
 * The one-argument constructor searches the whole window through its decor view.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

/**
 * Binds the popup anchor and rl of MainActivity, with no click handlers.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // viewPopupdrow is bound as a plain View, while rl must be a RelativeLayout; a missing id
    // throws instead of leaving a null field.
    target.viewPopupdrow = Utils.findRequiredView(source, R.id.view_popupdrow, "field 'viewPopupdrow'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPopupdrow = null;
    target.rl = null;
  }
}
