/*
 * Collects a bank card for the signed-in doctor. The holder name comes from the application's
 * user, the bank type is picked in TypeBankCardActivity and comes back through onActivityResult,
 * and the branch and card number are typed in. Tapping the add button checks the card number,
 * shows a waiting dialog and sends the form through AddBackManager. The reply arrives in onBack,
 * which closes the dialog and, on success, returns RESULT_OK with data_return set to 1 and
 * finishes.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.net.net.BaseManager;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysBank;
import com.pellevo.hospital.net.manage.AddBackManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.ToastUtils;

/**
 * 类描述：添加银行卡
 */
public class AddBackActivity extends ActionBarCommonrTitle {
    @BindView(R.id.tv_cardholder)
    TextView tvCardholder;
    @BindView(R.id.tv_cardtype)
    TextView tvCardtype;
    @BindView(R.id.et_branchname)
    EditText etBranchname;
    @BindView(R.id.tv_bankcode)
    TextView tvBankcode;
    @BindView(R.id.et_cardnumber)
    EditText etCardnumber;
    @BindView(R.id.btn_addback)
    Button btnAddback;
    private Dialog dialog;
    private AddBackManager addBackManager;
    /**
     * Bank id from the last pick. It stays 0 if nothing was picked, and 0 is then sent as "0".
     */
    private int bankId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addback);
        ButterKnife.bind(this);
        showBack();
        setActionTtitle(R.string.addbankcard);
        initVariables();
    }

    private void initVariables() {
        // The dialog is created here, so it exists before any request can reach onBack and dismiss
        // it.
        dialog = DialogUtils.createWaitingDialog(this);
        if (null != mainApplication.getUser_2()) {
            // With no user present, the holder line keeps its layout text.
            tvCardholder.setText(StringUtil.getStringNull(mainApplication.getUser_2().getDocName()));
        }
    }


    @Override
    public void onBack(int what, Object data, String message, String errorCode) {
        dialog.dismiss();
        if (what == BaseManager.WHAT_SUCCEED) {
            Intent intent = new Intent();
            intent.putExtra("data_return", 1);
            setResult(RESULT_OK, intent);
            finish();
        }
        // super.onBack still runs after finish, including on success, so the base class sees every
        // outcome.
        super.onBack(what, data, message, errorCode);
    }


    @OnClick({R.id.tv_cardtype, R.id.btn_addback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cardtype:
                Intent addback = new Intent(this, TypeBankCardActivity.class);
                // Request code 1 is matched in onActivityResult to read the chosen bank.
                startActivityForResult(addback, 1);
                break;
            case R.id.btn_addback:

                // The number is rejected if it is empty, shorter than 16 characters, or fails
                // StringUtil.checkBankCard. For example, a 15-digit number stops at the length
                // test and only the toast is shown.
                if (StringUtil.isStringNull(etCardnumber.getText().toString())
                        || etCardnumber.getText().toString().length() < 16
                        || !StringUtil.checkBankCard(etCardnumber.getText().toString())) {
                    ToastUtils.showToast(R.string.bank_card_number19);
                } else {
                    dialog.show();
                    addBackCard();
                }

                break;
        }
    }

    private void addBackCard() {
        // The manager is made once; each valid tap sends the values shown at that tap.
        if (addBackManager == null) {
            addBackManager = new AddBackManager(this);
        }
        // Numeric ids become strings by joining them with an empty string.
        addBackManager.setData(mainApplication.getUser_2().sysDocId + "", mainApplication.getUser_2().docName, etBranchname.getText().toString(), etCardnumber.getText().toString(), bankId + "");
        addBackManager.request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request 1 with RESULT_OK are read. A cancelled pick leaves the earlier
        // bank label and bankId in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            SysBank sysBank = (SysBank) data.getSerializableExtra("data_return");
            tvCardtype.setText(sysBank.getBankShortName());
            bankId = sysBank.getBankId();
        }
    }
}
