package com.pellevo.hospital;

import android.app.Activity;

import com.pellevo.hospital.ui.activity.LoginActivity;
import com.pellevo.hospital.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestBase {

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Activity first = launch();
        assertEquals(LoginActivity.class, first.getClass());
        assertTrue(texts(first).containsAll(Arrays.asList("[请输入手机号]", "[请输入密码]", "登录", "注册账号", "忘记密码？")));
    }

    @Test
    public void demoDoctorLogsInToTheMainTabs() throws Exception {
        Activity main = loginAsDemoDoctor();
        assertEquals(MainActivity.class, main.getClass());
    }
}
