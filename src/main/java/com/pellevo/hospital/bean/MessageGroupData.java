/*
 * A response that pairs one AdvMessageGroup with its list of AdvMessageGroupDetail entries,
 * alongside the BaseResult fields.
 */
package com.pellevo.hospital.bean;

import com.common.net.net.BaseResult;
import com.pellevo.hospital.net.parameters.result.AdvMessageGroup;

import java.util.List;

public class MessageGroupData extends BaseResult {

    private AdvMessageGroup advMessageGroup;
    /**
     * Stored as given and null until set, so iterating over it while it is unset throws
     * NullPointerException.
     */
    private List<AdvMessageGroupDetail> advMessageGroupDetail;


    public List<AdvMessageGroupDetail> getAdvMessageGroupDetail() {
        return advMessageGroupDetail;
    }

    public void setAdvMessageGroupDetail(List<AdvMessageGroupDetail> advMessageGroupDetail) {
        this.advMessageGroupDetail = advMessageGroupDetail;
    }

    public AdvMessageGroup getAdvMessageGroup() {
        return advMessageGroup;
    }

    public void setAdvMessageGroup(AdvMessageGroup advMessageGroup) {
        this.advMessageGroup = advMessageGroup;
    }
}
