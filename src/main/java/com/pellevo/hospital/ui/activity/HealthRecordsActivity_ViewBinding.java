/*
 * Generated ButterKnife binding for HealthRecordsActivity that binds only rclRecords, looked up
 * from the window's decor view. unbind clears it once and throws on a second call.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class HealthRecordsActivity_ViewBinding implements Unbinder {
  private HealthRecordsActivity target;

  @UiThread
  public HealthRecordsActivity_ViewBinding(HealthRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthRecordsActivity_ViewBinding(HealthRecordsActivity target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id.
    target.rclRecords = Utils.findRequiredViewAsType(source, R.id.rclRecords, "field 'rclRecords'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeated unbind fails at the check above.
    this.target = null;

    target.rclRecords = null;
  }
}
