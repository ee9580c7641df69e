/*
 * Fills the six view fields of DialogWithdrawals from a root view and attaches debounced click
 * listeners to five buttons. Each listener calls setWithdrawals with the clicked view. The
 * tv_maxwithdrawals text view is bound without a listener. unbind clears the fields and detaches
 * the listeners, and a second call throws.
 */
package com.pellevo.hospital.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class DialogWithdrawals_ViewBinding implements Unbinder {
  /**
   * The dialog being bound. It becomes null after unbind, which marks the binding as used up.
   */
  private DialogWithdrawals target;

  /**
   * This field and the next four hold the clickable views for bt_reduce, bt_money, bt_plus,
   * bt_determine and bt_cancel, in that order. They let unbind detach the listeners after the
   * dialog's fields are cleared.
   */
  private View view2131230789;

  private View view2131230782;

  private View view2131230788;

  private View view2131230777;

  private View view2131230774;

  @UiThread
  public DialogWithdrawals_ViewBinding(DialogWithdrawals target) {
    // The lookup starts at the decor view, so setContentView must have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogWithdrawals_ViewBinding(final DialogWithdrawals target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    // castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.bt_reduce, "field 'btReduce' and method 'setWithdrawals'");
    target.btReduce = Utils.castView(view, R.id.bt_reduce, "field 'btReduce'", Button.class);
    view2131230789 = view;
    // Debouncing suppresses rapid repeat taps, so one quick double tap on plus changes the amount
    // by only 100.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWithdrawals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_money, "field 'btMoney' and method 'setWithdrawals'");
    target.btMoney = Utils.castView(view, R.id.bt_money, "field 'btMoney'", Button.class);
    view2131230782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWithdrawals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_plus, "field 'btPlus' and method 'setWithdrawals'");
    target.btPlus = Utils.castView(view, R.id.bt_plus, "field 'btPlus'", Button.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWithdrawals(p0);
      }
    });
    // This view needs no listener, so it is found and cast in one step and no extra reference is
    // kept.
    target.tvMaxwithdrawals = Utils.findRequiredViewAsType(source, R.id.tv_maxwithdrawals, "field 'tvMaxwithdrawals'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_determine, "field 'btDetermine' and method 'setWithdrawals'");
    target.btDetermine = Utils.castView(view, R.id.bt_determine, "field 'btDetermine'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWithdrawals(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'setWithdrawals'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", Button.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setWithdrawals(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogWithdrawals target = this.target;
    // Reading and then clearing the target makes any second unbind throw instead of running on
    // released fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the dialog's fields lets the views be released together with the layout.
    target.btReduce = null;
    target.btMoney = null;
    target.btPlus = null;
    target.tvMaxwithdrawals = null;
    target.btDetermine = null;
    target.btCancel = null;

    // Removing each listener stops the buttons from holding a reference to the dialog through
    // setWithdrawals.
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
  }
}
