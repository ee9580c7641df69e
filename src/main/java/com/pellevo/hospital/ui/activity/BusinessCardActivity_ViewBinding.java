/*
 * Binds the four views of BusinessCardActivity that are marked with BindView. The constructor
 * finds each ID under the decor view, or under a given root, and assigns the view to the activity
 * field. unbind sets the fields back to null.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BusinessCardActivity_ViewBinding implements Unbinder {
  private BusinessCardActivity target;

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessCardActivity_ViewBinding(BusinessCardActivity target, View source) {
    this.target = target;

    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvDocname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tvDocname'", TextView.class);
    // The layout ID tv_hosname feeds the field tv_hosName. The quoted text only labels the field
    // in the exception thrown when the view is missing or has another type.
    target.tv_hosName = Utils.findRequiredViewAsType(source, R.id.tv_hosname, "field 'tv_hosName'", TextView.class);
    target.iv_cardimage = Utils.findRequiredViewAsType(source, R.id.iv_cardimage, "field 'iv_cardimage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessCardActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's hold on the views.
    target.profileImage = null;
    target.tvDocname = null;
    target.tv_hosName = null;
    target.iv_cardimage = null;
  }
}
