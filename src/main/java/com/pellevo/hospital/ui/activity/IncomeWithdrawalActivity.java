/*
 * Collects a withdrawal request and passes it on. The balance from the starting intent caps the
 * amount picked in DialogWithdrawals, and a bank card comes back from MeBankCardListActivity. The
 * Next button checks both before opening VerifyPhoneActivity with the amount as a string and the
 * card as a serializable. amount and backCardRes are shared by the dismiss listener,
 * onActivityResult and OnItemClick, so the steps can be done in any order and Next reports
 * whatever is still missing.
 */
package com.pellevo.hospital.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.parameters.result.MeBackCardRes;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogWithdrawals;
import com.pellevo.hospital.utile.ActivityUtile;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

/**
 * 提现: the amount (extra "str" = the withdrawable balance, a whole number) is chosen with
 * DialogWithdrawals and the card from MeBankCardListActivity; VerifyPhoneActivity then sends it.
 */
public class IncomeWithdrawalActivity extends ActionBarCommonrTitle {

    private TextView tvAmount, tvBankCard;
    private DialogWithdrawals dialogWithdrawals;
    private int balance;
    /**
     * 0 until an amount is chosen.
     */
    private int amount;
    private MeBackCardRes backCardRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_withdrawal);
        showBack();
        setActionTtitle("提现");
        String str = getIntent().getStringExtra("str");
        // A missing or empty extra gives a balance of 0; otherwise parseInt reads the whole
        // number, e.g. "120" gives 120.
        balance = StringUtil.isStringNull(str) ? 0 : Integer.parseInt(str);
        ((TextView) findViewById(R.id.tvBalance)).setText("可提现金额：" + balance + "元");
        tvAmount = findViewById(R.id.tvAmount);
        tvBankCard = findViewById(R.id.tvBankCard);
        tvAmount.setOnClickListener(this);
        tvBankCard.setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(this);
        dialogWithdrawals = new DialogWithdrawals(this, 0);
        // The balance becomes the dialog's upper limit before the dialog is ever shown.
        dialogWithdrawals.setMaxMoney(balance);
        // The dialog has no result callback; the stepper's value is read when it closes.
        dialogWithdrawals.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any dismissal, including cancelling, overwrites amount with whatever getMoney
                // returns at that moment; e.g. closing with 50 selected shows "50元".
                amount = dialogWithdrawals.getMoney();
                tvAmount.setText(amount + "元");
            }
        });
    }

    @Override
    protected void OnItemClick(int id) {
        switch (id) {
            case R.id.tvAmount:
                dialogWithdrawals.show();
                break;
            case R.id.tvBankCard:
                // The "back" key opens the card list in pick mode; the card comes back in
                // onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("back", "back");
                ActivityUtile.startActivityCommonResult(this, MeBankCardListActivity.class, bundle);
                break;
            case R.id.btnNext:
                // The checks run in the order amount, limit, card, so only the first problem is
                // reported; e.g. an amount of 0 with no card shows only the amount prompt.
                if (amount <= 0) {
                    ToastUtils.showToast("请选择提现金额");
                } else if (amount > balance) {
                    ToastUtils.showToast("超过最大提现金额");
                } else if (backCardRes == null) {
                    ToastUtils.showToast("请选择银行卡");
                } else {
                    Bundle next = new Bundle();
                    next.putString("amount", amount + "");
                    next.putSerializable("backCardRes", backCardRes);
                    ActivityUtile.startActivityCommon(this, VerifyPhoneActivity.class, next);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with RESULT_OK and non-null data counts as a picked card; backing
        // out of the list leaves any earlier card in place.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            backCardRes = (MeBackCardRes) data.getSerializableExtra("data_return");
            if (backCardRes != null) {
                tvBankCard.setText(StringUtil.getStringNull(backCardRes.getBankName()) + "  "
                        + StringUtil.getStarbankCard(backCardRes.getBankCode()));
            }
        }
    }
}
