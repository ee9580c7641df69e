package com.pellevo.hospital.utile.data;

import com.pellevo.hospital.utile.DateUtil;

import java.util.Date;

/**
 * Date formatting used by the lists; getTimeYMD, getTimeYMDChinese and getTimeYMDHMS come from
 * DateUtil.
 */
public class DateUtile extends DateUtil {

    /**
     * Date 转换String MM-dd HH:mm ("" for null)
     */
    public static String getTimeMDHM(Date date) {
        if (date == null) {
            return "";
        }
        // getTimeYMDHM gives "yyyy-MM-dd HH:mm"; the year and its "-" are dropped.
        return getTimeYMDHM(date).substring(5);
    }
}
