/*
 * Formats dates and times as strings in fixed patterns or relative Chinese labels, parses strings
 * back into Date or Calendar, measures day, month and year gaps, and checks clock times against a
 * window read through DataSave. The relative labellers (friendlyFormat, friendlyFormatYMD) work by
 * calling getYearDiff, getMonthDiff, getDayDiff and isSameDay in that order, and fall back to the
 * pattern formatters for older dates. Most Date-to-String formatters end in getFormatDate, which
 * uses the Simplified Chinese locale. No state is kept between calls: each method builds its own
 * SimpleDateFormat or Calendar. One method also opens a date picker and writes the chosen
 * past-or-today date into a TextView.
 */
package com.pellevo.hospital.utile;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Extending DateUtils lets getDayDiff, formatDateTime and formatDate use DAY_IN_MILLIS without
 * qualifying it.
 */
public class DateUtil extends DateUtils {
    /**
     * 格式化
     */
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    /**
     * 判断当前时间是否在用户设置的时间段之内
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isInTime()  {
        // The current time and both stored window ends are turned into minutes since midnight, so
        // the checks below are plain int comparisons.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        String timeStr = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        // 当前时间
        String nowTime[] = timeStr.split(":");
        int now = Integer.parseInt(nowTime[0]) * 60 + Integer.parseInt(nowTime[1]);
        // 用户选择的开始时间
        String startTime[] = DataSave.readData(DataSave.TIME_FREE_START).split(":");
        int start = Integer.parseInt(startTime[0]) * 60 + Integer.parseInt(startTime[1]);
        // 用户选择的结束时间
        String endTime[] = DataSave.readData(DataSave.TIME_FREE_END).split(":");
        int end = Integer.parseInt(endTime[0]) * 60 + Integer.parseInt(endTime[1]);
        // A start later than the end means the window crosses midnight: with start 22:00 (1320)
        // and end 06:00 (360), 23:00 (1380) passes the first test, while 12:00 (720) fails both
        // tests.
        if (start > end) {
            return now >= start || now <= end;
        } else if (start < end) {
            return now >= start && now <= end;
        } else {
            // When start and end are equal, the window is that single minute.
            return now == start && now == end ;
        }
    }
    //将String转化为date类型  yyyymmdd
    @SuppressLint("SimpleDateFormat")
    public static Date stringDayToDate5(String dateStr) {
        // A string that does not match yyyyMMdd also gives null, because parse with a
        // ParsePosition returns null instead of throwing.
        if (dateStr == null) {
            return null;
        }
        //注意format的格式要与日期String的格式相匹配
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.parse(dateStr, new ParsePosition(0));
    }

    /**
     * Returns 未知 for null or future dates. Otherwise it picks the coarsest label that fits: a full
     * Chinese date once a year has passed, MM月dd日 once a month has passed or more than two whole
     * days have passed, and then day, hour and minute labels for recent times.
     */
    public static String friendlyFormat(Date date){
        if(date == null){
            return "未知";
        }
        Date newDate = new Date();
        if(newDate.before(date)){
            return "未知";
        }
        int yearDiff = getYearDiff(newDate, date);
        int monthDiff = getMonthDiff(newDate,date);
        if(yearDiff >= 1){
            return getTimeYMDChinese(date);
        }else if(monthDiff >= 1){
            return getTimeMDChinese(date);
        }else{
            // getDayDiff counts whole 24-hour spans, so 30 hours back gives 1 and yields 昨天.
            int dayDiff = (int) getDayDiff(newDate, date);
            if(dayDiff > 0){
                if(dayDiff > 2){
                    return getTimeMDChinese(date);
                }
                if(dayDiff == 2){
                    return "前天";
                }
                if(dayDiff == 1){
                    return "昨天";
                }
            }
            // Reached when less than 24 hours have passed, but the calendar day may still differ:
            // 23:00 seen at 01:00 is two hours back and is still labelled 昨天.
            if(!isSameDay(newDate, date)){
                return "昨天";
            }
            // Hours are truncated. More than 6 hours back on the same day gives 今天, and 1 to 6
            // hours gives "N小时前".
            int hourDiff = (int)((newDate.getTime()-date.getTime())/1000/60/60);
            if(hourDiff > 6){
                return "今天";
            }
            if(hourDiff > 0){
                return hourDiff+"小时前";
            }
            // Reached only when less than an hour has passed. Under 2 minutes gives 刚刚, 2 to 29
            // gives "N分钟前", and 45 minutes gives 30分钟以前.
            int minuteDiff = (int)((newDate.getTime()-date.getTime())/1000/60);
            if(minuteDiff < 2){
                return "刚刚";
            }
            if(minuteDiff < 30){
                return minuteDiff+"分钟前";
            }
            if(minuteDiff >= 30){
                return "30分钟以前";
            }
        }
        return "未知";
    }

