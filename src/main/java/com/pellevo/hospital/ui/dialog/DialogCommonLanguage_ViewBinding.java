/*
 * Connects DialogCommonLanguage's annotated view fields to views found in its layout, and clears
 * them again on unbind. The one-argument constructor searches the dialog window's decor view, so
 * setContentView must already have run. Each lookup throws, naming the field, if the id is missing
 * or the view has the wrong type.
 */
package com.pellevo.hospital.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class DialogCommonLanguage_ViewBinding implements Unbinder {
  private DialogCommonLanguage target;

  @UiThread
  public DialogCommonLanguage_ViewBinding(DialogCommonLanguage target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCommonLanguage_ViewBinding(DialogCommonLanguage target, View source) {
    this.target = target;

    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.etContext = Utils.findRequiredViewAsType(source, R.id.et_context, "field 'etContext'", EditText.class);
    target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
    // llView is declared as a plain View, so no type check is needed for it.
    target.llView = Utils.findRequiredView(source, R.id.ll_view, "field 'llView'");
    target.groupingDialogCancelTv = Utils.findRequiredViewAsType(source, R.id.grouping_dialog_cancel_tv, "field 'groupingDialogCancelTv'", TextView.class);
    target.groupingDialogConfirmTv = Utils.findRequiredViewAsType(source, R.id.grouping_dialog_confirm_tv, "field 'groupingDialogConfirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCommonLanguage target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView2 = null;
    target.etContext = null;
    target.rlDialog = null;
    target.llView = null;
    target.groupingDialogCancelTv = null;
    target.groupingDialogConfirmTv = null;
  }
}
