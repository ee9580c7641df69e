/*
 * Serializable patient archive as the doctor sees it: identity and remark fields, VIP flag, body
 * data and medical history. Apart from the int id, the VIP flag and createTime, everything is a
 * string. Only the relation id, remark name and remarks have setters, so those are the fields the
 * app edits in place. Everything else is read-only after loading.
 */
package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;
import java.util.Date;

/**
 * Patient archive; in the new-message list also the latest message (replyContent, createTime).
 */
public class AdvDocPatient implements Serializable {
    private int id;
    /**
     * duId is a string here but an int in AdvDocPatientMiddleVo, so comparisons across the two
     * classes need a conversion.
     */
    private String duId;
    private String userName;
    private String remarkName;
    /**
     * The plural name remarks here pairs with the singular remark field of UpdateRemarkReq.
     */
    private String remarks;
    private String replyContent;
    private Date createTime;
    private int isVip;
    /**
     * Weight and height are strings, so any formatting or arithmetic on them must parse them
     * first.
     */
    private String userWeight;
    private String userHeight;
    private String livingHabit;
    private String allergicDrug;
    private String allergicOther;
    private String familyHistory;
    private String pastHistory;
    private String beIll;
    private String userMarriage;
    private String userFertility;
    private String surgery;

    public int getId() {
        return id;
    }

    public String getDuId() {
        return duId;
    }

    public void setDuId(String duId) {
        this.duId = duId;
    }

    public String getUserName() {
        return userName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getUserWeight() {
        return userWeight;
    }

    public String getUserHeight() {
        return userHeight;
    }

    public String getLivingHabit() {
        return livingHabit;
    }

    public String getAllergicDrug() {
        return allergicDrug;
    }

    public String getAllergicOther() {
        return allergicOther;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getBeIll() {
        return beIll;
    }

    public String getUserMarriage() {
        return userMarriage;
    }

    public String getUserFertility() {
        return userFertility;
    }

    public String getSurgery() {
        return surgery;
    }
}
