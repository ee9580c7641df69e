package com.pellevo.hospital;

import android.app.Activity;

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
        for (String text : texts(first)) System.out.println("  " + text);
    }
}
