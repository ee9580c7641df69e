/*
 * Binds each Contacts entry of the patient list to a row showing name, sex, age, VIP badge and
 * remark name, all taken from the entry's patient record. When the adapter is built in check mode,
 * each row also shows a checkbox. Tapping the row's check area flips the entry's isCheck flag,
 * redraws the whole list and posts that entry on the default EventBus so subscribers can react to
 * the new selection.
 */
package com.pellevo.hospital.adpter.listadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.baselistviewadapter.CommonAdapter;
import com.pellevo.hospital.adpter.baselistviewadapter.ViewHolder;
import com.pellevo.hospital.ui.view.wavesidebar.bean.Contacts;
import com.pellevo.hospital.utile.DateUtil;
import com.pellevo.hospital.utile.StringUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 患者列表适配器
 */
public class PatientsVipAdapter extends CommonAdapter<Contacts> {

    /**
     * Fixed at construction. When true, every row shows the select checkbox and wires its click
     * area; when false, the checkbox is hidden.
     */
    private boolean mCheck;

    public PatientsVipAdapter(Context context, List<Contacts> mDatas, int layoutId, boolean check) {
        super(context, mDatas, layoutId);
        mCheck = check;
    }

    @Override
    public void convert(ViewHolder helper, final Contacts item,  int position) {
        if (item.getPatientMiddleVo() != null) {
            helper.setText(R.id.city_name, StringUtil.getStringNull(item.getPatientMiddleVo().getUserName()));

            // Sex code 1 shows male; any other value, including 0 or an unknown code, shows
            // female.
            if (1 == item.getPatientMiddleVo().getUserSex()) {
                helper.setText(R.id.city_sex, "男");
            } else {
                helper.setText(R.id.city_sex, "女");
            }

            // The badge is hidden only for isVip 0 and shown for any other value. Both branches
            // set visibility so a recycled row never keeps a previous row's badge.
            if(item.getPatientMiddleVo().getIsVip()==0){
                helper.setVisible(R.id.ivVIP,View.GONE);
            }else{
                helper.setVisible(R.id.ivVIP,View.VISIBLE);
            }

            helper.setText(R.id.city_age, DateUtil.getAgeByBirth(item.getPatientMiddleVo().getUserBirthday()) + "岁");
        }
        if(mCheck){
            helper.getView(R.id.cbSelect).setVisibility(View.VISIBLE);
            ((CheckBox)helper.getView(R.id.cbSelect)).setChecked(item.isCheck);
            // The listener sits on the surrounding rlCheck area rather than on the checkbox. The
            // box is redrawn from item.isCheck through notifyDataSetChanged, so the flag on the
            // entry is what decides the checked state.
            helper.getView(R.id.rlCheck).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.isCheck=!item.isCheck;
                    PatientsVipAdapter.this.notifyDataSetChanged();
                    EventBus.getDefault().post(item);
                }
            });
        }else {
            helper.getView(R.id.cbSelect).setVisibility(View.GONE);
        }
        // The remark name is shown in parentheses and hidden when empty or without a patient, so a
        // reused row drops a previous remark.
        if(item.getPatientMiddleVo() == null || TextUtils.isEmpty(item.getPatientMiddleVo().getRemarkName())){
            helper.getView(R.id.city_noteame).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.city_noteame).setVisibility(View.VISIBLE);
            helper.setText(R.id.city_noteame, "(" + item.getPatientMiddleVo().getRemarkName() + ")");
        }
    }

    @Override
    public int getCount() {
        return getmDatas().size();
    }
}
