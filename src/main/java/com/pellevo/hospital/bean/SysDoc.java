/*
 * Serializable doctor account as returned by the server. Most fields are public and read directly;
 * mobile and advStatus are private and only readable through getters. This class sets none of the
 * fields.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;

/**
 * Doctor account as the server returns it. isCertify: 0 profile not filled, 1 certified, 2 under review, 3 rejected.
 */
public class SysDoc implements Serializable {
    /**
     * Public, and also returned by getSysDocId; the chat screens send it with gift and phrase
     * requests.
     */
    public int sysDocId;
    public String docName;
    private String mobile;
    public String hosName;
    public String deptCode;
    public String deptName;
    public String docTitle;
    public String docGoodat;
    public String docDescription;
    public String docAvatar;
    public String docQrcode;
    public String idcardFrontPic;
    public String idcardBackPic;
    public String certifyPic;
    public String certifyBackPic;
    /**
     * Held as a string code, so callers compare text such as "1", not numbers.
     */
    public String isCertify;
    private boolean advStatus;

    public int getSysDocId() {
        return sysDocId;
    }

    public String getDocName() {
        return docName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDocGoodat() {
        return docGoodat;
    }

    public String getDocDescription() {
        return docDescription;
    }

    public String getIdcardFrontPic() {
        return idcardFrontPic;
    }

    public String getIdcardBackPic() {
        return idcardBackPic;
    }

    public String getCertifyPic() {
        return certifyPic;
    }

    public String getCertifyBackPic() {
        return certifyBackPic;
    }

    public boolean isAdvStatus() {
        return advStatus;
    }
}
