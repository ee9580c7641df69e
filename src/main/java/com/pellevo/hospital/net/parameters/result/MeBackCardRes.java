/*
 * Read-only bank card entry: id, bank name, card number, logo and branch name, all strings with no
 * setters. Because the card number is kept as a string, any leading zeros are preserved.
 */
package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;

/**
 * Bank card of the doctor; bankCode is the card number.
 */
public class MeBackCardRes implements Serializable {
    private String id;
    private String bankName;
    private String bankCode;
    private String bankLogo;
    private String branchName;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public String getBranchName() {
        return branchName;
    }
}
