/*
 * Quick adapter for notices. Each SysNotice row shows its content text, null-guarded through
 * getStringNull, and its creation time in year-month-day hour-minute-second form; the caller
 * supplies the layout id.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.parameters.result.SysNotice;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.data.DateUtile;

/**
 * 公告 适配器
 */

public class AdvisoryNoticeAdapter extends BaseQuickAdapter<SysNotice, BaseViewHolder> {
    public AdvisoryNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysNotice item) {
        helper.setText(R.id.tv_text, StringUtil.getStringNull(item.noticeContent));
        //时间
        helper.setText(R.id.tv_time,DateUtile.getTimeYMDHMS(item.createTime));
    }
}
