/*
 * Connects MeInfoActivity's annotated fields to the views in its layout by id and routes clicks on
 * tv_docnameorauthentications to onViewClicked. Binding runs once in the constructor. unbind
 * reverses it by clearing every bound field and removing the click listener, and it can run only
 * once.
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

public class MeInfoActivity_ViewBinding implements Unbinder {
  private MeInfoActivity target;

  private View view2131231285;

  @UiThread
  public MeInfoActivity_ViewBinding(MeInfoActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeInfoActivity_ViewBinding(final MeInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing or the view has another type,
    // rather than leaving a null field.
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
    // This view is fetched untyped first because it gets both a field and a click listener.
    view = Utils.findRequiredView(source, R.id.tv_docnameorauthentications, "field 'tvDocnameorauthentications' and method 'onViewClicked'");
    target.tvDocnameorauthentications = Utils.castView(view, R.id.tv_docnameorauthentications, "field 'tvDocnameorauthentications'", TextView.class);
    // The reference is kept so unbind can remove the listener.
    view2131231285 = view;
    // The debouncing listener drops rapid repeat clicks, so the authentication screen is not
    // started twice from one double tap.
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
    MeInfoActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the activity.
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

    // Removes the click listener so the view no longer calls back into the activity.
    view2131231285.setOnClickListener(null);
    view2131231285 = null;
  }
}
