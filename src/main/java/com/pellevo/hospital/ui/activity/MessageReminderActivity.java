/*
 * Settings screen for message notifications. Three switches (new messages, sound, vibration) and a
 * do-not-disturb time range are read from and written to DataSave as strings. initVariables loads
 * the hour labels before initViews, and showNumberDialog later looks up the current start and end
 * labels in that array. Switch changes are saved immediately. A time range chosen in
 * DialogNumberPicker comes back through onTimeDate, which saves and displays it.
 */
package com.pellevo.hospital.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;
import com.suke.widget.SwitchButton;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNumberPicker;
import com.pellevo.hospital.utile.DataSave;

public class MessageReminderActivity extends ActionBarCommonrTitle implements DialogNumberPicker.OnTimeDialogListener {
   @BindView(R.id.sb_messagerminder)
   SwitchButton sbMessagerminder;
   @BindView(R.id.sb_voice)
   SwitchButton sbVoice;
   @BindView(R.id.sb_vibration)
   SwitchButton sbVibration;
   @BindView(R.id.image)
   ImageView image;
   @BindView(R.id.tv_endtime)
   TextView tvEndtime;
   @BindView(R.id.tv_starttime)
   TextView tvStarttime;
   @BindView(R.id.rl_settime)
   RelativeLayout rlSettime;

   DialogNumberPicker dialogNumberPicker;
   /**
    * Hour labels from R.array.hour_display, and the picker's positions are indexes into this
    * array.
    */
   private String[] mDisplayValues;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_message_reminder);
      ButterKnife.bind(this);
      showBack();
      setActionTtitle(R.string.message_reminder);
      initVariables();
      initViews();
   }

   private void initVariables() {
      mDisplayValues = getResources().getStringArray(R.array.hour_display);
   }

   private void initViews() {
      // Shows the saved start and end strings as-is, and showNumberDialog matches these texts
      // against mDisplayValues.
      tvStarttime.setText(DataSave.readData(DataSave.TIME_FREE_START));
      tvEndtime.setText(DataSave.readData(DataSave.TIME_FREE_END));
      setSwitchButton(sbMessagerminder);
      setSwitchButton(sbVoice);
      setSwitchButton(sbVibration);
   }

   private void setSwitchButton(final SwitchButton switchButton) {
      // The initial state is set before the listener is attached below, so loading the saved
      // values does not write them back.
      switch (switchButton.getId()) {
         case R.id.sb_messagerminder:
            // Only the exact string "true" reads as on, so a missing value or any other stored
            // string shows the switch off.
            if ("true".equals(DataSave.readData(DataSave.GET_NEWMESSAGE))) {
               sbMessagerminder.setChecked(true);
            } else {
               sbMessagerminder.setChecked(false);
            }
            break;
         case R.id.sb_vibration:
            if ("true".equals(DataSave.readData(DataSave.GET_ZD))) {
               sbVibration.setChecked(true);
            } else {
               sbVibration.setChecked(false);
            }
            break;
         case R.id.sb_voice:
            if ("true".equals(DataSave.readData(DataSave.GET_VIOCE))) {
               sbVoice.setChecked(true);
            } else {
               sbVoice.setChecked(false);
            }
            break;
      }
      switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            view.setChecked(isChecked);
            switch (view.getId()) {
               case R.id.sb_messagerminder:
                  // Off is stored as the string "flase". The reads above treat it as off only
                  // because it is not "true".
                  if (isChecked == true) {
                     DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
                  } else {
                     // Turning new-message alerts off also unchecks the sound and vibration
                     // switches. Turning it back on leaves them off.
                     sbVoice.setChecked(false);
                     sbVibration.setChecked(false);
                     DataSave.saveData(DataSave.GET_NEWMESSAGE, "flase");
                  }
                  break;
               case R.id.sb_vibration:
                  if (isChecked == true) {
                     DataSave.saveData(DataSave.GET_ZD, "true");
                  } else {
                     DataSave.saveData(DataSave.GET_ZD, "flase");
                  }
                  break;
               case R.id.sb_voice:
                  if (isChecked == true) {
                     DataSave.saveData(DataSave.GET_VIOCE, "true");
                  } else {
                     DataSave.saveData(DataSave.GET_VIOCE, "flase");
                  }
                  break;
            }
         }
      });
   }

   @OnClick(R.id.rl_settime)
   void setRlSettime() {
      showNumberDialog();
   }

   private void showNumberDialog() {
      int start = 0;
      int end = 0;
      // Finds each label's index by exact text match. A label with no match keeps index 0. For
      // example, if the start text equals mDisplayValues[3], start becomes 3.
      for (int i = 0; i < mDisplayValues.length; i++) {
         if (tvStarttime.getText().toString().equals(mDisplayValues[i])) {
            start = i;
         }
         if (tvEndtime.getText().toString().equals(mDisplayValues[i])) {
            end = i;
         }

      }
      // Created lazily once with type 0 and reused on later clicks.
      if (dialogNumberPicker == null) {
         dialogNumberPicker = new DialogNumberPicker(this, 0, this);
      }
      // A click while the picker is open closes it, and otherwise it is configured and shown.
      if (dialogNumberPicker.isShowing()) {
         dialogNumberPicker.dismiss();
      } else {
         dialogNumberPicker.setCancelable(true);
         dialogNumberPicker.setCanceledOnTouchOutside(true);
         dialogNumberPicker.show();
         // The title and initial positions are set after show().
         dialogNumberPicker.setTvtitle(getResources().getString(R.string.disturb_the_time));
         dialogNumberPicker.initNPV(start, end);
      }
   }

   @Override
   public void onTimeDate(int type, String startTime, String endTime) {
      // Both ends are saved before the labels are updated, and the saved texts become the lookup
      // keys the next time the picker opens.
      DataSave.saveData(DataSave.TIME_FREE_START, startTime);
      DataSave.saveData(DataSave.TIME_FREE_END, endTime);
      tvStarttime.setText(startTime);
      tvEndtime.setText(endTime);
   }
}
