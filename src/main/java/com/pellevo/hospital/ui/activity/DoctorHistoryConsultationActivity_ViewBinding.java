/*
 * Attaches the consultation ListView to DoctorHistoryConsultationActivity, forwards row taps to
 * its setLvConsult, and detaches both in unbind, which may run only once.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class DoctorHistoryConsultationActivity_ViewBinding implements Unbinder {
  private DoctorHistoryConsultationActivity target;

  /**
   * Kept so unbind can clear the item listener on the same list it was set on.
   */
  private View lvConsultClickable;

  @UiThread
  public DoctorHistoryConsultationActivity_ViewBinding(DoctorHistoryConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorHistoryConsultationActivity_ViewBinding(final DoctorHistoryConsultationActivity target,
                                                       View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lvConsult, "field 'lvConsult' and method 'setLvConsult'");
    target.lvConsult = Utils.castView(view, R.id.lvConsult, "field 'lvConsult'", ListView.class);
    lvConsultClickable = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is forwarded; the clicked view and row id are dropped, so the
        // handler looks the item up in its adapter by position.
        target.setLvConsult(p2);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorHistoryConsultationActivity target = this.target;
    // Throws on a second unbind, since the first one cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lvConsult = null;

    ((AdapterView<?>) lvConsultClickable).setOnItemClickListener(null);
    lvConsultClickable = null;
  }
}
