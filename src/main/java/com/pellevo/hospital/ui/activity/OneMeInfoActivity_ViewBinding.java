/*
 * Ties OneMeInfoActivity's annotated fields to views found under a root view. It also routes
 * clicks on the authentication text to onViewClicked. unbind reverses both steps and may run only
 * once per binding.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class OneMeInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private OneMeInfoActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View docAuthenticationView;

  @UiThread
  public OneMeInfoActivity_ViewBinding(OneMeInfoActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OneMeInfoActivity_ViewBinding(final OneMeInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.ivDociamge = Utils.findRequiredViewAsType(source, R.id.iv_dociamge, "field 'ivDociamge'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tvName'", TextView.class);
    target.tvHosname = Utils.findRequiredViewAsType(source, R.id.tv_hosname, "field 'tvHosname'", TextView.class);
    target.tvDepname = Utils.findRequiredViewAsType(source, R.id.tv_depname, "field 'tvDepname'", TextView.class);
    target.tvDoctortGrade = Utils.findRequiredViewAsType(source, R.id.tv_doctort_grade, "field 'tvDoctortGrade'", TextView.class);
    target.edBeGoodAt = Utils.findRequiredViewAsType(source, R.id.ed_be_good_at, "field 'edBeGoodAt'", EditText.class);
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", EditText.class);
    target.loadImageIv = Utils.findRequiredViewAsType(source, R.id.load_image_iv, "field 'loadImageIv'", ImageView.class);
    target.loadImageTv = Utils.findRequiredViewAsType(source, R.id.load_image_tv, "field 'loadImageTv'", TextView.class);
    target.consultRootView = Utils.findRequiredViewAsType(source, R.id.consult_root_view, "field 'consultRootView'", ScrollView.class);
    // One view serves both the field and the click handler, so it is found once and then cast.
    View view = Utils.findRequiredView(source, R.id.tv_docnameorauthentications, "field 'tvDocnameorauthentications' and method 'onViewClicked'");
    target.tvDocnameorauthentications = Utils.castView(view, R.id.tv_docnameorauthentications, "field 'tvDocnameorauthentications'", TextView.class);
    docAuthenticationView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OneMeInfoActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDociamge = null;
    target.tvName = null;
    target.tvHosname = null;
    target.tvDepname = null;
    target.tvDoctortGrade = null;
    target.edBeGoodAt = null;
    target.edIntroduce = null;
    target.loadImageIv = null;
    target.loadImageTv = null;
    target.consultRootView = null;
    target.tvDocnameorauthentications = null;

    // Removing the listener stops the view from calling back into the released activity.
    docAuthenticationView.setOnClickListener(null);
    docAuthenticationView = null;
  }
}
