/*
 * Serializable department. The code is readable only through its getter; the name is both a public
 * field and a getter.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;

/**
 * Department.
 */
public class SysGbDept implements Serializable {
    private String deptCode;
    public String deptName;

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }
}
