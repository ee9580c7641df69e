/*
 * Binds WebArticleDetailsActivity's WebView, title, avatar, name and date views by id. It attaches
 * no click handlers, so unbind only nulls these five fields. The one-argument constructor searches
 * the activity's decor view, and the two-argument form takes any root that holds these ids. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WebArticleDetailsActivity_ViewBinding implements Unbinder {
  private WebArticleDetailsActivity target;

  @UiThread
  public WebArticleDetailsActivity_ViewBinding(WebArticleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebArticleDetailsActivity_ViewBinding(WebArticleDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view class, so the layout and the
    // field types must agree.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebview'", WebView.class);
    target.tvArticletitle = Utils.findRequiredViewAsType(source, R.id.tv_articletitle, "field 'tvArticletitle'", TextView.class);
    // load_image_iv must be declared as a CircleImageView in the layout, or the cast fails.
    target.loadImageIv = Utils.findRequiredViewAsType(source, R.id.load_image_iv, "field 'loadImageIv'", CircleImageView.class);
    target.tvDocname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tvDocname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebArticleDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the check above.
    this.target = null;

    target.mWebview = null;
    target.tvArticletitle = null;
    target.loadImageIv = null;
    target.tvDocname = null;
    target.tvDate = null;
  }
}
