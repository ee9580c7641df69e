/*
 * Binds the group-management screen's list and add-group layout by id, and sends taps on the
 * add-group layout to onViewClicked through a debouncing listener. unbind clears those fields and
 * the listener, and it can only succeed once.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class GroupManagementActivity_ViewBinding implements Unbinder {
  private GroupManagementActivity target;

  private View llAddgroupView;

  @UiThread
  public GroupManagementActivity_ViewBinding(GroupManagementActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagementActivity_ViewBinding(final GroupManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_groupment, "field 'rlGroupment'");
    target.rlGroupment = Utils.castView(view, R.id.rl_groupment, "field 'rlGroupment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_addgroup, "field 'llAddgroup' and method 'onViewClicked'");
    target.llAddgroup = Utils.castView(view, R.id.ll_addgroup, "field 'llAddgroup'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener.
    llAddgroupView = view;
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
    GroupManagementActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGroupment = null;
    target.llAddgroup = null;

    llAddgroupView.setOnClickListener(null);
    llAddgroupView = null;
  }
}
