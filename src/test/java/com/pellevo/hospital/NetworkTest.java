package com.pellevo.hospital;

import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.net.manage.LoginDataManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The network core: a login sent through the app's LoginDataManager reaches onBack with the stand-in's answer. */
public class NetworkTest extends AppTestBase {

    @Test
    public void loginAnswersReachOnBackAsSuccessOrTheServersRefusal() {
        Object[] ok = sendLogin(DEMO_MOBILE, DEMO_PASSWORD);
        assertEquals(300, ok[0]);
        SysDocVo doc = (SysDocVo) ok[1];
        assertEquals(1, doc.getSysDocId());
        assertEquals("王建国", doc.getDocName());
        assertEquals("1", doc.isCertify);
        assertEquals("", ok[2]);

        Object[] refused = sendLogin(DEMO_MOBILE, "654321");
        assertEquals(301, refused[0]);
        assertNull(refused[1]);
        assertEquals("密码错误，请重新输入", refused[2]);
        assertEquals("1", refused[3]);
    }

    @Test
    public void noAnswerFromTheServerIsANetworkFailure() {
        server.stop();
        Object[] failed = sendLogin(DEMO_MOBILE, DEMO_PASSWORD);
        assertEquals(201, failed[0]);
        assertNull(failed[1]);
        assertEquals("", failed[2]);
    }

    private static Object[] sendLogin(String mobile, String password) {
        Object[][] got = new Object[1][];
        LoginDataManager manager = new LoginDataManager((what, obj, msg, code) -> got[0] = new Object[]{what, obj, msg, code});
        manager.setData(mobile, password);
        manager.request();
        idleUntil("the login answer", () -> got[0] != null);
        return got[0];
    }
}
