/*
 * Holds one message group record on top of whatever BaseResult carries. It has ids and a name, a
 * user names string, a send count, a remark, a creation time, the time and id of the last detail,
 * and separate enabled flags and modify times for the user side and the doctor side. All fields
 * are private and reached only through plain getters and setters with no checks. Each field is a
 * boxed or reference type, so any of them may be null.
 */
package com.pellevo.hospital.net.parameters.result;

import com.common.net.net.BaseResult;

import java.util.Date;

public class AdvMessageGroup extends BaseResult {
    /**
     * smsId and docId are boxed Integers and stay null until set.
     */
    private Integer smsId;

    private Integer docId;

    private String docName;

    /**
     * userNames is held as a single String rather than a list.
     */
    private String userNames;

    private Integer sendNum;

    private String remark;

    private Date createTime;

    /**
     * lastDetailTime and lastDetailId are separate fields, and nothing here keeps them pointing at
     * the same detail entry.
     */
    private Date lastDetailTime;

    private Integer lastDetailId;

    /**
     * enabledUser and enabledDoc are independent, so one can be true while the other is false;
     * modifyTimeUser and modifyTimeDoc below are likewise kept apart.
     */
    private Boolean enabledUser;

    private Boolean enabledDoc;

    private Date modifyTimeUser;

    private Date modifyTimeDoc;

    public Integer getSmsId() {
        return smsId;
    }

    public void setSmsId(Integer smsId) {
        this.smsId = smsId;
    }

    public Integer getDocId() {
        return docId;
    }

    public void setDocId(Integer docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public Integer getSendNum() {
        return sendNum;
    }

    public void setSendNum(Integer sendNum) {
        this.sendNum = sendNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getLastDetailTime() {
        return lastDetailTime;
    }

    public void setLastDetailTime(Date lastDetailTime) {
        this.lastDetailTime = lastDetailTime;
    }

    public Integer getLastDetailId() {
        return lastDetailId;
    }

    public void setLastDetailId(Integer lastDetailId) {
        this.lastDetailId = lastDetailId;
    }

    public Boolean getEnabledUser() {
        return enabledUser;
    }

    public void setEnabledUser(Boolean enabledUser) {
        this.enabledUser = enabledUser;
    }

    public Boolean getEnabledDoc() {
        return enabledDoc;
    }

    public void setEnabledDoc(Boolean enabledDoc) {
        this.enabledDoc = enabledDoc;
    }

    public Date getModifyTimeUser() {
        return modifyTimeUser;
    }

    public void setModifyTimeUser(Date modifyTimeUser) {
        this.modifyTimeUser = modifyTimeUser;
    }

    public Date getModifyTimeDoc() {
        return modifyTimeDoc;
    }

    public void setModifyTimeDoc(Date modifyTimeDoc) {
        this.modifyTimeDoc = modifyTimeDoc;
    }
}
