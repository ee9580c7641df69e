/*
 * Shows chosen message recipients by patient name; tapping a name forwards that row's position to
 * a BaseInterfaceOnClickListener set by the screen.
 */
package com.pellevo.hospital.adpter.recycleradapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BaseInterfaceOnClickListener;
import com.pellevo.hospital.ui.view.wavesidebar.bean.Contacts;

public class PatientsSelectSendAdapter extends BaseQuickAdapter<Contacts, BaseViewHolder> {

    /**
     * Must be set before any name is tapped, because the click handler calls it with no null
     * check.
     */
    private BaseInterfaceOnClickListener baseInterfaceOnClickListener;

    public void setBaseInterfaceOnClickListener(BaseInterfaceOnClickListener baseInterfaceOnClickListener) {
        this.baseInterfaceOnClickListener = baseInterfaceOnClickListener;
    }

    public PatientsSelectSendAdapter() {
        super(R.layout.item_patients_select_send);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Contacts item) {
        // Each Contacts item must carry a non-null patientMiddleVo, since the name is read
        // straight from it.
        helper.setText(R.id.bbPatientName,item.getPatientMiddleVo().getUserName());

        helper.getView(R.id.bbPatientName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so it matches the row's current
                // place in the list.
                baseInterfaceOnClickListener.onBaseClickListener(helper.getPosition());
            }
        });

    }
}
