/*
 * Saves an uncaught throwable's message through DataSave and logs it through DLog. It then hands
 * the throwable on to whichever handler was the thread default when getInstance first ran.
 */
package com.common.exception;

import com.pellevo.hospital.utile.DLog;
import com.pellevo.hospital.utile.DataSave;

public class AppException implements Thread.UncaughtExceptionHandler {

    private static AppException appException;
    public static Thread.UncaughtExceptionHandler defaultHandler;

    public static AppException getInstance() {
        if (appException == null) {
            appException = new AppException();
            // This is read only on the first call, so it keeps the default handler that was in
            // place before any later replacement.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        return appException;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        String s = e.getMessage() + "-错误-" + e.getLocalizedMessage();
        DataSave.saveObjToData(s, DataSave.EXCEPTION);
        DLog.e("错误", s);
        defaultHandler.uncaughtException(t, e);
    }

}