    /**
     * 时间格式  友好表面  年月日
     */
    public static String friendlyFormatYMD(Date date){
        // Follows the same path as friendlyFormat, but anything older than two days is shown as
        // yyyy-MM-dd, and every same-day time collapses to 今天.
        if(date == null){
            return "未知";
        }
        Date newDate = new Date();
        if(newDate.before(date)){
            return "未知";
        }
        int yearDiff = getYearDiff(newDate, date);
        int monthDiff = getMonthDiff(newDate,date);
        if(yearDiff >= 1){
            return getTimeYMD(date);
        }else if(monthDiff >= 1){
            return getTimeYMD(date);
        }else{
            int dayDiff = (int) getDayDiff(newDate, date);
            if(dayDiff > 0){
                if(dayDiff > 2){
                    return getTimeYMD(date);
                }
                if(dayDiff == 2){
                    return "前天";
                }
                if(dayDiff == 1){
                    return "昨天";
                }
            }
            if(!isSameDay(newDate, date)){
                return "昨天";
            }
            return "今天";
        }
    }

    /**
     * 判断是否为同一天
     */
    public static boolean isSameDay(Date date, Date otherDay) {
        // Compares the two yyyy-MM-dd strings, so two times on the same calendar day match
        // whatever their hours.
        String sd = getFormatDate(date, YYYY_MM_DD);
        String od = getFormatDate(otherDay, YYYY_MM_DD);
        return sd.equals(od);
    }

    /**
     * Order of the arguments does not matter. The difference is divided by a day in milliseconds,
     * truncated toward zero, then made positive, so 47 hours gives 1.
     */
    public static long getDayDiff(Date newDate,Date oldDate){
        long time = newDate.getTime();
        long diff = 0;
        diff = oldDate.getTime() - time;
        long daydiff = Math.abs(diff/DAY_IN_MILLIS);
        return daydiff ;
    }
    /**
     * 获取两个日期年数差 例:2014年4月7日 到2015年4月7日  返回1
     */
    public static int getYearDiff(Date minDate,Date maxDate){
        // If the arguments arrive in the wrong order they are swapped, so the result is never
        // negative.
        Date beforDate = minDate;
        Date afterDate = maxDate;
        if(minDate.after(maxDate)){
            beforDate =new Date( maxDate.getTime());
            afterDate = new Date(minDate.getTime());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beforDate);
        int beforYear = calendar.get(Calendar.YEAR);
        int beforMonth = calendar.get(Calendar.MONTH);
        int beforDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(afterDate);
        int afterYear= calendar.get(Calendar.YEAR);
        int afterMonth = calendar.get(Calendar.MONTH);
        int afterDay = calendar.get(Calendar.DAY_OF_MONTH);

        // One year is taken off when the later date has not yet reached the earlier date's month
        // and day: from May 10 to May 9 a year later gives 1 - 1 = 0.
        int yearDiff = afterYear-beforYear;
        if(afterMonth<beforMonth){
            yearDiff = yearDiff -1;
        }else if(afterMonth == beforMonth && afterDay < beforDay){
            yearDiff = yearDiff -1;
        }
        return yearDiff;
    }


