/*
 * Pairs the doctor's AdvDocVo with a SysDocVo in obj, through public fields and matching getters
 * and setters. Since the class implements Serializable, both referenced objects must also be
 * serializable for an instance to be written.
 */
package com.pellevo.hospital.net.datavo;

import com.pellevo.hospital.bean.SysDocVo;

import java.io.Serializable;

public class MeDataVo implements Serializable {
    public AdvDocVo advDocVo;
    public SysDocVo obj;

    public AdvDocVo getAdvDocVo() {
        return advDocVo;
    }

    public void setAdvDocVo(AdvDocVo advDocVo) {
        this.advDocVo = advDocVo;
    }

    public SysDocVo getObj() {
        return obj;
    }

    public void setObj(SysDocVo obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        return "MeDataVo{" +
                "advDocVo=" + advDocVo +
                ", obj=" + obj +
                '}';
    }
}
