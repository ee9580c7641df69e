/*
 * Connects TypeBankCardActivity's rlCard field to the rl_card view and clears it again on unbind.
 * The one-argument constructor searches the activity's decor view. unbind may run only once; a
 * second call throws IllegalStateException.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;

public class TypeBankCardActivity_ViewBinding implements Unbinder {
  private TypeBankCardActivity target;

  @UiThread
  public TypeBankCardActivity_ViewBinding(TypeBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeBankCardActivity_ViewBinding(TypeBankCardActivity target, View source) {
    this.target = target;

    // Throws if rl_card is missing from the layout or is not a RecyclerView.
    target.rlCard = Utils.findRequiredViewAsType(source, R.id.rl_card, "field 'rlCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.rlCard = null;
  }
}