    /**
     * 获取两个日期月数差
     */
    public static int getMonthDiff(Date minDate,Date maxDate){
        // Arguments are swapped the same way as in getYearDiff, so the earlier date is always
        // subtracted from the later one.
        Date beforDate = minDate;
        Date afterDate = maxDate;
        if(minDate.after(maxDate)){
            beforDate = new Date(maxDate.getTime());
            afterDate = new Date(minDate.getTime());
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beforDate);
        int beforYear = calendar.get(Calendar.YEAR);
        int beforMonth = calendar.get(Calendar.MONTH);
        int beforDay = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(afterDate);
        int afterYear= calendar.get(Calendar.YEAR);
        int afterMonth = calendar.get(Calendar.MONTH);
        int afterDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Adds 12 per year of difference plus the month gap, then takes one off if the day of
        // month has not been reached: Jan 31 to Mar 1 of the same year gives 0 + 2 - 1 = 1.
        int monthDiff = (afterYear-beforYear) * 12;
        if(afterDay>= beforDay){
            monthDiff = monthDiff+(afterMonth-beforMonth);
        }else{
            monthDiff = monthDiff+(afterMonth-beforMonth)-1;
        }
        return monthDiff;
    }

    /**
     * 判断给定时间是否在用户设置的时间段内
     * @param allTime String格式 HH:mm
     */
    public static boolean isInTime(String allTime)  {
        // 给定时间
        String nowTime[] = allTime.split(":");
        // Same window rule as the no-argument isInTime, applied to the given HH:mm. Input without
        // a colon or digits throws from split indexing or parseInt.
        int now = Integer.parseInt(nowTime[0]) * 60 + Integer.parseInt(nowTime[1]);
        // 用户选择的开始时间
        String startTime[] = DataSave.readData(DataSave.TIME_FREE_START).split(":");
        int start = Integer.parseInt(startTime[0]) * 60 + Integer.parseInt(startTime[1]);
        // 用户选择的结束时间
        String endTime[] = DataSave.readData(DataSave.TIME_FREE_END).split(":");
        int end = Integer.parseInt(endTime[0]) * 60 + Integer.parseInt(endTime[1]);
        if (start > end) {
            return now >= start || now <= end;
        } else if (start < end) {
            return now >= start && now <= end;
        } else {
            return now == start && now == end ;
        }
    }
    /**
     * The Date built here is never null, so the current-time fallback of getTimeYMDHMS(Date) never
     * applies.
     */
    public static String getTimeYMDHMS(long timems){
        return getTimeYMDHMS(new Date(timems));
    }

    /**
     * Date 转换Stringg  yyyy年MM月dd日
     */
    public static String getTimeYMDChinese(Date date) {
        // Null returns the literal text "null", not a null reference.
        if (date == null) {
            return "null";
        }
        return getFormatDate(date, "yyyy年MM月dd日");
    }

    /**
     * Date 转换Stringg  MM月dd日
     */
    public static String getTimeMDChinese(Date date) {
        if (date == null) {
            return "null";
        }
        return getFormatDate(date, "MM月dd日");
    }


