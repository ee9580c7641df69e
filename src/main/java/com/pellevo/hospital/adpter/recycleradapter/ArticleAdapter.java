/*
 * Binds SysDocArticle items to the fixed item_article layout, showing the title, the creation date
 * in Chinese year-month-day form, and a "阅读量：" label followed by the read count.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysDocArticle;
import com.pellevo.hospital.utile.StringUtil;
import com.pellevo.hospital.utile.data.DateUtile;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<SysDocArticle, BaseViewHolder> {
    /**
     * The list is a raw type, so each element must be a SysDocArticle for convert to receive it.
     */
    public ArticleAdapter(List data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysDocArticle item) {
        helper.setText(R.id.tv_title, StringUtil.getStringNull(item.getArticleTitle()));
        helper.setText(R.id.tv_date, DateUtile.getTimeYMDChinese(item.getCreateTime()));
        helper.setText(R.id.tvContent,"阅读量："+StringUtil.getStringNull(item.getReadCount()));
    }

}
