/*
 * Describes an article as a result object that extends BaseResult. The counts, amount, display
 * order and the pay, top and hot flags are all kept as Strings, while enable is a Boolean and the
 * times are Dates. Callers that compare or add these values have to parse them first.
 */
package com.pellevo.hospital.bean;

import com.common.net.net.BaseResult;

import java.util.Date;

public class SysDocArticle extends BaseResult {

    private String articleId;
    private String sysDocId;
    private String articleTitle;
    private String isPay;
    private String articleAmount;
    private String admireCount;
    private String readCount;
    private String showIndex;
    private String isTop;
    private String isHot;
    private Boolean enable;
    private Date createTime;
    private Date modifyTime;
    private String articleContent;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getSysDocId() {
        return sysDocId;
    }

    public void setSysDocId(String sysDocId) {
        this.sysDocId = sysDocId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    /**
     * A String, so arithmetic needs parsing first, for example new BigDecimal(getArticleAmount()).
     * That call throws NumberFormatException on text that is not a number and NullPointerException
     * when the amount is unset.
     */
    public String getArticleAmount() {
        return articleAmount;
    }

    public void setArticleAmount(String articleAmount) {
        this.articleAmount = articleAmount;
    }

    /**
     * The counts are Strings, and Integer.parseInt on a null or non-digit value throws
     * NumberFormatException.
     */
    public String getAdmireCount() {
        return admireCount;
    }

    public void setAdmireCount(String admireCount) {
        this.admireCount = admireCount;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    /**
     * Because it is a String, ordering by it is lexical: "10" sorts before "9" unless the values
     * are parsed to numbers first.
     */
    public String getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(String showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * isPay, isTop and isHot are Strings, not Booleans, and this class defines no values for them.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    /**
     * A Boolean, so an unset flag reads null rather than false.
     */
    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    /**
     * Returns the stored Date itself, so changing it changes this article.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    /**
     * Prints only this class's fields, including the full articleContent, and none of the
     * BaseResult fields.
     */
    @Override
    public String toString() {
        return "SysDocArticle{" +
                "articleId='" + articleId + '\'' +
                ", sysDocId='" + sysDocId + '\'' +
                ", articleTitle='" + articleTitle + '\'' +
                ", isPay='" + isPay + '\'' +
                ", articleAmount='" + articleAmount + '\'' +
                ", admireCount='" + admireCount + '\'' +
                ", readCount='" + readCount + '\'' +
                ", showIndex='" + showIndex + '\'' +
                ", isTop='" + isTop + '\'' +
                ", isHot='" + isHot + '\'' +
                ", enable=" + enable +
                ", createTime=" + createTime +
                ", modifyTime=" + modifyTime +
                ", articleContent='" + articleContent + '\'' +
                '}';
    }
}
