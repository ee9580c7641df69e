/*
 * Carries a list of AdvDocMessSmsVo items on top of the BaseResult fields. The list is null until
 * setListMessageGroup is called, and it is stored exactly as given.
 */
package com.pellevo.hospital.bean;

import com.common.net.net.BaseResult;
import com.pellevo.hospital.net.datavo.AdvDocMessSmsVo;

import java.util.List;

public class AdvDocMessSmsVoVo extends BaseResult  {

    private List<AdvDocMessSmsVo> listMessageGroup;

    public List<AdvDocMessSmsVo> getListMessageGroup() {
        return listMessageGroup;
    }

    public void setListMessageGroup(List<AdvDocMessSmsVo> listMessageGroup) {
        this.listMessageGroup = listMessageGroup;
    }
}
