/*
 * Binds the title and content fields of PublishArticleActivity from a root view, by default the
 * window's decor view. Both lookups are required and type-checked, so a missing id fails at
 * binding, and no listeners are attached.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class PublishArticleActivity_ViewBinding implements Unbinder {
  private PublishArticleActivity target;

  @UiThread
  public PublishArticleActivity_ViewBinding(PublishArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishArticleActivity_ViewBinding(PublishArticleActivity target, View source) {
    this.target = target;

    target.etArticletitle = Utils.findRequiredViewAsType(source, R.id.et_articletitle, "field 'etArticletitle'", EditText.class);
    target.etArticlecontext = Utils.findRequiredViewAsType(source, R.id.et_articlecontext, "field 'etArticlecontext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishArticleActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArticletitle = null;
    target.etArticlecontext = null;
  }
}
