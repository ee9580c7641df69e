package com.pellevo.hospital;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.constants.Constants;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.utile.DataSave;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import backend.StubServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in on 127.0.0.1, started afresh for
 * each test, with the app's server setting pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DEMO_MOBILE = "13800138000";
    protected static final String DEMO_PASSWORD = "123456";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        serve(StubServer.start(0));
        // ButterKnife's click debounce is re-enabled by a post to the view; a tap on a view that was
        // never attached leaves it off for the rest of the sandbox.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Activities started by this test, destroyed after it so none stays on the shared event bus. */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @After
    public void stopServer() throws Exception {
        for (ActivityController<? extends Activity> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        started.clear();
        server.stop();
        // DataSave keeps the preferences of the application it saw first; the next test's
        // application, created before its @Before, must read its own.
        Field shared = DataSave.class.getDeclaredField("shared");
        shared.setAccessible(true);
        shared.set(null, null);
    }

    private void serve(StubServer started) {
        server = started;
        Constants.SEARVICE = "http://127.0.0.1:" + server.getPort() + "/app";
        Constants.SEARVICE_API = "http://127.0.0.1:" + server.getPort() + "/api";
    }

    /** Restarts the stand-in on a copy of its seed changed by the edit, with the app pointed at it. */
    protected void reseed(Consumer<JsonObject> edit) throws IOException {
        JsonObject seed;
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(in).getAsJsonObject();
        }
        edit.accept(seed);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        serve(StubServer.start(0, file));
    }

    /** Lets the main looper run until the condition holds, failing after thirty seconds. */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's start: the launcher intent of the package, as the host starts it. */
    protected static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        return controller.setup().get();
    }

    /** Waits for the app to start an activity (the app starts most through its application context) and starts it. */
    protected static Activity next() throws Exception {
        Intent[] intent = new Intent[1];
        idleUntil("an activity to start", () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(intent[0]);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs in from the app's start through the login screen and returns the screen that follows. */
    protected static Activity login(String mobile, String password) throws Exception {
        Activity login = launch();
        type(login, R.id.login_name_et, mobile);
        type(login, R.id.login_password_et, password);
        click(login, R.id.bt_login);
        return next();
    }

    /** The certified doctor of the stand-in's seed. */
    protected static Activity loginAsDemoDoctor() throws Exception {
        return login(DEMO_MOBILE, DEMO_PASSWORD);
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown views of an activity, in layout order. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() == null ? "" : "[" + tv.getHint() + "]";
            if (!text.isEmpty()) out.add(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
