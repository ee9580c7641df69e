/*
 * Serializable bank entry: id, short name and logo. The name is readable both as a public field
 * and through a getter.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;

/**
 * Bank of the system list.
 */
public class SysBank implements Serializable {
    private int bankId;
    public String bankShortName;
    public String bankLogo;

    public int getBankId() {
        return bankId;
    }

    public String getBankShortName() {
        return bankShortName;
    }
}
