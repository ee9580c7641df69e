/*
 * Fills AddBackActivity's six view fields from a root view and wires the card-type label and the
 * add button to its onViewClicked method; unbind clears those fields and listeners. Both clickable
 * views are also stored here, because unbind needs them after the activity's fields are nulled.
 * Each binding can be unbound only once.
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

public class AddBackActivity_ViewBinding implements Unbinder {
    private AddBackActivity target;

    private View view2131231272;
    private View view2131230796;

    @UiThread
    public AddBackActivity_ViewBinding(AddBackActivity target) {
        // The window decor view is used as the root. Every lookup is required, so the activity's
        // layout must already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddBackActivity_ViewBinding(final AddBackActivity target, View source) {
        this.target = target;

        View view;
        target.tvCardholder = Utils.findRequiredViewAsType(source, R.id.tv_cardholder, "field 'tvCardholder'", TextView.class);
        // The view is first found as a plain View, so the same reference can fill the field and
        // take the click listener.
        view = Utils.findRequiredView(source, R.id.tv_cardtype, "field 'tvCardtype' and method 'onViewClicked'");
        target.tvCardtype = Utils.castView(view, R.id.tv_cardtype, "field 'tvCardtype'", TextView.class);
        view2131231272 = view;
        // Each click passes the view itself, so onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBranchname = Utils.findRequiredViewAsType(source, R.id.et_branchname, "field 'etBranchname'", EditText.class);
        target.tvBankcode = Utils.findRequiredViewAsType(source, R.id.tv_bankcode, "field 'tvBankcode'", TextView.class);
        target.etCardnumber = Utils.findRequiredViewAsType(source, R.id.et_cardnumber, "field 'etCardnumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_addback, "field 'btnAddback' and method 'onViewClicked'");
        target.btnAddback = Utils.castView(view, R.id.btn_addback, "field 'btnAddback'", Button.class);
        view2131230796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddBackActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCardholder = null;
        target.tvCardtype = null;
        target.etBranchname = null;
        target.tvBankcode = null;
        target.etCardnumber = null;
        target.btnAddback = null;

        // Listeners are removed through this object's own references, since the activity's fields
        // were just cleared.
        view2131231272.setOnClickListener(null);
        view2131231272 = null;
        view2131230796.setOnClickListener(null);
        view2131230796 = null;
    }
}
