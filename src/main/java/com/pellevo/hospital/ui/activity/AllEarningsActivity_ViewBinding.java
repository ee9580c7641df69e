/*
 * Binds AllEarningsActivity's earnings list and its pull-to-refresh layout from a root view, and
 * nulls both in unbind. Neither view gets a listener here; the activity sets its own.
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

public class AllEarningsActivity_ViewBinding implements Unbinder {
    private AllEarningsActivity target;

    @UiThread
    public AllEarningsActivity_ViewBinding(AllEarningsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllEarningsActivity_ViewBinding(AllEarningsActivity target, View source) {
        this.target = target;

        // Both lookups are required and type-checked, so a layout missing either id fails during
        // construction.
        target.rlEarnings = Utils.findRequiredViewAsType(source, R.id.rl_earnings, "field 'rlEarnings'", RecyclerView.class);
        target.swipeLy = Utils.findRequiredViewAsType(source, R.id.swipe_ly, "field 'swipeLy'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllEarningsActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEarnings = null;
        target.swipeLy = null;
    }
}
