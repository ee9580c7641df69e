/*
 * Lists bank cards with their logo, bank name and masked card number. Each card background cycles
 * through four drawables according to its position. A flag fixed at construction can hide the
 * delete action, and taps on delete and on the card body go to the adapter's child click listener.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.parameters.result.MeBackCardRes;
import com.pellevo.hospital.utile.GlideUtilImage;
import com.pellevo.hospital.utile.StringUtil;

public class MeBankCardListAdapter extends BaseQuickAdapter<MeBackCardRes, BaseViewHolder> {

    /**
     * When true, the delete button is hidden on every bind.
     */
    private boolean mIsCollapseSmooth;
    private Context mContext;

    public MeBankCardListAdapter(Context context, int layoutResId,boolean isCollapseSmooth) {
        super(layoutResId);
        mContext = context;
        mIsCollapseSmooth = isCollapseSmooth;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MeBackCardRes item) {
        //银行图标
        GlideUtilImage.loadinUrl(mContext,item.getBankLogo(), helper.getView(R.id.iv_bankcard));

        //银行名称
        helper.setText(R.id.tv_bankname, StringUtil.getStringNull(item.getBankName()));
        //银行卡号
        helper.setText(R.id.tv_bankcard, StringUtil.getStarbankCard(item.getBankCode()));
        // Only the hide branch exists, so with the flag false tvDel keeps the visibility given by
        // the layout.
        if (mIsCollapseSmooth) {
            helper.setVisible(R.id.tvDel, false);
        }
        helper.addOnClickListener(R.id.tvDel);
        helper.addOnClickListener(R.id.rl_card_bg);
        // Position plus one, modulo 4, picks the background. Position 0 gives 1 (back1), position
        // 3 gives 0 (back4), and position 4 starts again at back1.
        switch ((helper.getPosition() + 1) % 4) {
            case 1:
                helper.setBackgroundRes(R.id.rl_card_bg, R.drawable.back1);
                break;
            case 2:
                helper.setBackgroundRes(R.id.rl_card_bg, R.drawable.back2);
                break;
            case 3:
                helper.setBackgroundRes(R.id.rl_card_bg, R.drawable.back3);
                break;
            case 0:
                helper.setBackgroundRes(R.id.rl_card_bg, R.drawable.back4);
                break;
        }
    }
}
