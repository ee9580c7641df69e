package com.pellevo.hospital.net.datavo;

/**
 * Doctor-patient relation with the patient's name, sex ("1" male), age and group name; check is a
 * local flag.
 */
public class AdvDocUserVo extends AdvDocUser {
    private String userName;
    private String groupName;
    private String userSex;
    private String userAge;
    private boolean check;

    public String getUserName() {
        return userName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getUserSex() {
        return userSex;
    }

    public String getUserAge() {
        return userAge;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
