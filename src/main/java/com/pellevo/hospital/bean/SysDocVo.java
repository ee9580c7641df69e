/*
 * Extends SysDoc with consult count, rating, price and income figures, plus a team sign and the
 * AdvTeam object. The four figures are public fields as well as having accessors, while the two
 * team fields are private.
 */
package com.pellevo.hospital.bean;

import java.math.BigDecimal;

public class SysDocVo extends SysDoc {
    /**
     * Defaults to 0 when not set, while the BigDecimal figures stay null instead.
     */
    public int consultCount;
    //	好评率
    public BigDecimal avgScore;
    //    私教的价格
    public BigDecimal payPrice;
    //    累计收入
    public BigDecimal income;
    //专家团队账号
    private String advTeamSign;

    //所属团队
    private AdvTeam advTeam;

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public BigDecimal getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(BigDecimal avgScore) {
        this.avgScore = avgScore;
    }

    public BigDecimal getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(BigDecimal payPrice) {
        this.payPrice = payPrice;
    }

    public BigDecimal getIncome() {
        return income;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public AdvTeam getAdvTeam() {
        return advTeam;
    }

    public void setAdvTeam(AdvTeam advTeam) {
        this.advTeam = advTeam;
    }

    public String getAdvTeamSign() {
        return advTeamSign;
    }

    public void setAdvTeamSign(String advTeamSign) {
        this.advTeamSign = advTeamSign;
    }

    /**
     * Prints only this class's fields, none from SysDoc. advTeam is printed through
     * AdvTeam.toString, which includes that team's bank card details.
     */
    @Override
    public String toString() {
        return "SysDocVo{" +
                "consultCount=" + consultCount +
                ", avgScore=" + avgScore +
                ", payPrice=" + payPrice +
                ", income=" + income +
                ", advTeamSign='" + advTeamSign + '\'' +
                ", advTeam=" + advTeam +
                '}';
    }
}