    /**
     * Date 转换Stringg yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeYMDHMS(Date date, String defaultValue) {
        // Null returns the caller's defaultValue instead of the current time.
        if (date == null) {
            return defaultValue;
        }
        return getFormatDate(date, "yyyy-MM-dd HH:mm:ss");
    }
    /**
     * Null means the current time. The last three characters (":ss") are cut off, so "...
     * 10:30:45" becomes "... 10:30".
     */
    public static String getTimeYMDHM(Date date) {
        String paramDate;
        if (date == null) {
            paramDate = getFormatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        } else {
            paramDate = getFormatDate(date, "yyyy-MM-dd HH:mm:ss");
        }
        return paramDate.substring(0,paramDate.length()-3);
    }
    /**
     * Date 转换Stringg yyyy-MM-dd HH:mm:ss
     */
    public static String getTimeYMDHMS(Date date) {
        // Unlike the two-argument overload, null is formatted as the current time.
        if (date == null) {
            return getFormatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
        }
        return getFormatDate(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Date 转换Stringg yyyy-MM-dd
     */
    public static String getTimeYMD(Date date, String defaultValue) {
        if (date == null) {
            return defaultValue;
        }
        return getTimeYMD(date);
    }

    /**
     * Date 转换Stringg yyyy-MM-dd
     */
    public static String getTimeYMD(Date date) {
        return getFormatDate(date, "yyyy-MM-dd");
    }

    /**
     * Date 转换Stringg yyyy年MM月dd日
     */
    public static String getTimeYMDStr(Date date) {
        // Formats as yyyy-MM-dd first, then splits on '-' and rejoins the three parts with 年, 月
        // and 日.
        String ymd = getFormatDate(date, "yyyy-MM-dd");
        String s[] = ymd.split("-");
        return s[0]+"年"+s[1]+"月"+s[2]+"日";
    }

    /**
     * 输入日期 返回是周几
     */
    @SuppressLint("SimpleDateFormat")
    public static String dayForWeek(String day) throws Exception {
        // Parse failures propagate as ParseException. Calendar numbers days with Sunday as 1 and
        // Saturday as 7, and the remap below makes Monday 1 and Sunday 7, so Wednesday (4) becomes
        // 3 and gives 周三.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(day));
        int dayForWeek = 0;
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            dayForWeek = 7;
        } else {
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        String week = "周一";
        switch (dayForWeek) {
            case 1:
                week = "周一";
                break;
            case 2:
                week = "周二";
                break;
            case 3:
                week = "周三";
                break;
            case 4:
                week = "周四";
                break;
            case 5:
                week = "周五";
                break;
            case 6:
                week = "周六";
                break;
            case 7:
                week = "周日";
                break;
        }
        return week;
    }

    /**
     * Date 转换Stringg HH:mm
     */
    public static String getTimeHM(Date date) {
        return getFormatDate(date, "HH:mm");
    }

    /**
     * Date 转换Stringg HH
     */
    public static String getTimeHH(Date date) {
        return getFormatDate(date, "HH");
    }

    /**
     * Date 转换Stringg yyyy-mm
     */
    public static String getTimeYM(Date date) {
        return getFormatDate(date, "yyyy-MM");
    }

    /**
     * Date 转换Stringg dd
     */
    public static String getDAY(Date date) {
        return getFormatDate(date, "dd");
    }

    /**
     * A new formatter is built on every call, so no SimpleDateFormat instance is shared between
     * callers or threads.
     */
    private static String getFormatDate(Date date, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
        return df.format(date);
    }

    /**
     * Any failure, including a null string or pattern or text that does not match, gives null.
     */
    public static Date getDate(String data, String format) {
        try {
            SimpleDateFormat df = new SimpleDateFormat(format, Locale.SIMPLIFIED_CHINESE);
            return df.parse(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. The month and day are not zero-padded.
     */
    public static String getTime() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        return year + "年" + month + "月" + day + "日";
    }

    /**
     * Today as yyyy-MM-dd, with a month or day below 10 padded, so month 3 becomes "03".
     */
    public static String getDate() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        return year + "-" + (month < 10 ? "0" + month : "" + month) + "-"
                + (day < 10 ? "0" + day : "" + day);
    }

    /**
     * The current time as zero-padded 24-hour HH:mm.
     */
    public static String getNewTime() {
        Calendar date = Calendar.getInstance();
        int hour = date.get(Calendar.HOUR_OF_DAY);
        int minute = date.get(Calendar.MINUTE);
        return ((hour < 10) ? "0" + hour : "" + hour) + ":"
                + ((minute < 10) ? "0" + minute : minute) + "";
    }

    /**
     * Opens a date picker on today. A valid choice is written to textView as display text, and
     * also stored as its tag in machine-readable form.
     */
    public static void getTime(Context context, final TextView textView,
                               int startHour, int endHour, int step) {

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Rejects any date after today by checking year, then month, then day. A
                        // toast is shown and the early return leaves textView unchanged.
                        Calendar c = Calendar.getInstance();
                        int y = c.get(Calendar.YEAR);
                        int m = c.get(Calendar.MONTH);
                        int d = c.get(Calendar.DAY_OF_MONTH);
                        if(year>y){
                            ToastUtils.showToast("时间选择错误");
                            return;
                        }
                        if(year==y && monthOfYear>m){
                            ToastUtils.showToast("时间选择错误");
                            return;
                        }
                        if(y==year && m==monthOfYear && dayOfMonth>d){
                            ToastUtils.showToast("时间选择错误");
                            return;
                        }
                        // The text is the unpadded Chinese form and the tag is padded yyyy-MM-dd,
                        // so month index 2 and day 5 give "3月5日" and "-03-05".
                        String time=year+"年"+(monthOfYear+1)+"月"+dayOfMonth+"日";
                        String time2=year+"-";
                        if(monthOfYear+1<10){
                            time2+="0"+(monthOfYear+1);
                        }else{
                            time2+=""+(monthOfYear+1);
                        }
                        if(dayOfMonth<10){
                            time2+="-0"+(dayOfMonth);
                        }else{
                            time2+="-"+(dayOfMonth);
                        }
                        textView.setText(time);
                        textView.setTag(time2);
                    }
                }, year, month, day);

        datePickerDialog.show();
    }

