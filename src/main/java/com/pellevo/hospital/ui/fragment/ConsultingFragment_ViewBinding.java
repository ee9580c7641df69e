/*
 * Binds ConsultingFragment's views by id and wires list-row taps to setLvConsult and debounced
 * fee-button taps to onViewClicked. The constructor fills the fragment's fields and keeps the two
 * clickable views. That lets unbind, reached through the Unbinder stored in onCreateView, detach
 * their listeners and null every field.
 */
package com.pellevo.hospital.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class ConsultingFragment_ViewBinding implements Unbinder {
    private ConsultingFragment target;

    private View view2131231025;
    private View view2131230779;

    @UiThread
    public ConsultingFragment_ViewBinding(final ConsultingFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this text, when the layout lacks
        // the id.
        view = Utils.findRequiredView(source, R.id.lv_consult, "field 'lvConsult' and method 'setLvConsult'");
        target.lvConsult = Utils.castView(view, R.id.lv_consult, "field 'lvConsult'", ListView.class);
        view2131231025 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                // Only the position p2 is passed on; the fragment looks the row up in its adapter.
                target.setLvConsult(p2);
            }
        });
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_fee_consulting, "field 'btFeeConsulting' and method 'onViewClicked'");
        target.btFeeConsulting = Utils.castView(view, R.id.bt_fee_consulting, "field 'btFeeConsulting'", Button.class);
        view2131230779 = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.framel1 = Utils.findRequiredViewAsType(source, R.id.framel1, "field 'framel1'", FrameLayout.class);
        target.idSwipeLy = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'idSwipeLy'", SwipeRefreshLayout.class);
        target.tvConsultNull = Utils.findRequiredViewAsType(source, R.id.tvConsultNull, "field 'tvConsultNull'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsultingFragment target = this.target;
        // A second call throws because the first one nulls target;
        // ConsultingFragment.onDestroyView calls it once per view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvConsult = null;
        target.tv = null;
        target.btFeeConsulting = null;
        target.ll = null;
        target.framel1 = null;
        target.idSwipeLy = null;
        target.tvConsultNull = null;

        ((AdapterView<?>) view2131231025).setOnItemClickListener(null);
        view2131231025 = null;
        view2131230779.setOnClickListener(null);
        view2131230779 = null;
    }
}
