/*
 * First-level department extended with its child departments; the list can be read, and no setter
 * is shown here.
 */
package com.pellevo.hospital.net.datavo;

import com.pellevo.hospital.bean.SysGbDept;

import java.util.List;

/**
 * First-level department with its second-level ones.
 */
public class SysGbDeptVo extends SysGbDept {
    private List<SysGbDept> subDeptList;

    public List<SysGbDept> getSubDeptList() {
        return subDeptList;
    }
}