    public static String formatDateTime(Date startTime) {
        if (startTime == null) {
            return "";
        }
        String stime = getTimeYMDHMS(startTime);

        // c1 is today at midnight, c12 is yesterday at midnight and c13 is tomorrow at midnight.
        // The day of month ±1 relies on Calendar's lenient mode to roll across month ends. Seconds
        // are zeroed, but milliseconds keep their current value.
        Calendar sc = Calendar.getInstance();

        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.YEAR, sc.get(Calendar.YEAR));
        c1.set(Calendar.MONTH, sc.get(Calendar.MONTH));
        c1.set(Calendar.DAY_OF_MONTH, sc.get(Calendar.DAY_OF_MONTH));
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        String curtime = getTimeYMDHMS(c1.getTime());

        Calendar c12 = Calendar.getInstance();
        c12.set(Calendar.YEAR, sc.get(Calendar.YEAR));
        c12.set(Calendar.MONTH, sc.get(Calendar.MONTH));
        c12.set(Calendar.DAY_OF_MONTH, sc.get(Calendar.DAY_OF_MONTH) - 1);
        c12.set(Calendar.HOUR_OF_DAY, 0);
        c12.set(Calendar.MINUTE, 0);
        c12.set(Calendar.SECOND, 0);

        Calendar c13 = Calendar.getInstance();
        c13.set(Calendar.YEAR, sc.get(Calendar.YEAR));
        c13.set(Calendar.MONTH, sc.get(Calendar.MONTH));
        c13.set(Calendar.DAY_OF_MONTH, sc.get(Calendar.DAY_OF_MONTH) + 1);
        c13.set(Calendar.HOUR_OF_DAY, 0);
        c13.set(Calendar.MINUTE, 0);
        c13.set(Calendar.SECOND, 0);

