/*
 * Binds MessageReminderActivity's annotated fields to layout views by id and routes clicks on
 * rl_settime to setRlSettime. Binding happens in the constructor and unbind undoes it once by
 * nulling the fields and removing the click listener.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.suke.widget.SwitchButton;

public class MessageReminderActivity_ViewBinding implements Unbinder {
  private MessageReminderActivity target;

  private View view2131231111;

  @UiThread
  public MessageReminderActivity_ViewBinding(MessageReminderActivity target) {
    // Searches the whole activity window for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageReminderActivity_ViewBinding(final MessageReminderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails immediately if the id is absent or the view is not the declared
    // type.
    target.sbMessagerminder = Utils.findRequiredViewAsType(source, R.id.sb_messagerminder, "field 'sbMessagerminder'", SwitchButton.class);
    target.sbVoice = Utils.findRequiredViewAsType(source, R.id.sb_voice, "field 'sbVoice'", SwitchButton.class);
    target.sbVibration = Utils.findRequiredViewAsType(source, R.id.sb_vibration, "field 'sbVibration'", SwitchButton.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    // Fetched untyped first because this view needs both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.rl_settime, "field 'rlSettime' and method 'setRlSettime'");
    target.rlSettime = Utils.castView(view, R.id.rl_settime, "field 'rlSettime'", RelativeLayout.class);
    // Kept so unbind can detach the listener.
    view2131231111 = view;
    // Debounced, so a quick double tap does not toggle the picker open and shut again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setRlSettime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageReminderActivity target = this.target;
    // Unbinding twice throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbMessagerminder = null;
    target.sbVoice = null;
    target.sbVibration = null;
    target.image = null;
    target.tvEndtime = null;
    target.tvStarttime = null;
    target.rlSettime = null;

    // Detaches the click listener so the view no longer calls back into the released activity.
    view2131231111.setOnClickListener(null);
    view2131231111 = null;
  }
}
