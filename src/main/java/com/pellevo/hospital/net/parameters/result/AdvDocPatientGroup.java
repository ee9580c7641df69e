/*
 * One patient group of a doctor, stored as a string id and name with a selection flag. Every field
 * has a setter, so the app can build or edit groups and toggle selection locally.
 */
package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;

/**
 * Patient group of a doctor; check is a local selection flag.
 */
public class AdvDocPatientGroup implements Serializable {
    private String groupId;
    private String groupName;
    private boolean check;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
