/*
 * Group row of the patient grouping list: an AdvDocPatientGroupVo with an expanded flag and a
 * level flag. Its item type is always TYPE_LEVEL_0, which lets PatitentGroupAdapter tell it apart
 * from member rows.
 */
package com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pellevo.hospital.net.datavo.AdvDocPatientGroupVo;

/**
 * Group header row of PatitentGroupAdapter.
 */
public class PatitentGroupHeader extends AdvDocPatientGroupVo implements MultiItemEntity {
    /**
     * Starts false, and this class has no setter for it.
     */
    private boolean expanded;
    private boolean grouptypelevel;

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isGrouptypelevel() {
        return grouptypelevel;
    }

    public void setGrouptypelevel(boolean grouptypelevel) {
        this.grouptypelevel = grouptypelevel;
    }

    @Override
    public int getItemType() {
        return PatitentGroupAdapter.TYPE_LEVEL_0;
    }
}
