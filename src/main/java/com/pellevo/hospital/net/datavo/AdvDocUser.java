/*
 * Models one link between a doctor and a patient: the two ids, the doctor's remark name, the group
 * id, a follow time for each side, each side's follow state as a coded string, and a marker for an
 * unread blacklist dot. All fields are plain properties with no checks. State codes go in and come
 * out as strings and must be compared as strings.
 */
package com.pellevo.hospital.net.datavo;

import com.common.net.net.BaseResult;

import java.util.Date;

/**
 * 互联网医生端和患者之间的关系的实体类
 */
public class AdvDocUser extends BaseResult {
    private String duId;//id
    private String docId;//医生编号
    private String userId;//患者编号
    private String remark;//备注名称
    private String groupId;//分组编号
    private Date userFollowTime;//患者关注时间
    private Date docFollowTime;//医生拉黑关注时间
    /**
     * Both state codes are Strings, so tests must use equals with "0" to "3" rather than int
     * values, and a null field matches none of the listed states.
     */
    private String docIsFollow;//医生是否已关注患者（0：不是好友，1：是好友，2：医生删除好友，3：医生拉黑患者）
    private String userIsFollow;//患者是否关注医生（0：不是好友，1：是好友）
    /**
     * Only the value "1" is documented as showing the dot; any other value, including null, falls
     * outside the documented case.
     */
    private String showIndex;//黑名单未读红点标记（1：显示）

    public String getDuId() {
        return duId;
    }

    public void setDuId(String duId) {
        this.duId = duId;
    }

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public Date getUserFollowTime() {
        return userFollowTime;
    }

    public void setUserFollowTime(Date userFollowTime) {
        this.userFollowTime = userFollowTime;
    }

    public Date getDocFollowTime() {
        return docFollowTime;
    }

    public void setDocFollowTime(Date docFollowTime) {
        this.docFollowTime = docFollowTime;
    }

    public String getDocIsFollow() {
        return docIsFollow;
    }

    public void setDocIsFollow(String docIsFollow) {
        this.docIsFollow = docIsFollow;
    }

    public String getUserIsFollow() {
        return userIsFollow;
    }

    public void setUserIsFollow(String userIsFollow) {
        this.userIsFollow = userIsFollow;
    }

    public String getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(String showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    public String toString() {
        return "AdvDocUser{" +
                "duId='" + duId + '\'' +
                ", docId='" + docId + '\'' +
                ", userId='" + userId + '\'' +
                ", remark='" + remark + '\'' +
                ", groupIds='" + groupId + '\'' +
                ", userFollowTime=" + userFollowTime +
                ", docFollowTime=" + docFollowTime +
                ", docIsFollow='" + docIsFollow + '\'' +
                ", userIsFollow='" + userIsFollow + '\'' +
                ", showIndex='" + showIndex + '\'' +
                '}';
    }
}
