/*
 * Binds the views of the ConsultationDetailsActivity layout to its fields and routes taps on the
 * single button to its setOnClik method. The constructor looks up each view by id inside a source
 * view, and a missing view fails with a message naming the field. unbind later clears every bound
 * field and detaches the click listener. It must run after the constructor and only once.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.skyfishjy.library.RippleBackground;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConsultationDetailsActivity_ViewBinding implements Unbinder {
  private ConsultationDetailsActivity target;

  /**
   * Held apart from target.btSingle so unbind can still detach the click listener after the target
   * reference has been cleared.
   */
  private View viewBtSingle;

  @UiThread
  public ConsultationDetailsActivity_ViewBinding(ConsultationDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultationDetailsActivity_ViewBinding(final ConsultationDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_hzname, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_hzsex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_hzage, "field 'tvAge'", TextView.class);
    target.tvReward = Utils.findRequiredViewAsType(source, R.id.tv_hzreward, "field 'tvReward'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_single, "field 'btSingle' and method 'setOnClik'");
    target.btSingle = Utils.castView(view, R.id.bt_single, "field 'btSingle'", Button.class);
    viewBtSingle = view;
    // The debouncing listener suppresses repeated taps in quick succession, then forwards the
    // tapped view to setOnClik.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClik(clicked);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.ripple = Utils.findRequiredViewAsType(source, R.id.ripple, "field 'ripple'", RippleBackground.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultationDetailsActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImage = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvReward = null;
    target.tvContent = null;
    target.btSingle = null;
    target.tv = null;
    target.ripple = null;

    viewBtSingle.setOnClickListener(null);
    viewBtSingle = null;
  }
}
