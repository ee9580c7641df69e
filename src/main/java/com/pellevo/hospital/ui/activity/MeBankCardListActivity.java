/*
 * Shows the signed-in doctor's bank cards and lets the user unbind one. MeBankCardListManager
 * fetches the list when the screen is created and again when AddBackActivity reports a new card.
 * An unbind goes through a confirm dialog and DelMeBankCardManager. Both managers report to
 * onBack, which either replaces the whole list or removes the row whose position was stored when
 * its delete button was tapped. When the screen is started with a "back" extra it acts as a
 * picker: tapping a card returns that card to the caller and closes the screen.
 */
package com.pellevo.hospital.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.MeBankCardListAdapter;
import com.pellevo.hospital.net.manage.DelMeBankCardManager;
import com.pellevo.hospital.net.manage.MeBankCardListManager;
import com.pellevo.hospital.net.parameters.result.MeBackCardRes;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogUtils;
import com.pellevo.hospital.utile.ViewUtil;

import java.util.List;

/**
 * 银行卡列表界面
 */
public class MeBankCardListActivity extends ActionBarCommonrTitle implements DialogNormal.DialogInterface {
    /**
     * Built once in initVariables. The action-bar button and the empty-state button both launch it
     * with request code 1, which onActivityResult checks.
     */
    private Intent intent;
    private MeBankCardListAdapter bankCardListAdapter;
    @BindView(R.id.rl_bankcard)
    RecyclerView rlBankcard;
    @BindView(R.id.iv_addback)
    TextView ivAddback;
    private MeBankCardListManager bankCardListManager;
    /**
     * Adapter position of the card picked for deletion. The delete-success branch of onBack
     * removes this row, so it must still match the card sent in onConfirm.
     */
    private int backCradposition;
    private Dialog delbankdialog;
    private Dialog dialogcreateWaiting;
    private DelMeBankCardManager delMeBankCardManager;
    /**
     * Card captured when its delete button is tapped. onConfirm sends this card's id, so the
     * confirm dialog only has a card to act on after a tvDel tap.
     */
    private MeBackCardRes meBackCardRes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        ButterKnife.bind(this);
        showBack();
        showRightvView("添加");
        setActionTtitle(R.string.me_bank_card);
        initVariables();
    }

    private void initVariables() {

        intent = new Intent(MeBankCardListActivity.this, AddBackActivity.class);

        // The activity itself receives the empty-state button's clicks, and OnItemClick handles
        // the iv_addback id.
        ivAddback.setOnClickListener(this);

        // This activity is also the dialog's listener, so confirming runs onConfirm below.
        delbankdialog = DialogUtils.normalDialog(this, "是否解绑改银行卡", this);
        dialogcreateWaiting=DialogUtils.createWaitingDialog(this);
        bankCardListManager = new MeBankCardListManager(this);
        bankCardListManager.setData(mainApplication.getUser_2().getSysDocId()+"");
        bankCardListManager.request();
        Bundle bundle = getIntent().getExtras();
        // Only the presence of the "back" extra matters, not its value. It switches the adapter
        // into picker mode, and the same check is repeated on each card tap.
        if (bundle != null && bundle.containsKey("back")) {
            bankCardListAdapter = new MeBankCardListAdapter(this, R.layout.item_bankcard, true);
        } else {
            bankCardListAdapter = new MeBankCardListAdapter(this, R.layout.item_bankcard, false);
        }
        rlBankcard.setLayoutManager(new LinearLayoutManager(this));
        rlBankcard.setAdapter(bankCardListAdapter);
        bankCardListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_card_bg:
                        Bundle bundle = getIntent().getExtras();
                        if (bundle != null && bundle.containsKey("back")) {
                            Intent intent = new Intent();
                            // In picker mode the tapped card goes back as the "data_return" extra
                            // with RESULT_OK. Without the extra, tapping the card body does
                            // nothing.
                            intent.putExtra("data_return", bankCardListAdapter.getItem(position));
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        break;

                    case R.id.tvDel:
                        delbankdialog.show();
                        // Position and card are stored together, so onConfirm and the later
                        // success callback refer to the same row.
                        backCradposition = position;
                        meBackCardRes= bankCardListAdapter.getData().get(backCradposition);

                        break;
                }
            }
        });

    }

    @Override
    public void onBack(int what, Object data, String message, String errorCode) {
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                showWait();
                bankCardListAdapter.setNewData((List<MeBackCardRes>) data);

                break;
            case DelMeBankCardManager.WHAT_DELMEBANKCARD_SUCCEED:
                dialogcreateWaiting.dismiss();
                // The row is removed by its stored position rather than by reloading, so the list
                // is not fetched again after an unbind.
                bankCardListAdapter.remove(backCradposition);

                break;
            default:
                super.onBack(what, data, message, errorCode);
                break;
        }
        // Runs after every callback, including failures passed to the base class. The two views
        // are passed in reverse order when the adapter holds no rows.
        if (bankCardListAdapter != null && bankCardListAdapter.getData().size() > 0) {
            ViewUtil.setViewAnimationVisibitity(ivAddback, rlBankcard);
        } else {
            ViewUtil.setViewAnimationVisibitity(rlBankcard, ivAddback);
        }
    }

    @Override
    protected void OnItemClick(int tag_id) {
        switch (tag_id) {
            case R.id.bar_btn_tv:
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_addback:
                startActivityForResult(intent, 1);
                break;
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // AddBackActivity signals a new card with the int 1 under "data_return". Any other
            // value, or a missing one (which defaults to 0), leaves the list unchanged.
            int backKey = data.getIntExtra("data_return", 0);
            if (1 == backKey) {
                if (bankCardListManager == null) {
                    bankCardListManager = new MeBankCardListManager(MeBankCardListActivity.this);
                }
                bankCardListManager.setData(mainApplication.getUser_2().getSysDocId() + "");
                bankCardListManager.request();
            }
        }
    }

    @Override
    public void onConfirm(Object obj) {
        // Created on the first confirmed unbind and reused afterwards.
        if (delMeBankCardManager==null){
            delMeBankCardManager=new DelMeBankCardManager(this);
        }
        delMeBankCardManager.setData(meBackCardRes.getId());
        delMeBankCardManager.request();
        dialogcreateWaiting.show();
    }

    @Override
    public void onCancel(Object obj) {

    }

}
