/*
 * Carries a page of consultation results in obj with three summary values: conversations awaiting
 * a reply, orders waiting to be grabbed, and today's income. The fields are public and also have
 * matching getters and setters.
 */
package com.pellevo.hospital.net.datavo;

import com.common.net.net.BaseResult;
import com.common.net.net.Paginators;

import java.math.BigDecimal;

public class ConsultListVo extends BaseResult {
    public Paginators  obj;
    /**
     * The counts are primitive ints, so an object built without setting them reads 0, never null.
     */
    public int notReplyCount;// 待回复的会话数量（今日无消息的会话不统计）
    public int notGrabCount;// 待抢单的数量
    /**
     * todayIncome is a BigDecimal that stays null until set, so code that formats it must handle
     * null first.
     */
    public BigDecimal todayIncome;// 今日收益

    public Paginators getObj() {
        return obj;
    }

    public void setObj(Paginators obj) {
        this.obj = obj;
    }

    public int getNotReplyCount() {
        return notReplyCount;
    }

    public void setNotReplyCount(int notReplyCount) {
        this.notReplyCount = notReplyCount;
    }

    public BigDecimal getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(BigDecimal todayIncome) {
        this.todayIncome = todayIncome;
    }

    public int getNotGrabCount() {
        return notGrabCount;
    }

    public void setNotGrabCount(int notGrabCount) {
        this.notGrabCount = notGrabCount;
    }

    @Override
    public String toString() {
        return "ConsultListVo{" +
                "obj=" + obj +
                ", notReplyCount=" + notReplyCount +
                ", notGrabCount=" + notGrabCount +
                ", todayIncome=" + todayIncome +
                '}';
    }
}
