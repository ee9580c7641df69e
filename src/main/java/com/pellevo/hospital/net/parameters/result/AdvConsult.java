/*
 * Holds one consultation record as plain data: ids for the consult, the doctor and the user, the
 * patient's age and sex, up to three image strings, status strings, reply counters, price and
 * commission amounts, and timestamps. Every field is public and also has a getter and setter, so
 * callers can read or write it either way, and no validation happens in between. Because it
 * implements Serializable, every field type it holds must stay serializable: boxed numbers,
 * String, Date, BigDecimal and primitives.
 */
package com.pellevo.hospital.net.parameters.result;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and copies serialized earlier will no longer deserialize.
 */
public class AdvConsult implements  Serializable {

    //咨询ID
    public Integer consultId;

    //咨询医生
    public Integer advDocId;

    //咨询用户
    public Integer userId;

    //用户年龄
    public Integer userAge;

    //用户性别
    public String userSex;

    //医生头像
    public String docAvatar;

    //咨询内容
    public String consultContent;

    //咨询图片
    public String consultImg;

    //咨询图片
    public String consultImg2;

    //咨询图片
    public String consultImg3;

    //咨询类型
    public String consultType;

    //咨询状态
    public String consultStatus;

    //回复时间
    public Date replyTime;

    //回复人
    public Integer replierId;

    //回复类型
    public Integer replierType;

    //回复次数
    public Integer replyCount;

    //咨询价格
    public BigDecimal price;

    //佣金
    public BigDecimal commPrice;

    //支付状态
    public String payStatus;

    //评价状态
    public String evalStatus;

    //咨询渠道
    public String consultChannel;

    //咨询来源
    public String consultSource;

    //用户OPENID
    public String openid;

    //结束时间
    public Date endTime;

    //抢单时间
    public Date grabTime;

    //是否有效
    public Boolean enable;

    //最后一条回复
    public String lastReplyContent;

    //创建时间
    public Date createTime;

    //修改人
    public Integer modifier;

    //修改时间
    public Date modifyTime;

    //用户咨询次数
    public int consultNum;

    //剩余可回复次数
    public int surplusReplyNum;

    /**
     * Returns the stored last reply text as is. Nothing here keeps it in step with replyCount or
     * replyTime, so each changes only through its own setter.
     */
    public String getLastReplyContent() {
        return lastReplyContent;
    }

    public void setLastReplyContent(String lastReplyContent) {
        this.lastReplyContent = lastReplyContent;
    }

    /**
     * The avatar string is stored in the consult record itself, and a null value is returned
     * unchanged.
     */
    public String getDocAvatar() {
        return docAvatar;
    }

    public void setDocAvatar(String docAvatar) {
        this.docAvatar = docAvatar;
    }

    public Integer getConsultId() {
        return consultId;
    }

    public void setConsultId(Integer consultId) {
        this.consultId = consultId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

    /**
     * userAge is a boxed Integer, so it may be null; unboxing it into an int without a check
     * throws NullPointerException.
     */
    public Integer getUserAge() {
        return userAge;
    }

    public void setUserAge(Integer userAge) {
        this.userAge = userAge;
    }

    public Integer getAdvDocId() {
        return advDocId;
    }

    public void setAdvDocId(Integer advDocId) {
        this.advDocId = advDocId;
    }

    public String getConsultContent() {
        return consultContent;
    }

    public void setConsultContent(String consultContent) {
        this.consultContent = consultContent;
    }

    /**
     * Images sit in three separate fields (consultImg, consultImg2 and consultImg3) rather than in
     * a list, so a fourth image would need a new field, getter and setter.
     */
    public String getConsultImg() {
        return consultImg;
    }

    public void setConsultImg(String consultImg) {
        this.consultImg = consultImg;
    }

    public String getConsultImg2() {
        return consultImg2;
    }

    public void setConsultImg2(String consultImg2) {
        this.consultImg2 = consultImg2;
    }

    public String getConsultImg3() {
        return consultImg3;
    }

    public void setConsultImg3(String consultImg3) {
        this.consultImg3 = consultImg3;
    }

    public String getConsultType() {
        return consultType;
    }

    public void setConsultType(String consultType) {
        this.consultType = consultType;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    /**
     * Date is mutable and this getter returns the stored reference, so changing the returned Date
     * changes this record too; the same holds for every Date getter here.
     */
    public Date getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(Date replyTime) {
        this.replyTime = replyTime;
    }

    public Integer getReplierId() {
        return replierId;
    }

    public void setReplierId(Integer replierId) {
        this.replierId = replierId;
    }


    public Integer getReplierType() {
        return replierType;
    }

    public void setReplierType(Integer replierType) {
        this.replierType = replierType;
    }

    /**
     * replyCount is a nullable Integer while surplusReplyNum is a primitive int, and the class
     * does not derive either one from the other.
     */
    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * price and commPrice are BigDecimal, so compare them with compareTo. equals also compares
     * scale, which makes 1.0 and 1.00 unequal.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCommPrice() {
        return commPrice;
    }

    public void setCommPrice(BigDecimal commPrice) {
        this.commPrice = commPrice;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getEvalStatus() {
        return evalStatus;
    }

    public void setEvalStatus(String evalStatus) {
        this.evalStatus = evalStatus;
    }

    public String getConsultChannel() {
        return consultChannel;
    }

    public void setConsultChannel(String consultChannel) {
        this.consultChannel = consultChannel;
    }

    public String getConsultSource() {
        return consultSource;
    }

    public void setConsultSource(String consultSource) {
        this.consultSource = consultSource;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getGrabTime() {
        return grabTime;
    }

    public void setGrabTime(Date grabTime) {
        this.grabTime = grabTime;
    }

    /**
     * Returns the boxed enable flag, which may be null; using it directly in an if statement
     * unboxes it and throws NullPointerException on null.
     */
    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * consultNum is a primitive int, so a record where it was never set reads 0, not null, and
     * that 0 cannot be told apart from an explicit zero.
     */
    public int getConsultNum() {
        return consultNum;
    }

    public int getSurplusReplyNum() {
        return surplusReplyNum;
    }

    public void setSurplusReplyNum(int surplusReplyNum) {
        this.surplusReplyNum = surplusReplyNum;
    }

    public void setConsultNum(int consultNum) {
        this.consultNum = consultNum;
    }
}
