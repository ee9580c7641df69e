/*
 * Finds DialogFilterPackets' title text and list view in its layout and assigns them to its
 * fields, then clears them on unbind. A missing id or a wrong view type throws, naming the field.
 */
package com.pellevo.hospital.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class DialogFilterPackets_ViewBinding implements Unbinder {
  private DialogFilterPackets target;

  @UiThread
  public DialogFilterPackets_ViewBinding(DialogFilterPackets target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogFilterPackets_ViewBinding(DialogFilterPackets target, View source) {
    this.target = target;

    target.tvFilterpackets = Utils.findRequiredViewAsType(source, R.id.tv_filterpackets, "field 'tvFilterpackets'", TextView.class);
    target.lvFilterpackets = Utils.findRequiredViewAsType(source, R.id.lv_filterpackets, "field 'lvFilterpackets'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFilterPackets target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilterpackets = null;
    target.lvFilterpackets = null;
  }
}
