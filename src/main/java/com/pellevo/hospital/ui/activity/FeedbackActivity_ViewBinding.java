/*
 * Binds FeedbackActivity's commit button and text field from a given root or from the window's
 * decor view. Button clicks go through a debouncing listener to setCommit_btn, so a fast double
 * tap sends one request. unbind clears both fields and the listener, and it throws if called
 * twice.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View view2131230833;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commit_btn' and method 'setCommit_btn'");
    target.commit_btn = Utils.castView(view, R.id.commit_btn, "field 'commit_btn'", Button.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCommit_btn();
      }
    });
    // The text field has no handler, so a typed lookup alone is enough.
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commit_btn = null;
    target.et_feedback = null;

    view2131230833.setOnClickListener(null);
    view2131230833 = null;
  }
}
