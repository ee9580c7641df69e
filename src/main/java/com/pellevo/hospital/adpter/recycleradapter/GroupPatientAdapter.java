/*
 * Checkbox list of patients for choosing group members. Each AdvDocUserVo row shows the patient's
 * name and a checkbox that reflects isCheck, and its avatar background is the male default for sex
 * "1" and the female default for any other non-empty value.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;
import com.pellevo.hospital.utile.StringUtil;

/**
 * 分组管理--分组
 */

public class GroupPatientAdapter extends BaseQuickAdapter<AdvDocUserVo, BaseViewHolder> {
    public GroupPatientAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvDocUserVo item) {
        final CheckBox checkBoxview = helper.getView(R.id.checkbox);
        // The checkbox only mirrors the item's flag; nothing here writes a user change back to the
        // item.
        checkBoxview.setChecked(item.isCheck());

        helper.setText(R.id.tv_patients, item.getUserName());

        // When isStringNull reports the sex as missing, the avatar background is left as it was.
        if (!StringUtil.isStringNull(item.getUserSex())) {
            if ("1".equals(item.getUserSex())) {
                helper.setBackgroundRes(R.id.iv, R.drawable.default_male);
            } else  {
                helper.setBackgroundRes(R.id.iv, R.drawable.default_female);
            }
        }
    }
}
