/*
 * Lets the user step a withdrawal amount in hundreds, with the amount kept as the text of btMoney.
 * ButterKnife binds the views in onCreate and routes all five buttons to setWithdrawals, which
 * chooses an action by view id. The plus and minus handlers first re-parse the button text through
 * getMoney, so the text is what counts. The money field only caches the last parsed value. Confirm
 * and cancel both just dismiss the dialog.
 */
package com.pellevo.hospital.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.utile.ToastUtils;

public class DialogWithdrawals extends Dialog {
    @BindView(R.id.bt_reduce)
    Button btReduce;
    @BindView(R.id.bt_money)
    Button btMoney;
    @BindView(R.id.bt_plus)
    Button btPlus;
    @BindView(R.id.tv_maxwithdrawals)
    TextView tvMaxwithdrawals;
    @BindView(R.id.bt_determine)
    Button btDetermine;
    @BindView(R.id.bt_cancel)
    Button btCancel;


    /**
     * Stays at -1 until getMoney first parses the button text. The handlers refresh it before use.
     */
    private int money=-1;
    /**
     * Upper limit for the plus button, 800 unless setMaxMoney changes it. A new limit takes effect
     * on the next press.
     */
    private  int MaxMoney=800;

    public DialogWithdrawals(Context mContext, int style) {
        super(mContext, R.style.CommonDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_withdrawals);
        // Binding after setContentView fills the @BindView fields and attaches the @OnClick
        // handler. Before this, the fields are null.
        ButterKnife.bind(this);

    }
    @OnClick({R.id.bt_cancel, R.id.bt_determine, R.id.bt_money, R.id.bt_plus, R.id.bt_reduce})
    void setWithdrawals(View view) {
        // The same method serves all five buttons, so the id of the clicked view chooses the
        // branch.
        switch (view.getId()) {
            case R.id.bt_cancel://取消
                dismiss();
                break;
            case R.id.bt_determine://确认提现

                dismiss();
                break;
            case R.id.bt_money://提现金额

                getMoney();

                break;
            case R.id.bt_plus://+
                setBtPlus();
                break;
            case R.id.bt_reduce://-
                setBtReduce();
                break;
        }
    }
    public int getMoney(){
        // Integer.parseInt requires btMoney to hold a plain integer. Any other text throws
        // NumberFormatException.
        money= Integer.parseInt( btMoney.getText().toString());

        return money;
    }
    public void setBtReduce(){
        getMoney();
        // Lowers the amount by 100 only while it is above 100. For example, 200 becomes 100, and
        // at 100 a toast appears instead.
        if (money>100){
        money-=100;
        btMoney.setText(""+money);
        }else {
            ToastUtils.showToast("最低提现金额不能低于100");
        }
    }
    public void setBtPlus(){
        getMoney();
        // Steps up by 100 only while that stays within the maximum. With the default of 800, 700
        // becomes 800, and at 800 a toast is shown.
        if (money+100<=MaxMoney) {
            money+=100;
            btMoney.setText(""+money);
        }else {
            ToastUtils.showToast("超过最大提现金额");
        }
    }
    /**
     * Only limits later plus presses; the amount already shown is not checked against the new
     * limit.
     */
    public void setMaxMoney(int maxMoney) {
        MaxMoney = maxMoney;
    }

}
