/*
 * Connects ActivityCassesInfo's view fields to views found under a root view, sends clicks on
 * three of those views to its onViewClicked method, and undoes all of it in unbind. The
 * constructor looks up each id, checks the view's type and stores it in the activity's field. The
 * three clickable views are also kept in this object's own fields so that unbind can remove their
 * listeners later. unbind may run only once per binding; a second call throws.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class ActivityCassesInfo_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ActivityCassesInfo target;

    /**
     * These clickable views are kept only so unbind can remove their listeners, and each is null
     * after unbind.
     */
    private View view2131231250;
    private View view2131230795;
    private View view2131231327;

    @UiThread
    public ActivityCassesInfo_ViewBinding(ActivityCassesInfo target) {
        // With no explicit root, the window's decor view is searched. Every lookup is required, so
        // the activity's content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCassesInfo_ViewBinding(final ActivityCassesInfo target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        view2131231250 = view;
        // The tap is passed to onViewClicked along with the clicked view, so the activity tells
        // the three click sources apart by view id. DebouncingOnClickListener filters out rapid
        // repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and type-checked in a single call.
        target.edCaseContext = Utils.findRequiredViewAsType(source, R.id.edCaseContext, "field 'edCaseContext'", EditText.class);
        target.tvCasesName = Utils.findRequiredViewAsType(source, R.id.tvCasesName, "field 'tvCasesName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onViewClicked'");
        target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", Button.class);
        view2131230795 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onViewClicked'");
        target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
        view2131231327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rclContainer = Utils.findRequiredViewAsType(source, R.id.rclContainer, "field 'rclContainer'", RecyclerView.class);
        target.llImages = Utils.findRequiredViewAsType(source, R.id.llImages, "field 'llImages'", LinearLayout.class);
        target.rclImage = Utils.findRequiredViewAsType(source, R.id.rclImage, "field 'rclImage'", RecyclerView.class);
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tvCreateName, "field 'tvCreateName'", TextView.class);
        target.ivArrows = Utils.findRequiredViewAsType(source, R.id.ivArrows, "field 'ivArrows'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCassesInfo target = this.target;
        // Reading target and then nulling it makes a second unbind throw instead of working on
        // bindings that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.edCaseContext = null;
        target.tvCasesName = null;
        target.btnDel = null;
        target.tvCount = null;
        target.tvPhoto = null;
        target.rclContainer = null;
        target.llImages = null;
        target.rclImage = null;
        target.tvCreateName = null;
        target.ivArrows = null;

        // Listeners are removed so the views stop holding the anonymous listeners, which reference
        // the activity.
        view2131231250.setOnClickListener(null);
        view2131231250 = null;
        view2131230795.setOnClickListener(null);
        view2131230795 = null;
        view2131231327.setOnClickListener(null);
        view2131231327 = null;
    }
}
