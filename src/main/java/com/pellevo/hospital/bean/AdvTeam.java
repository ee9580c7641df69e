/*
 * Describes a team together with its bank account details, display order, and creator and modifier
 * audit data. The ids, bank id, display order and audit users are primitive ints that read 0 when
 * never set, while income is a BigDecimal and the enabled flag a Boolean, and both of those stay
 * null. toString prints every field in declaration order.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AdvTeam implements Serializable {

    //自增id
    private int advTeamId;
    //团队名称
    private String advTeamName;
    //团队描述
    private String advTeamDesc;
    //团队logo图片
    private String advTeamLogo;
    /**
     * Kept as BigDecimal so decimal amounts stay exact. It is null until set and, being immutable,
     * cannot be altered through the reference a caller passed in.
     */
    private BigDecimal advTeamIncome;
    //开户银行id
    private int teamBankId;
    //开户银行名称
    private String teamBankName;
    //开户银行支行分行名称
    private String teamBankBranch;
    //开户银行logo图片
    private String teamBankLogo;
    //银行卡名称  -》持卡人姓名
    private String cardName;
    //银行卡电话
    private String cardMobile;
    //银行卡号
    private String bankCard;
    //显示顺序
    private int showIndex;
    //创建者
    private int creator;
    //创建时间
    private Date createTime;
    //修改者
    private int modifier;
    //修改时间
    private Date modifyTime;
    //是否启用
    private Boolean enabled;

    /**
     * The output includes the card holder name, card mobile and full bank card number as plain
     * text, so anything that logs a team carries them.
     */
    @Override
    public String toString() {
        // advTeamIncome is joined through BigDecimal.toString, which can print exponent form: new
        // BigDecimal("1E+3") gives 1E+3 rather than 1000. Null fields print as the word null.
        return "AdvTeam{" +
                "advTeamId=" + advTeamId +
                ", advTeamName='" + advTeamName + '\'' +
                ", advTeamDesc='" + advTeamDesc + '\'' +
                ", advTeamLogo='" + advTeamLogo + '\'' +
                ", advTeamIncome=" + advTeamIncome +
                ", teamBankId=" + teamBankId +
                ", teamBankName='" + teamBankName + '\'' +
                ", teamBankBranch='" + teamBankBranch + '\'' +
                ", teamBankLogo='" + teamBankLogo + '\'' +
                ", cardName='" + cardName + '\'' +
                ", cardMobile='" + cardMobile + '\'' +
                ", bankCard='" + bankCard + '\'' +
                ", showIndex=" + showIndex +
                ", creator=" + creator +
                ", createTime=" + createTime +
                ", modifier=" + modifier +
                ", modifyTime=" + modifyTime +
                ", enabled=" + enabled +
                '}';
    }

    /**
     * An int, so a team that was never given an id reads 0 and cannot be told apart from one whose
     * id really is 0.
     */
    public int getAdvTeamId() {
        return advTeamId;
    }

    public void setAdvTeamId(int advTeamId) {
        this.advTeamId = advTeamId;
    }

    public String getAdvTeamName() {
        return advTeamName;
    }

    public void setAdvTeamName(String advTeamName) {
        this.advTeamName = advTeamName;
    }

    public String getAdvTeamDesc() {
        return advTeamDesc;
    }

    public void setAdvTeamDesc(String advTeamDesc) {
        this.advTeamDesc = advTeamDesc;
    }

    public String getAdvTeamLogo() {
        return advTeamLogo;
    }

    public void setAdvTeamLogo(String advTeamLogo) {
        this.advTeamLogo = advTeamLogo;
    }

    public BigDecimal getAdvTeamIncome() {
        return advTeamIncome;
    }

    public void setAdvTeamIncome(BigDecimal advTeamIncome) {
        this.advTeamIncome = advTeamIncome;
    }

    public int getTeamBankId() {
        return teamBankId;
    }

    public void setTeamBankId(int teamBankId) {
        this.teamBankId = teamBankId;
    }

    public String getTeamBankName() {
        return teamBankName;
    }

    public void setTeamBankName(String teamBankName) {
        this.teamBankName = teamBankName;
    }

    public String getTeamBankBranch() {
        return teamBankBranch;
    }

    public void setTeamBankBranch(String teamBankBranch) {
        this.teamBankBranch = teamBankBranch;
    }

    public String getTeamBankLogo() {
        return teamBankLogo;
    }

    public void setTeamBankLogo(String teamBankLogo) {
        this.teamBankLogo = teamBankLogo;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardMobile() {
        return cardMobile;
    }

    public void setCardMobile(String cardMobile) {
        this.cardMobile = cardMobile;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    /**
     * The value is only stored here; this class does no sorting by it.
     */
    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * Creator and modifier are int ids that default to 0 when unset.
     */
    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    /**
     * Returns the stored Date reference, so mutating the result also changes this team's
     * createTime; modifyTime behaves the same way.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getModifier() {
        return modifier;
    }

    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    /**
     * A Boolean, so callers get null, not false, for a team whose enabled flag was never set.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }


}
