/*
 * Holds one named patient group: its name, whether it is selected, and its list of
 * AdvDocPatientMiddleVo patients.
 */
package com.pellevo.hospital.net.datavo;

import java.io.Serializable;
import java.util.List;

public class GroupPatientVo implements Serializable {
    private String name;//名称
    private boolean isChekm;//是否选中
    private List<AdvDocPatientMiddleVo> middleVoList;//患者列表

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The isChekm and setChekm pair exposes the boolean field isChekm as the bean property chekm,
     * and the flag is false until set.
     */
    public boolean isChekm() {
        return isChekm;
    }

    public void setChekm(boolean chekm) {
        isChekm = chekm;
    }

    public List<AdvDocPatientMiddleVo> getMiddleVoList() {
        return middleVoList;
    }

    public void setMiddleVoList(List<AdvDocPatientMiddleVo> middleVoList) {
        this.middleVoList = middleVoList;
    }
}
