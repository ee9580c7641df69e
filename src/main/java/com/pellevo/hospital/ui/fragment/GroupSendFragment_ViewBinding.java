/*
 * Binds GroupSendFragment's views by id and sends debounced clicks on the select-all box and the
 * next button to onViewClicked with the clicked view. Both clickable views are kept so that unbind
 * can clear their click listeners after nulling every bound field. The fragment calls unbind from
 * onDestroyView.
 */
package com.pellevo.hospital.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

 public class GroupSendFragment_ViewBinding implements Unbinder{
private GroupSendFragment target;

 private View  view2131230809;
 private View  view2131231228;

 @UiThread
  public GroupSendFragment_ViewBinding(final GroupSendFragment target, View source)
  {
	 this.target = target;

		View  view;
		
    target.elvGroupSend = Utils.findRequiredViewAsType(source, R.id.elvGroupSend, "field 'elvGroupSend'", ExpandableListView.class);
    
		
	 // Clicks on the box reach onViewClicked, whose switch ignores this id; ticking is handled by
	 // the change listener set in initExpandableListView.
	 view = Utils.findRequiredView(source, R.id.cbAllCheck, "field 'cbAllCheck' and method 'onViewClicked'");
    target.cbAllCheck = Utils.castView(view, R.id.cbAllCheck, "field 'cbAllCheck'", CheckBox.class);
	view2131230809 = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
	 	target.onViewClicked(p0);
	}
  });
 
	 // findRequiredView throws when the layout lacks an id, so every one of these views must be
	 // present.
	 view = Utils.findRequiredView(source, R.id.tvNumber, "field 'tvNumber'");
    target.tvNumber = Utils.castView(view, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    
		
	 view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
	view2131231228 = view;
	view.setOnClickListener(new DebouncingOnClickListener() {
	  @Override
	  public void doClick(View p0) {
	 	target.onViewClicked(p0);
	}
  });
 
	 view = Utils.findRequiredView(source, R.id.flLayout, "field 'flLayout'");
    target.flLayout = Utils.castView(view, R.id.flLayout, "field 'flLayout'", FrameLayout.class);
    
		
	 view = Utils.findRequiredView(source, R.id.tvPatientNull, "field 'tvPatientNull'");
    target.tvPatientNull = Utils.castView(view, R.id.tvPatientNull, "field 'tvPatientNull'", TextView.class);
    
  }

  @Override @CallSuper
  public void unbind()
  {
    GroupSendFragment target = this.target;
    // A second call throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
	  this.target = null;

	  target.elvGroupSend = null;
	  target.cbAllCheck = null;
	  target.tvNumber = null;
	  target.tvNext = null;
	  target.flLayout = null;
	  target.tvPatientNull = null;

			// Only click listeners are removed; the checkbox's change listener is left as it is.
			view2131230809.setOnClickListener(null);
			view2131230809 = null;
			view2131231228.setOnClickListener(null);
			view2131231228 = null;
  }	
}
