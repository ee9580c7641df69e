/*
 * Offers four radio buttons for a doctor's grade. It stores the fixed grade string that matches
 * the tapped button and closes at once. Callers read getDoctorGrade after dismissal.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;

public class DialogDoctorGrade extends Dialog {

    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    /**
     * Starts at the same value rb1 sets, so closing without a tap yields that grade.
     */
    String doctorGrade = "主任医师";

    /**
     * themeResId is not used; the CommonDialog style is always applied.
     */
    public DialogDoctorGrade(Context context, int themeResId) {
        super(context, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doctor_grade);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4})
    void setRb(View view) {
        // Each case stores its own fixed string and then dismisses; a view id outside these four
        // leaves the grade unchanged and the dialog open.
        switch (view.getId()) {
            case R.id.rb1:
                doctorGrade = "主任医师";
                this.dismiss();
                break;
            case R.id.rb2:
                doctorGrade = "副主任医师";
                this.dismiss();
                break;
            case R.id.rb3:
                doctorGrade = "主治医师";
                this.dismiss();
                break;
            case R.id.rb4:
                doctorGrade = "医师";
                this.dismiss();
                break;
        }
    }

    public String getDoctorGrade() {
        return doctorGrade;
    }
}
