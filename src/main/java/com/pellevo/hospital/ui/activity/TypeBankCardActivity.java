/*
 * Lets the user pick a bank from a list fetched over the network and returns the choice to the
 * screen that opened it. onCreate binds the views and starts the request through BankListManager.
 * The manager replies through onBack, whose success branch stores the returned list and builds the
 * adapter. Tapping a row puts that row's SysBank into the result intent under "data_return" and
 * closes the screen, so a caller must start this screen for a result to receive it.
 */
package com.pellevo.hospital.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.net.net.BaseManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.recycleradapter.BankCardListAdapter;
import com.pellevo.hospital.adpter.recycleradapter.RecyclerViewItemDecoration;
import com.pellevo.hospital.bean.SysBank;
import com.pellevo.hospital.net.manage.BankListManager;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;

import java.util.ArrayList;
import java.util.List;

public class TypeBankCardActivity extends ActionBarCommonrTitle{

    @BindView(R.id.rl_card)
    RecyclerView rlCard;

    List<SysBank> bankList;
    BankCardListAdapter cardListAdapter;
    BankListManager bankListManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate; the success branch of onBack later calls showWait.
        setShowLoading(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_bank_card);
        showBack();
        setActionTtitle(R.string.type_bank_card);
        // Binding must come after setContentView so rl_card exists, and before initVariables,
        // which uses rlCard.
        ButterKnife.bind(this);
        initVariables();
    }

    private void initVariables() {
        rlCard.setLayoutManager(new LinearLayoutManager(this));
        rlCard.addItemDecoration(new RecyclerViewItemDecoration(this));
        // Stays empty until the request succeeds; onBack replaces it with the returned list rather
        // than filling it.
        bankList = new ArrayList<SysBank>();
        bankListManager = new BankListManager(this);
        // The reply arrives later in onBack, and no adapter is set on the list until then.
        bankListManager.request();
    }

    @Override
    public void onBack(int what, Object object, String message, String errorCode) {
        switch (what) {
            case BaseManager.WHAT_SUCCEED:
                showWait();
                // On success the reply object is cast to a list of SysBank; every other outcome
                // goes to the base handler.
                bankList = (List<SysBank>) object;
                initAdapter();
                break;
            default:
                super.onBack(what, object, message, errorCode);
                break;
        }
    }

    private void initAdapter() {
        // Each row uses the item_bank layout and is filled from bankList.
        cardListAdapter = new BankCardListAdapter(R.layout.item_bank, bankList);
        //添加动画
        cardListAdapter.openLoadAnimation();
        //设置适配器
        rlCard.setAdapter(cardListAdapter);

        // The listener reads the tapped row from cardListAdapter by its position.
        rlCard.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The chosen SysBank travels under "data_return"; setting RESULT_OK before finish
                // delivers it to the caller's onActivityResult.
                intent.putExtra("data_return",cardListAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
