/*
 * Binds the one view of CommonLanguageActivity that is marked with BindView, the phrase
 * RecyclerView. It is found under the decor view or a given root and written into the activity
 * field. unbind clears it again. The lookup is required, so the ID must exist in the layout when
 * binding happens.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class CommonLanguageActivity_ViewBinding implements Unbinder {
  private CommonLanguageActivity target;

  @UiThread
  public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonLanguageActivity_ViewBinding(CommonLanguageActivity target, View source) {
    this.target = target;

    // A missing ID or a view that is not a RecyclerView throws an exception labelled with the
    // quoted field name.
    target.rlCommonlanguage = Utils.findRequiredViewAsType(source, R.id.rl_commonlanguage, "field 'rlCommonlanguage'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLanguageActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCommonlanguage = null;
  }
}