        sc.setTime(startTime);
        // stime matches curtime only when startTime formats to exactly 00:00:00 today. Other times
        // are sorted by the range checks below.
        if (stime.equals(curtime)) {
            return "今天 " + stime.split(" ")[1];
        } else {
            // Between tomorrow's midnight and a day later gives 明天, between today's and tomorrow's
            // midnight gives 今天, and between yesterday's and today's midnight gives 昨天.
            if (sc.after(c13) && sc.getTimeInMillis() - c13.getTimeInMillis() < DAY_IN_MILLIS) {
                return "明天 " + stime.split(" ")[1];
            } else if (sc.before(c13) && sc.after(c1)) {
                return "今天 " + stime.split(" ")[1];
            } else if (sc.before(c1) && sc.after(c12)) {
                return "昨天 " + stime.split(" ")[1];
            } else {
                // Everything after the first '-' is kept, which drops the year and leaves MM-dd
                // HH:mm:ss.
                return stime.substring(stime.indexOf("-") + 1, stime.length());
            }
        }
    }

    /**
     * Same midnight windows as formatDateTime, but on date-only strings. Each label ends with a
     * space and carries no time. Any time today already matches curtime, so it returns 今天 at the
     * first check.
     */
    public static String formatDate(Date startTime) {
        String stime = getTimeYMD(startTime);

        Calendar sc = Calendar.getInstance();

        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.YEAR, sc.get(Calendar.YEAR));
        c1.set(Calendar.MONTH, sc.get(Calendar.MONTH));
        c1.set(Calendar.DAY_OF_MONTH, sc.get(Calendar.DAY_OF_MONTH));
        c1.set(Calendar.HOUR_OF_DAY, 0);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        String curtime = getTimeYMD(c1.getTime());

        Calendar c12 = Calendar.getInstance();
        c12.set(Calendar.YEAR, sc.get(Calendar.YEAR));
        c12.set(Calendar.MONTH, sc.get(Calendar.MONTH));
        c12.set(Calendar.DAY_OF_MONTH, sc.get(Calendar.DAY_OF_MONTH) - 1);
        c12.set(Calendar.HOUR_OF_DAY, 0);
        c12.set(Calendar.MINUTE, 0);
        c12.set(Calendar.SECOND, 0);

        Calendar c13 = Calendar.getInstance();
        c13.set(Calendar.YEAR, sc.get(Calendar.YEAR));
        c13.set(Calendar.MONTH, sc.get(Calendar.MONTH));
        c13.set(Calendar.DAY_OF_MONTH, sc.get(Calendar.DAY_OF_MONTH) + 1);
        c13.set(Calendar.HOUR_OF_DAY, 0);
        c13.set(Calendar.MINUTE, 0);
        c13.set(Calendar.SECOND, 0);

        sc.setTime(startTime);
        if (stime.equals(curtime)) {
            return "今天 ";
        } else {
            if (sc.after(c13) && sc.getTimeInMillis() - c13.getTimeInMillis() < DAY_IN_MILLIS) {
                return "明天 ";
            } else if (sc.before(c13) && sc.after(c1)) {
                return "今天 ";
            } else if (sc.before(c1) && sc.after(c12)) {
                return "昨天 ";
            } else {
                // Drops the year and returns MM-dd.
                return stime.substring(stime.indexOf("-") + 1, stime.length());
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static Date stringToDate(String dateStr) {
        // Appending ":00" means the input must be yyyy-MM-dd HH:mm. A mismatch gives null rather
        // than an exception.
        dateStr = dateStr + ":00";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(dateStr, new ParsePosition(0));
    }

    @SuppressLint("SimpleDateFormat")
    public static Date stringDayToDate(String dateStr) {
        // The input must be yyyy-MM-dd. The time is set to midnight, and a mismatch gives null.
        dateStr = dateStr + " 00:00:00";
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(dateStr, new ParsePosition(0));
    }

    //将String转化为date类型
    @SuppressLint("SimpleDateFormat")
    public static Date stringTimeToDate(String dateStr) {
        //注意format的格式要与日期String的格式相匹配
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The input must already be a full yyyy-MM-dd HH:mm:ss string. Otherwise the result is
        // null.
        return sdf.parse(dateStr, new ParsePosition(0));
    }

    //将String转化为date类型
    @SuppressLint("SimpleDateFormat")
    public static Date stringDayToDate2(String dateStr) {
        // Works like stringToDate, but a null input returns null before ":00" is appended.
        if (dateStr == null) {
            return null;
        }
        dateStr = dateStr + ":00";

        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.parse(dateStr, new ParsePosition(0));
    }

    //根据String型的时间转化为Calendar
    @SuppressLint("SimpleDateFormat")
    public static Calendar getCal(String dateStr) {
        // If parsing fails, dt keeps the current time, so the Calendar holds now instead of the
        // requested day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt = new Date();
        try {
            dt = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar c = Calendar.getInstance();
        c.setTime(dt);
        return c;
    }

    //转化日期格式，将20140905转化为2014-09-05格式
    public static String convertString(String str) {
        // The input needs at least eight characters, or substring throws
        // StringIndexOutOfBoundsException. The characters are not checked as digits.
        return str.substring(0, 4) + "-" + str.substring(4, 6) + "-"
                + str.substring(6, 8);
    }

    @SuppressLint("WrongConstant")
    public static int getAgeByBirth(Date birthDay) {
        try {
            // A birth date after now gives 0, and any exception while reading birthDay is caught
            // and also gives 0.
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            Calendar birthCal = Calendar.getInstance();
            birthCal.setTime(birthDay);
            if (birthCal.after(cal)) {//如果传入的时间，在当前时间的后面，返回0岁
                return 0;
            } else {
                int age = cal.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR);
                // Month times 100 plus day turns each month and day into one comparable number.
                // Today March 5 (205) against a birthday of March 10 (210) is smaller, so the
                // birthday has not come yet and one year is taken off.
                if (cal.get(Calendar.MONTH) * 100 + cal.get(Calendar.DAY_OF_MONTH)
                        < birthCal.get(Calendar.MONTH) * 100 + birthCal.get(Calendar.DAY_OF_MONTH)) {
                    age--;
                }
                return age;
            }
        } catch (Exception e) {//异常后返回0
            return 0;
        }
    }
}
