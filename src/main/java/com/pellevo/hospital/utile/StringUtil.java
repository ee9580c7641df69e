package com.pellevo.hospital.utile;

import android.content.Context;
import android.content.pm.PackageManager;

import com.common.application.MainApplication;

/**
 * String checks and display helpers.
 */
public class StringUtil {

    /**
     * null becomes "", anything else is returned as is.
     */
    public static String getStringNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * True for null, blank or the text "null".
     */
    public static boolean isStringNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /**
     * 11-digit mainland mobile number starting with 1.
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * Luhn check of a bank card number (digits only).
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d+")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int n = cardId.charAt(i) - '0';
            if (twice) {
                n *= 2;
                if (n > 9) {
                    n -= 9;
                }
            }
            sum += n;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    /**
     * versionName of the app, "" when it cannot be read.
     */
    public static String getVersion() {
        Context context = MainApplication.mainContext;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Opens the dialer with the number filled in (ActivityUtile.callPhone).
     */
    public static void startCallPhone(Context context, String phone) {
        ActivityUtile.callPhone(phone);
    }

    /**
     * Keeps the first start and the last end characters and stars the rest, e.g. ("张三丰", 1, 0)
     * gives "张**".
     */
    public static String getStarName2(String name, int start, int end) {
        if (name == null || name.length() <= start + end) {
            return getStringNull(name);
        }
        StringBuilder sb = new StringBuilder(name.substring(0, start));
        for (int i = start; i < name.length() - end; i++) {
            sb.append('*');
        }
        sb.append(name.substring(name.length() - end));
        return sb.toString();
    }

    /**
     * "1" is 男, anything else 女.
     */
    public static String getSex(String sex) {
        return "1".equals(sex) ? "男" : "女";
    }

    /**
     * Card number shown as stars plus its last 4 digits.
     */
    public static String getStarbankCard(String cardId) {
        if (cardId == null || cardId.length() <= 4) {
            return getStringNull(cardId);
        }
        return "**** **** **** " + cardId.substring(cardId.length() - 4);
    }
}
