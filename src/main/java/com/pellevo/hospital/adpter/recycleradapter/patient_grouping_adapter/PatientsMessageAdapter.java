/*
 * Binds each AdvDocPatient to one item_patients_message row. The name and reply text are copied as
 * they are, the creation time is formatted with DateUtile.getTimeYMD, and a VIP icon is shown or
 * hidden.
 */
package com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.net.parameters.result.AdvDocPatient;
import com.pellevo.hospital.utile.data.DateUtile;

public class PatientsMessageAdapter extends BaseQuickAdapter<AdvDocPatient, BaseViewHolder> {
    public PatientsMessageAdapter() {
        super(R.layout.item_patients_message);

    }

    @Override
    protected void convert(BaseViewHolder helper, AdvDocPatient item) {
        helper.setText(R.id.tvPatientName, item.getUserName());
        helper.setText(R.id.tvPatientMessage, item.getReplyContent());
        if (item.getCreateTime() != null) {
            helper.setText(R.id.tvPatientTime, DateUtile.getTimeYMD(item.getCreateTime()));
        } else {
            helper.setText(R.id.tvPatientTime, "");
        }
        // Only an IsVip of exactly 0 hides the icon; any other value, such as 1 or 2, shows it.
        if (item.getIsVip() == 0) {
            helper.getView(R.id.ivPatientVip).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ivPatientVip).setVisibility(View.VISIBLE);
        }

    }
}
