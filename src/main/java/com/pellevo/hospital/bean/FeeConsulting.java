/*
 * Holds one duty slot for a doctor: a weekday, start and end time strings, and a position number.
 * The fields are public as well as having accessors, so direct writes bypass the setters.
 */
package com.pellevo.hospital.bean;

import java.io.Serializable;

public class FeeConsulting implements Serializable {

    //id
    public int id;
    /**
     * Defaults to 0 when not set, like the other ints here.
     */
    public int postions;
    //值班星期
    public String dutyWeek;
    //医生操作员
    public int advDocId;
    //结束时间
    public String endTime;
    /**
     * The times are plain Strings, and no format check or start-before-end check is made here.
     */
    public String startTime;

    public int getAdvDocId() {
        return advDocId;
    }

    public void setAdvDocId(int advDocId) {
        this.advDocId = advDocId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDutyWeek() {
        return dutyWeek;
    }

    public void setDutyWeek(String dutyWeek) {
        this.dutyWeek = dutyWeek;
    }

    public int getPostions() {
        return postions;
    }

    public void setPostions(int postions) {
        this.postions = postions;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Prints the string fields in quotes, and any null one as 'null'.
     */
    @Override
    public String toString() {
        return "FeeConsulting{" +
                "id=" + id +
                ", postions=" + postions +
                ", dutyWeek='" + dutyWeek + '\'' +
                ", advDocId=" + advDocId +
                ", endTime='" + endTime + '\'' +
                ", startTime='" + startTime + '\'' +
                '}';
    }
}
