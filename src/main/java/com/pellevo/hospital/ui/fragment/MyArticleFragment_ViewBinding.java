/*
 * Fills MyArticleFragment's four view fields from the inflated layout and clears them again on
 * unbind; no listeners are attached. Each lookup throws an exception naming the field if the id is
 * missing or the view has another type.
 */
package com.pellevo.hospital.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class MyArticleFragment_ViewBinding implements Unbinder {
  private MyArticleFragment target;

  @UiThread
  public MyArticleFragment_ViewBinding(MyArticleFragment target, View source) {
    this.target = target;

    target.srLayout = Utils.findRequiredViewAsType(source, R.id.sr_layout, "field 'srLayout'", SwipeRefreshLayout.class);
    target.rlArticle = Utils.findRequiredViewAsType(source, R.id.rl_article, "field 'rlArticle'", RecyclerView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", TextView.class);
    target.tvConsultNull = Utils.findRequiredViewAsType(source, R.id.tvConsultNull, "field 'tvConsultNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyArticleFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srLayout = null;
    target.rlArticle = null;
    target.ivEdit = null;
    target.tvConsultNull = null;
  }
}
