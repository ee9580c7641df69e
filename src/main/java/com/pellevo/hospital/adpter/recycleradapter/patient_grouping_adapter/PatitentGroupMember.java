/*
 * Patient row of the patient grouping list: an AdvDocUserVo whose item type is always
 * TYPE_LEVEL_1, the member type of PatitentGroupAdapter.
 */
package com.pellevo.hospital.adpter.recycleradapter.patient_grouping_adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pellevo.hospital.net.datavo.AdvDocUserVo;

/**
 * Patient row of PatitentGroupAdapter; groupId "-1" means not followed.
 */
public class PatitentGroupMember extends AdvDocUserVo implements MultiItemEntity {
    @Override
    public int getItemType() {
        return PatitentGroupAdapter.TYPE_LEVEL_1;
    }
}
