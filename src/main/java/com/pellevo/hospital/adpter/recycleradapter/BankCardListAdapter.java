/*
 * Row adapter for choosing a bank. Each SysBank row loads its logo into iv_banklogo through
 * BitmapMgr and shows the bank's short name; the caller passes in the layout id and data list.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.bimap.BitmapMgr;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysBank;
import com.pellevo.hospital.utile.StringUtil;

import java.util.List;

/**
 * 列表选择银行卡
 */
public class BankCardListAdapter extends BaseQuickAdapter<SysBank, BaseViewHolder> {


    public BankCardListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SysBank item) {
        BitmapMgr.imageLoading(helper.getView(R.id.iv_banklogo),item.bankLogo, 0);

        helper.setText(R.id.tv_bankname, StringUtil.getStringNull(item.bankShortName+""));
    }
}
