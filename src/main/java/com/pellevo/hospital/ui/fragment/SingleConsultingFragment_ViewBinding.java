/*
 * Binds SingleConsultingFragment's list, refresh layout and empty-text views, and sends row clicks
 * on the list to setLvConsult with the clicked position. The list view is also stored in its own
 * field, so unbind can remove the item-click listener after the target's fields are nulled.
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

public class SingleConsultingFragment_ViewBinding implements Unbinder {
  private SingleConsultingFragment target;

  private View boundLvConsultView;

  @UiThread
  public SingleConsultingFragment_ViewBinding(final SingleConsultingFragment target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first, because it is needed both as the lvConsult field and as the
    // AdapterView that gets the click listener.
    view = Utils.findRequiredView(source, R.id.lv_consult, "field 'lvConsult' and method 'setLvConsult'");
    target.lvConsult = Utils.castView(view, R.id.lv_consult, "field 'lvConsult'", ListView.class);
    boundLvConsultView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // Only the position is passed on; the parent, the row view and the id are dropped.
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.setLvConsult(position);
      }
    });
    target.idSwipeLy = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'idSwipeLy'", SwipeRefreshLayout.class);
    target.tvConsultNull = Utils.findRequiredViewAsType(source, R.id.tvConsultNull, "field 'tvConsultNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleConsultingFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvConsult = null;
    target.idSwipeLy = null;
    target.tvConsultNull = null;

    ((AdapterView<?>) boundLvConsultView).setOnItemClickListener(null);
    // Clearing the listener above removes the list's reference to the fragment through the
    // anonymous class.
    boundLvConsultView = null;
  }
}
