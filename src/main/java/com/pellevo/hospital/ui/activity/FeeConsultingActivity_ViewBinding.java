/*
 * Connects FeeConsultingActivity's annotated fields and handlers to views found by id. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * searches a given root. Each lookup throws if the id is missing or the view has the wrong type,
 * and the message names the quoted field. unbind clears the fields and detaches both listeners,
 * and it may run only once.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.suke.widget.SwitchButton;

public class FeeConsultingActivity_ViewBinding implements Unbinder {
  private FeeConsultingActivity target;

  /**
   * Kept so that unbind can remove the list view's item-click listener.
   */
  private View view2131231026;

  /**
   * Kept so that unbind can remove tvSetprice's click listener.
   */
  private View view2131231332;

  @UiThread
  public FeeConsultingActivity_ViewBinding(FeeConsultingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeConsultingActivity_ViewBinding(final FeeConsultingActivity target, View source) {
    this.target = target;

    View view;
    target.sbMessagerminder = Utils.findRequiredViewAsType(source, R.id.sb_messagerminder, "field 'sbMessagerminder'", SwitchButton.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.chb1 = Utils.findRequiredViewAsType(source, R.id.chb1, "field 'chb1'", CheckBox.class);
    target.chb2 = Utils.findRequiredViewAsType(source, R.id.chb2, "field 'chb2'", CheckBox.class);
    target.chb3 = Utils.findRequiredViewAsType(source, R.id.chb3, "field 'chb3'", CheckBox.class);
    target.chb4 = Utils.findRequiredViewAsType(source, R.id.chb4, "field 'chb4'", CheckBox.class);
    target.chb5 = Utils.findRequiredViewAsType(source, R.id.chb5, "field 'chb5'", CheckBox.class);
    target.chb6 = Utils.findRequiredViewAsType(source, R.id.chb6, "field 'chb6'", CheckBox.class);
    target.chb7 = Utils.findRequiredViewAsType(source, R.id.chb7, "field 'chb7'", CheckBox.class);
    // lv_day carries both a field and the item-click handler, so it is found once and cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.lv_day, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.lv_day, "field 'listView'", ListView.class);
    view2131231026 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position argument is passed on, and the activity uses it as a consultingList
        // index.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setprice, "field 'tvSetprice' and method 'setEtPrice'");
    target.tvSetprice = Utils.castView(view, R.id.tv_setprice, "field 'tvSetprice'", TextView.class);
    view2131231332 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // opens the price dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEtPrice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeConsultingActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbMessagerminder = null;
    target.tv = null;
    target.etPrice = null;
    target.chb1 = null;
    target.chb2 = null;
    target.chb3 = null;
    target.chb4 = null;
    target.chb5 = null;
    target.chb6 = null;
    target.chb7 = null;
    target.listView = null;
    target.tvSetprice = null;

    ((AdapterView<?>) view2131231026).setOnItemClickListener(null);
    view2131231026 = null;
    view2131231332.setOnClickListener(null);
    view2131231332 = null;
  }
}
