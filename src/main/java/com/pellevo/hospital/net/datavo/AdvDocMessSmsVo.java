/*
 * Extends the message record with a single lastSmsDetail and a detail list held in this subclass.
 */
package com.pellevo.hospital.net.datavo;

import java.util.List;

public class AdvDocMessSmsVo extends AdvDocMessSms {
    private AdvDocMessSmsDetail lastSmsDetail;
    private List<AdvDocMessSmsDetail> list;

    public AdvDocMessSmsDetail getLastSmsDetail() {
        return lastSmsDetail;
    }

    public void setLastSmsDetail(AdvDocMessSmsDetail lastSmsDetail) {
        this.lastSmsDetail = lastSmsDetail;
    }

    /**
     * Because both list accessors are overridden, getList and setList use this class's field, and
     * the list field inherited from AdvDocMessSms is never read or written, whichever type the
     * instance is used as.
     */
    @Override
    public List<AdvDocMessSmsDetail> getList() {
        return list;
    }

    @Override
    public void setList(List<AdvDocMessSmsDetail> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Prints only the two fields declared here, not the inherited ones.
        return "AdvDocMessSmsVo{" +
                "lastSmsDetail=" + lastSmsDetail +
                ", list=" + list +
                '}';
    }
}
