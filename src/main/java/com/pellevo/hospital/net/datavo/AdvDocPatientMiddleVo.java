/*
 * Serializable holder of one followed patient's profile, together with the group the patient was
 * listed under. Most fields are read-only through getters. Only the relation id, user id, user
 * name, remark name, remark, group id list and local flag have setters, so those are the values
 * the app may change after loading. Sex and VIP are ints here, not strings.
 */
package com.pellevo.hospital.net.datavo;

import java.io.Serializable;
import java.util.Date;

/**
 * A followed patient seen from one of its groups. userSex: 1 male; groupIds: all its groups, comma separated; chekm is a local flag.
 */
public class AdvDocPatientMiddleVo implements Serializable {
    private int duId;
    private int userId;
    private String userName;
    private String remarkName;
    private String remark;
    private int userSex;
    private Date userBirthday;
    private String userMobile;
    private int isVip;
    /**
     * groupId is the single group this row was listed under, while groupIds holds every group of
     * the patient.
     */
    private String groupId;
    private String groupName;
    private String groupIds;
    private boolean chekm;

    public int getDuId() {
        return duId;
    }

    public void setDuId(int duId) {
        this.duId = duId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUserSex() {
        return userSex;
    }

    public Date getUserBirthday() {
        return userBirthday;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupIds() {
        return groupIds;
    }

    /**
     * Replaces the whole comma-separated string in one go; nothing here parses or checks its
     * format.
     */
    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public boolean isChekm() {
        return chekm;
    }

    public void setChekm(boolean chekm) {
        this.chekm = chekm;
    }
}
