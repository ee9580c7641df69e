package com.pellevo.hospital.utile.data;

import com.pellevo.hospital.utile.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
        return new SimpleDateFormat("MM-dd HH:mm", Locale.SIMPLIFIED_CHINESE).format(date);
    }
}
