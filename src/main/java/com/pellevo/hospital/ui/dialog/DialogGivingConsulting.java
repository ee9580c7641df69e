/*
 * Shows one patient's name, age and sex taken from an AdvConsultVo. The user picks one of three
 * radio buttons, and confirming reports a count of 3, 5 or 10. setData must be called before the
 * dialog is first shown, because onCreate reads advConsultVo straight away. The confirm listener
 * must be set before the confirm button is tapped. ButterKnife binds the views and routes confirm
 * clicks to onViewClicked.
 */
package com.pellevo.hospital.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pellevo.hospital.net.datavo.AdvConsultVo;
import com.pellevo.hospital.ui.view.ButtonBgUi;

public class DialogGivingConsulting extends Dialog {


    @BindView(R.id.rivHead)
    RoundedImageView rivHead;
    @BindView(R.id.tvPatientName)
    TextView tvPatientName;
    @BindView(R.id.ivPatientSex)
    ImageView ivPatientSex;
    @BindView(R.id.tvPatientAge)
    TextView tvPatientAge;
    @BindView(R.id.rbGivNumber1)
    RadioButton rbGivNumber1;
    @BindView(R.id.rbGivNumber2)
    RadioButton rbGivNumber2;
    @BindView(R.id.rbGivNumber3)
    RadioButton rbGivNumber3;
    @BindView(R.id.rgGivNumber)
    RadioGroup rgGivNumber;
    @BindView(R.id.bbConfirmGiving)
    ButtonBgUi bbConfirmGiving;
    private DialogGivingInterface onConfirmGivingListener;

    public DialogGivingConsulting(Context context) {
        super(context, R.style.CommonDialog);

    }

    public AdvConsultVo advConsultVo;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_giving_consulting);
        ButterKnife.bind(this);
        tvPatientName.setText(advConsultVo.getPatientName());
        // The age is shown with a fixed suffix appended; for example, an age of 35 is shown as
        // "35" followed by that suffix.
        tvPatientAge.setText(advConsultVo.getUserAge() + "岁");
        // Any other value, including null, shows the female icon.
        if ("1".equals(advConsultVo.getUserSex())) {//1:男
            ivPatientSex.setBackgroundResource(R.drawable.male);
        } else {
            ivPatientSex.setBackgroundResource(R.drawable.female);
        }
        // Preselecting the first button makes 3 the default count.
        rbGivNumber1.setChecked(true);
    }

    public void setData(AdvConsultVo advConsultVo) {
        this.advConsultVo = advConsultVo;
    }

    @OnClick(R.id.bbConfirmGiving)
    public void onViewClicked() {
        // Dismiss runs before the switch, so the dialog closes even when no button is checked; in
        // that case no count is reported.
        this.dismiss();
        // The checked id selects the count: rbGivNumber1 gives 3, rbGivNumber2 gives 5 and
        // rbGivNumber3 gives 10.
        switch (rgGivNumber.getCheckedRadioButtonId()) {
            case R.id.rbGivNumber1:
                onConfirmGivingListener.onConfirmGiving(3);
                break;
            case R.id.rbGivNumber2:
                onConfirmGivingListener.onConfirmGiving(5);
                break;
            case R.id.rbGivNumber3:
                onConfirmGivingListener.onConfirmGiving(10);
                break;
        }
    }

    public void setDialogGivingInterface(DialogGivingInterface onConfirmGivingListener) {
        this.onConfirmGivingListener = onConfirmGivingListener;
    }

    public AdvConsultVo getAdvConsultVo() {
        return advConsultVo;
    }

    public interface DialogGivingInterface {
        public void onConfirmGiving(int giveCount);
    }
}
