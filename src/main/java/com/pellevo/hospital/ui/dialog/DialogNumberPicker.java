package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.hztywl.ddysys.R;

/**
 * Start and end pickers over R.array.hour_display. Confirm hands the row index given to initNPV
 * and the two chosen texts to onTimeDate, then closes.
 */
public class DialogNumberPicker extends Dialog implements View.OnClickListener {

    TextView tvTitle;
    NumberPicker npStart;
    NumberPicker npEnd;
    private String[] mDisplayValues;
    private int rowIndex;
    private OnTimeDialogListener timeDialogListener;

    /**
     * The style is always R.style.CommonDialog, whatever style is passed.
     */
    public DialogNumberPicker(Context context, int style, OnTimeDialogListener timeDialogListener) {
        super(context, R.style.CommonDialog);
        this.timeDialogListener = timeDialogListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_number_picker);
        tvTitle = (TextView) findViewById(R.id.tv_picker_title);
        npStart = (NumberPicker) findViewById(R.id.np_start);
        npEnd = (NumberPicker) findViewById(R.id.np_end);
        findViewById(R.id.tv_picker_cancel).setOnClickListener(this);
        findViewById(R.id.tv_picker_confirm).setOnClickListener(this);
        mDisplayValues = getContext().getResources().getStringArray(R.array.hour_display);
        initPicker(npStart);
        initPicker(npEnd);
    }

    private void initPicker(NumberPicker picker) {
        picker.setMinValue(0);
        picker.setMaxValue(mDisplayValues.length - 1);
        picker.setDisplayedValues(mDisplayValues);
        // Values are chosen by scrolling only, never typed.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Call after show. Indexes are positions in hour_display; onTimeDate then reports row 0.
     */
    public void initNPV(int startIndex, int endIndex) {
        initNPV(0, startIndex, endIndex);
    }

    /**
     * Call after show. rowIndex is handed back unchanged as the first argument of onTimeDate.
     */
    public void initNPV(int rowIndex, int startIndex, int endIndex) {
        this.rowIndex = rowIndex;
        npStart.setValue(startIndex);
        npEnd.setValue(endIndex);
    }

    public void setTvtitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void onClick(View v) {
        this.dismiss();
        if (v.getId() == R.id.tv_picker_confirm) {
            timeDialogListener.onTimeDate(rowIndex, mDisplayValues[npStart.getValue()], mDisplayValues[npEnd.getValue()]);
        }
    }

    public interface OnTimeDialogListener {
        public void onTimeDate(int index, String startTime, String endTime);
    }
}
