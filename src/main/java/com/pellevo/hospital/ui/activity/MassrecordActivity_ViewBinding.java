/*
 * Looks up MassrecordActivity's recycler view and swipe layout by id, in the given root or, when
 * none is given, the window decor view, and stores them in the activity's fields; unbind clears
 * both fields and throws if called a second time.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class MassrecordActivity_ViewBinding implements Unbinder {
  private MassrecordActivity target;

  @UiThread
  public MassrecordActivity_ViewBinding(MassrecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MassrecordActivity_ViewBinding(MassrecordActivity target, View source) {
    this.target = target;

    // A missing id throws here with an exception naming the field, instead of leaving it null.
    target.rlmassrecord = Utils.findRequiredViewAsType(source, R.id.rlmassrecord, "field 'rlmassrecord'", RecyclerView.class);
    target.swipeLy = Utils.findRequiredViewAsType(source, R.id.swipe_ly, "field 'swipeLy'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MassrecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlmassrecord = null;
    target.swipeLy = null;
  }
}
