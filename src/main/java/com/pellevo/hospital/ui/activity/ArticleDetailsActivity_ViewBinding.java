/*
 * Binds the five views of ArticleDetailsActivity that are marked with BindView. The constructor
 * finds each ID under the window's decor view, or under a given root, and writes the view into the
 * matching activity field. unbind sets those fields back to null. The one-argument constructor
 * reads the decor view, so it must run after setContentView, once the views are in the window.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArticleDetailsActivity_ViewBinding implements Unbinder {
  private ArticleDetailsActivity target;

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailsActivity_ViewBinding(ArticleDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the ID is missing
    // from the layout or the view has another type. Layout IDs and field types must therefore stay
    // in step.
    target.tvArticletitle = Utils.findRequiredViewAsType(source, R.id.tv_articletitle, "field 'tvArticletitle'", TextView.class);
    target.loadImageIv = Utils.findRequiredViewAsType(source, R.id.load_image_iv, "field 'loadImageIv'", CircleImageView.class);
    target.tvDocname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tvDocname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvArticlecontent = Utils.findRequiredViewAsType(source, R.id.tv_articlecontent, "field 'tvArticlecontent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailsActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object itself still exists.
    target.tvArticletitle = null;
    target.loadImageIv = null;
    target.tvDocname = null;
    target.tvDate = null;
    target.tvArticlecontent = null;
  }
}
