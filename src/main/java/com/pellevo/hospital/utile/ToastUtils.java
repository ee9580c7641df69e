package com.pellevo.hospital.utile;

import android.text.TextUtils;
import android.widget.Toast;

import com.common.application.MainApplication;

/**
 * Short toasts from anywhere, static code included. Uses the application context and reuses one
 * Toast, so a new text replaces the one showing. Null or empty text shows nothing.
 */
public class ToastUtils {
    private static Toast mToast;

    public static void showToast(String text) {
        if (TextUtils.isEmpty(text) || MainApplication.mainContext == null) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(MainApplication.mainContext, text, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(text);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void showToast(int resId) {
        if (MainApplication.mainContext == null) {
            return;
        }
        showToast(MainApplication.mainContext.getString(resId));
    }
}
