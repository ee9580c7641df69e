/*
 * Binds AdvisoryNoticeActivity's notice list RecyclerView from a root view and clears it again in
 * unbind. There are no click listeners to manage.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class AdvisoryNoticeActivity_ViewBinding implements Unbinder {
    private AdvisoryNoticeActivity target;

    @UiThread
    public AdvisoryNoticeActivity_ViewBinding(AdvisoryNoticeActivity target) {
        // The window decor view serves as the root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvisoryNoticeActivity_ViewBinding(AdvisoryNoticeActivity target, View source) {
        this.target = target;

        target.rlAdvisory = Utils.findRequiredViewAsType(source, R.id.rl_advisory, "field 'rlAdvisory'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvisoryNoticeActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlAdvisory = null;
    }
}
