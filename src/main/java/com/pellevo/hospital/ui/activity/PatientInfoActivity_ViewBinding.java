/*
 * Generated ButterKnife binding for PatientInfoActivity: the constructor looks up each bound view
 * by id under a root view, stores it in the activity's field and, for four views, routes clicks to
 * onViewClicked. unbind undoes this, clearing the fields, removing the listeners and refusing a
 * second call.
 */
package com.pellevo.hospital.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hztywl.ddysys.R;
import com.suke.widget.SwitchButton;

public class PatientInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  private PatientInfoActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View tvGroupNameView;
  private View tvPatientPhoneView;
  private View tvArchivesView;
  private View btnChatView;

  @UiThread
  public PatientInfoActivity_ViewBinding(PatientInfoActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientInfoActivity_ViewBinding(final PatientInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view has another type; the text names the field in that
    // error.
    target.ivPatientImage = Utils.findRequiredViewAsType(source, R.id.ivPatientImage, "field 'ivPatientImage'", ImageView.class);
    target.tvPatientNoteName = Utils.findRequiredViewAsType(source, R.id.tvPatientNoteName, "field 'tvPatientNoteName'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tvPatientName, "field 'tvPatientName'", TextView.class);
    target.tvPatientSex = Utils.findRequiredViewAsType(source, R.id.tvPatientSex, "field 'tvPatientSex'", TextView.class);
    target.tvPatientAge = Utils.findRequiredViewAsType(source, R.id.tvPatientAge, "field 'tvPatientAge'", TextView.class);
    target.edPatientNoteNameText = Utils.findRequiredViewAsType(source, R.id.edPatientNoteNameText, "field 'edPatientNoteNameText'", EditText.class);
    // The view is looked up once, then cast for the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName' and method 'onViewClicked'");
    target.tvGroupName = Utils.castView(view, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    tvGroupNameView = view;
    // Drops further clicks until the main thread has handled the first, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swSetVip = Utils.findRequiredViewAsType(source, R.id.swSetVip, "field 'swSetVip'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tvPatientPhone, "field 'tvPatientPhone' and method 'onViewClicked'");
    target.tvPatientPhone = Utils.castView(view, R.id.tvPatientPhone, "field 'tvPatientPhone'", TextView.class);
    tvPatientPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvArchives, "field 'tvArchives' and method 'onViewClicked'");
    target.tvArchives = Utils.castView(view, R.id.tvArchives, "field 'tvArchives'", TextView.class);
    tvArchivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChat, "field 'btnChat' and method 'onViewClicked'");
    target.btnChat = Utils.castView(view, R.id.btnChat, "field 'btnChat'", Button.class);
    btnChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInfoActivity target = this.target;
    // A second call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ivPatientImage = null;
    target.tvPatientNoteName = null;
    target.tvPatientName = null;
    target.tvPatientSex = null;
    target.tvPatientAge = null;
    target.edPatientNoteNameText = null;
    target.tvGroupName = null;
    target.swSetVip = null;
    target.tvPatientPhone = null;
    target.tvArchives = null;
    target.btnChat = null;

    // Removing the listeners drops the views' references back to the activity.
    tvGroupNameView.setOnClickListener(null);
    tvGroupNameView = null;
    tvPatientPhoneView.setOnClickListener(null);
    tvPatientPhoneView = null;
    tvArchivesView.setOnClickListener(null);
    tvArchivesView = null;
    btnChatView.setOnClickListener(null);
    btnChatView = null;
  }
}
