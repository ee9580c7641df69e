/*
 * Wires the views of a ListSendFragment's layout into its fields and sends clicks on the
 * select-all checkbox and the next button to its onViewClicked method. The constructor finds each
 * required view in the source view and casts it to the field's type. unbind later clears those
 * fields and detaches both click listeners. The two clickable views are also kept in fields of
 * this class, so unbind can still reach them after it has nulled the target's fields.
 */
package com.pellevo.hospital.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.view.wavesidebar.WaveSideBarView;

public class ListSendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in. unbind sets this to null, and a second unbind call
   * detects that.
   */
  private ListSendFragment target;

  private View boundCbAllCheckView;

  private View boundTvNextView;

  @UiThread
  public ListSendFragment_ViewBinding(final ListSendFragment target, View source) {
    this.target = target;

    View view;
    target.lvContact = Utils.findRequiredViewAsType(source, R.id.lvContact, "field 'lvContact'", ListView.class);
    target.mSideBarView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'mSideBarView'", WaveSideBarView.class);
    // findRequiredView and castView are used separately here, not findRequiredViewAsType, because
    // the raw View is also needed to attach the click listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.cbAllCheck, "field 'cbAllCheck' and method 'onViewClicked'");
    target.cbAllCheck = Utils.castView(view, R.id.cbAllCheck, "field 'cbAllCheck'", CheckBox.class);
    boundCbAllCheckView = view;
    // DebouncingOnClickListener lets one click through and drops rapid repeats. Both listeners
    // pass on the clicked view, so onViewClicked can tell the checkbox from the next button by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    boundTvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type.
    target.rclSelectPatient = Utils.findRequiredViewAsType(source, R.id.rclSelectPatient, "field 'rclSelectPatient'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.flAddressBook = Utils.findRequiredViewAsType(source, R.id.flAddressBook, "field 'flAddressBook'", FrameLayout.class);
    target.rclSearchData = Utils.findRequiredViewAsType(source, R.id.rclSearchData, "field 'rclSearchData'", RecyclerView.class);
    target.flSearchBook = Utils.findRequiredViewAsType(source, R.id.flSearchBook, "field 'flSearchBook'", FrameLayout.class);
    target.llPatientSend = Utils.findRequiredViewAsType(source, R.id.llPatientSend, "field 'llPatientSend'", LinearLayout.class);
    target.tvPatientNull = Utils.findRequiredViewAsType(source, R.id.tvPatientNull, "field 'tvPatientNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListSendFragment target = this.target;
    // A second unbind throws instead of running again, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvContact = null;
    target.mSideBarView = null;
    target.cbAllCheck = null;
    target.tvNumber = null;
    target.tvNext = null;
    target.rclSelectPatient = null;
    target.etSearch = null;
    target.flAddressBook = null;
    target.rclSearchData = null;
    target.flSearchBook = null;
    target.llPatientSend = null;
    target.tvPatientNull = null;

    // Listeners are removed through the kept views, not the target's fields, which were just set
    // to null above. Removing them drops each anonymous listener's reference to the fragment.
    boundCbAllCheckView.setOnClickListener(null);
    boundCbAllCheckView = null;
    boundTvNextView.setOnClickListener(null);
    boundTvNextView = null;
  }
}
