package com.pellevo.hospital.ui.view.wavesidebar.bean;

import com.pellevo.hospital.net.datavo.AdvDocPatientMiddleVo;

/**
 * One row of the patient address book: a patient (type 0) or a letter header (type 1, pys = the
 * letter, no name and no patient).
 */
public class Contacts {
    /**
     * 0 = patient row, 1 = letter header row
     */
    public int type;
    public String name;
    /**
     * Pinyin initials of the name, or the header's letter
     */
    public String pys;
    public boolean isCheck;
    /**
     * 1 = VIP list, 2 = lettered list, 3 = "#" list
     */
    private int dataType;
    private AdvDocPatientMiddleVo patientMiddleVo;

    public Contacts() {
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public AdvDocPatientMiddleVo getPatientMiddleVo() {
        return patientMiddleVo;
    }

    public void setPatientMiddleVo(AdvDocPatientMiddleVo patientMiddleVo) {
        this.patientMiddleVo = patientMiddleVo;
    }
}
