/*
 * Binds the PhotoView of EnlargePictureActivity to its phPhotoview field on construction and
 * clears that field in unbind; with no listeners attached, unbind has nothing else to detach.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.view.PhotoView.PhotoView;

public class EnlargePictureActivity_ViewBinding implements Unbinder {
  private EnlargePictureActivity target;

  @UiThread
  public EnlargePictureActivity_ViewBinding(EnlargePictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnlargePictureActivity_ViewBinding(EnlargePictureActivity target, View source) {
    this.target = target;

    // Fails at bind time if the layout has no ph_photoview view or that view is not a PhotoView.
    target.phPhotoview = Utils.findRequiredViewAsType(source, R.id.ph_photoview, "field 'phPhotoview'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnlargePictureActivity target = this.target;
    if (target == null) {
      // A second unbind lands here because the first one nulled target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.phPhotoview = null;
  }
}
