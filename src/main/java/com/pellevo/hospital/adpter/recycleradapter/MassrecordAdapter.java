/*
 * Renders group-message history rows: the recipient names, a preview sentence, a recipient count
 * and the creation date when present.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.parameters.result.AdvMessageGroup;
import com.pellevo.hospital.utile.data.DateUtile;

public class MassrecordAdapter extends BaseQuickAdapter<AdvMessageGroup, BaseViewHolder> {
    public MassrecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvMessageGroup item) {

        //消息发送接收对象
        helper.setText(R.id.tvContent, item.getUserNames());
        helper.setText(R.id.tvContent2,"将向"+item.getUserNames()+"...发送消息");
        // The count is the number of pieces split on "、": "A、B、C" gives 3, and a string with no
        // separator counts as 1.
        String[] split = item.getUserNames().split("、");
        helper.setText(R.id.tvCount, " ( " + split.length + " ) ");

        // The time view is hidden when the creation time is null, so a recycled row does not show
        // an earlier item's date.
        if(item.getCreateTime() != null){
            helper.setText(R.id.tv_msgtime, DateUtile.getTimeYMD(item.getCreateTime()));
            helper.setVisible(R.id.tv_msgtime, true);
        }else {
            helper.setVisible(R.id.tv_msgtime, false);
        }
    }

}
