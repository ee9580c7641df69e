package com.pellevo.hospital;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.constants.Constants;

import org.junit.Test;

/**
 * The app's start (README): runs the app under Robolectric from its launcher intent against the
 * backend stand-in and prints what the first screen shows. Its name does not end in Test, so the
 * plain test run skips it; `mvn -B -q test -Dtest=AppStart` runs it.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity first = launch();
        System.out.println("Backend stand-in: " + Constants.SEARVICE);
        System.out.println("Screen: " + first.getClass().getSimpleName());
        print(first.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof EditText) {
            System.out.println("  field:  " + ((EditText) view).getHint());
        } else if (view instanceof Button || (view instanceof TextView && view.isClickable())) {
            System.out.println("  button: " + ((TextView) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text:   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
