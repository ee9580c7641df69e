/*
 * Fills HistoryConsultingFragment's list, refresh layout and empty-text fields from an inflated
 * view and sends list item clicks to setLvConsult. unbind undoes this: it nulls those fields and
 * removes the click listener.
 */
package com.pellevo.hospital.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class HistoryConsultingFragment_ViewBinding implements Unbinder {
  private HistoryConsultingFragment target;

  private View lvConsultView;

  @UiThread
  public HistoryConsultingFragment_ViewBinding(final HistoryConsultingFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, this fails, and the description string goes into the
    // error message.
    view = Utils.findRequiredView(source, R.id.lv_consult, "field 'lvConsult' and method 'setLvConsult'");
    target.lvConsult = Utils.castView(view, R.id.lv_consult, "field 'lvConsult'", ListView.class);
    // The list view is kept so that unbind can remove the click listener later.
    lvConsultView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position reaches the fragment.
        target.setLvConsult(p2);
      }
    });
    target.swipeLy = Utils.findRequiredViewAsType(source, R.id.swipe_ly, "field 'swipeLy'", SwipeRefreshLayout.class);
    target.tvConsultNull = Utils.findRequiredViewAsType(source, R.id.tvConsultNull, "field 'tvConsultNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryConsultingFragment target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment keeps no references to views after they are
    // destroyed.
    target.lvConsult = null;
    target.swipeLy = null;
    target.tvConsultNull = null;

    ((AdapterView<?>) lvConsultView).setOnItemClickListener(null);
    lvConsultView = null;
  }
}
