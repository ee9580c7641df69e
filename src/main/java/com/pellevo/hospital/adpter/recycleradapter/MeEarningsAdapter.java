/*
 * Formats one ledger entry of income or withdrawal. The incomeSource code picks the sign, the
 * category label and the fields to fill, and formatAmount turns a BigDecimal into a yuan string
 * with two decimal places. Codes "1" to "3" are credits shown with "+", and codes "4" and "5" are
 * debits shown with "-". Any other code sets nothing on the row.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.parameters.result.SysDocIncome;
import com.pellevo.hospital.utile.data.DateUtile;

import java.math.BigDecimal;

public class MeEarningsAdapter extends BaseQuickAdapter<SysDocIncome, BaseViewHolder> {

    public MeEarningsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysDocIncome item) {

        // An empty source skips every setter, so the row keeps whatever text the layout or a
        // previous bind left.
        if (!TextUtils.isEmpty(item.incomeSource)) {

            //收入来源：‘1’悬赏  ‘2’付费咨询  ‘3’文章打赏  '4' 收益提现  ' 5' 用户退款
            if("1".equals(item.incomeSource)){
                //收入金额
                if (item.amount!=null){
                    // The amount text is written only when the amount is non-null; formatAmount
                    // would fail on null.
                    helper.setText(R.id.tv_moneycount,"+"+formatAmount(item.amount));
                }
                //收入类别
                helper.setText(R.id.tv_meearntype,"悬赏咨询");
                //收益日期
                helper.setText(R.id.tv_meearndays, DateUtile.getTimeMDHM(item.createTime));
            }else if("2".equals(item.incomeSource)){
                //收入金额
                if (item.amount!=null){
                    helper.setText(R.id.tv_moneycount,"+"+formatAmount(item.amount));
                }
                //收入类别
                helper.setText(R.id.tv_meearntype,"付费咨询");
                //收益日期
                helper.setText(R.id.tv_meearndays, DateUtile.getTimeMDHM(item.createTime));

            }else if("3".equals(item.incomeSource)){
                //收入金额
                if (item.amount!=null){
                    helper.setText(R.id.tv_moneycount,"+"+formatAmount(item.amount));
                }
                //收入类别
                helper.setText(R.id.tv_meearntype,"文章打赏");
                //收益日期
                helper.setText(R.id.tv_meearndays, DateUtile.getTimeMDHM(item.createTime));

            }else if("4".equals(item.incomeSource)){
                //收入金额
                if (item.amount!=null){
                    helper.setText(R.id.tv_moneycount,"-"+formatAmount(item.amount));
                }
                //收入类别（按提现状态）
                if (!TextUtils.isEmpty(item.billStatus)){
                    if("0".equals(item.billStatus)){
                        helper.setText(R.id.tv_meearntype,"收益提现（申请成功）");
                    }else if("1".equals(item.billStatus)) {
                        helper.setText(R.id.tv_meearntype,"收益提现（申请成功）");
                    }else if("2".equals(item.billStatus)) {
                        helper.setText(R.id.tv_meearntype,"收益提现（汇款成功）");
                    }
                }

                //收益日期
                helper.setText(R.id.tv_meearndays, DateUtile.getTimeMDHM(item.createTime));

            }else if("5".equals(item.incomeSource)){
                //收入金额
                if (item.amount!=null){
                    // Refund deductions are shown as negative, in the same way as withdrawals.
                    helper.setText(R.id.tv_moneycount,"-"+formatAmount(item.amount));
                }
                //收入类别
                helper.setText(R.id.tv_meearntype,"退费扣款");
                //收益日期
                helper.setText(R.id.tv_meearndays, DateUtile.getTimeMDHM(item.createTime));

            }
        }
    }

    /**
     * Rounds half-up to two places, then converts to double, so trailing zeros vanish from the
     * text: 12.345 gives "12.35元", 12.50 gives "12.5元" and 3 gives "3.0元".
     */
    private String formatAmount(BigDecimal amount){
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "元";
    }
}
