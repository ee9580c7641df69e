/*
 * Binds patient search results: the selection checkbox is always hidden, and the row shows the
 * remark name, user name, sex label, a VIP badge and the age worked out from the birthday.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;
import com.pellevo.hospital.utile.DateUtil;
import com.pellevo.hospital.utile.StringUtil;

public class PatientSearchAdapter extends BaseQuickAdapter<AdvDocPatientMiddleVo, BaseViewHolder> {
  public  PatientSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
   protected void convert(BaseViewHolder helper, AdvDocPatientMiddleVo item) {
       helper.setVisible(R.id.cbSelect,false);
       helper.setText(R.id.city_noteame,item.getRemarkName());
       helper.setText(R.id.city_name, StringUtil.getStringNull(item.getUserName()));
        // Sex is compared as a number: 1 shows male, and any other value shows female.
        if (1==item.getUserSex()){
            helper.setText(R.id.city_sex,"男");
        }else{
            helper.setText(R.id.city_sex,"女");
        }
        // An isVip of 0 hides the badge; any other value shows it.
        if(0==item.getIsVip()){
            helper.setVisible(R.id.ivVIP,false);
        }else {
            helper.setVisible(R.id.ivVIP,true);
        }
        // DateUtil.getAgeByBirth turns the birthday into an age, which is suffixed with "岁".
        helper.setText(R.id.city_age, DateUtil.getAgeByBirth(item.getUserBirthday())+"岁");

    }



}
