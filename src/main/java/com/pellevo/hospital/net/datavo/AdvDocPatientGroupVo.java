/*
 * Adds a list of AdvDocUserVo entries to the AdvDocPatientGroup result; the list reference is
 * stored and returned as given.
 */
package com.pellevo.hospital.net.datavo;

import com.pellevo.hospital.net.parameters.result.AdvDocPatientGroup;

import java.util.List;

public class AdvDocPatientGroupVo extends AdvDocPatientGroup {
    private  List<AdvDocUserVo> duVoList;

    public List<AdvDocUserVo> getDuVoList() {
        return duVoList;
    }

    public void setDuVoList(List<AdvDocUserVo> duVoList) {
        this.duVoList = duVoList;
    }

    @Override
    public String toString() {
        // Prints only duVoList, not the fields inherited from AdvDocPatientGroup.
        return "AdvDocPatientGroupVo{" +
                "duVoList=" + duVoList +
                '}';
    }
}
