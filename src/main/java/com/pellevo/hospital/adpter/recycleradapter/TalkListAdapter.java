/*
 * Binds each common phrase (AdvDocTalk) to one row of the quick-reply list and shows its content
 * text.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.parameters.result.AdvDocTalk;
import com.pellevo.hospital.utile.StringUtil;

import java.util.List;

/**
 * 常用语 适配器
 */
public class TalkListAdapter extends BaseQuickAdapter<AdvDocTalk, BaseViewHolder> {
    /**
     * The layout (item_talks) must contain tv_content.
     */
    public TalkListAdapter(int layoutResId, List<AdvDocTalk> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvDocTalk item) {
        // The content is passed through StringUtil.getStringNull before it reaches tv_content. Row
        // clicks are wired in ChatInputActivity.initViews.
        helper.setText(R.id.tv_content, StringUtil.getStringNull(item.getContent()));
    }
}
