package com.pellevo.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.constants.Constants;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.view.AudioRecord.LoadingView;
import com.pellevo.hospital.utile.DataSave;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

import backend.StubServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.assertEquals;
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
            if (controller.get().isDestroyed()) continue;  // left by the test itself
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
        return login(launch(), mobile, password);
    }

    /** Logs in through a login screen already shown and returns the screen that follows. */
    protected static Activity login(Activity login, String mobile, String password) throws Exception {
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

    // ------------------------------------------------------------------ helpers the job tests share

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second pass (wall clock and main looper): time enough for an answer the app should not have asked for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        idleUntil("a second", () -> System.currentTimeMillis() > end);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    /** Taps a view of a dialog once its window is drawn (a tap before that would leave ButterKnife's debounce shut). */
    protected static void click(Dialog dialog, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        click(dialog.findViewById(id));
    }

    /** Taps a row of a list that listens to item clicks. */
    protected static void itemClick(AbsListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        idle();
    }

    /** A finger's tap at a point of a view: down, up 50 ms later, then half a second of the main looper (time to confirm it). */
    protected static void touch(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A finger's tap in the middle of a view. */
    protected static void touch(View view) {
        touch(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's tap on a row of a list that listens to touches. */
    protected static void touch(RecyclerView list, View row) {
        touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** One of the main screen's bottom tabs: 0 my consulting room, 1 patients, 2 personal centre. */
    protected static void tab(Activity main, int index) {
        tab(main, R.id.tl_3, index);
    }

    /** A tab of a screen's tab bar. */
    protected static void tab(Activity activity, int bar, int index) {
        click(((ViewGroup) activity.findViewById(bar)).getChildAt(index));
    }

    /** Opens an entry of the personal-centre tab. */
    protected static Activity openFromMe(Activity main, int entry) throws Exception {
        tab(main, 2);
        click(main, entry);
        return next();
    }

    /** A fragment of the activity, or a child fragment of one of them. */
    protected static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return type.cast(c);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The non-empty texts of the shown text views under a view, in layout order (hints left out). */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** Waits until the screen shows no loading cover (its data has come). */
    protected static Activity loaded(Activity activity) {
        idleUntil("the loading cover to go", () -> !loading(activity.getWindow().getDecorView()));
        return activity;
    }

    private static boolean loading(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof LoadingView) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (loading(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Hands a finished screen's result to the screen that started it for a result, which the user is then back on. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        returnTo(parent);
    }

    /** The user is back on the screen after another one on top of it closed. */
    protected static void returnTo(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** The laid-out view of a row of a list, scrolled into view once it is there: a data row after any header (-1 the header). */
    protected static View row(RecyclerView list, int index) {
        IntSupplier at = () -> index + (list.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount() : 0);
        idleUntil("row " + index, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > at.getAsInt());
        list.scrollToPosition(at.getAsInt());
        Supplier<RecyclerView.ViewHolder> holder = () -> list.findViewHolderForAdapterPosition(at.getAsInt());
        idleUntil("row " + index + " to be laid out", () -> holder.get() != null && holder.get().itemView.getHeight() > 0);
        return holder.get().itemView;
    }

    /** The controller of a screen this test started, to move it through its lifecycle as the system does. */
    protected static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) if (controller.get() == activity) return controller;
        throw new AssertionError("not started by the test: " + activity);
    }

    /** Picks a small picture from the gallery: the screen's image button, then the album in its choice dialog. */
    protected static void pickImage(Activity screen, int button) throws Exception {
        click(screen, button);
        click(ShadowDialog.getLatestDialog(), R.id.tvPhoto);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked-" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    /**
     * Holds a chat's record button for some seconds and lets go. The shadowed recorder writes nothing, so the sound
     * goes into its file here; the recorder times the hold by the wall clock, so its start is set back by the seconds
     * held instead of waiting them out.
     */
    protected static void recordVoice(Activity chat, int seconds) throws Exception {
        click(chat, R.id.tv_voice_switch);
        View record = chat.findViewById(R.id.tv_record);
        assertEquals(View.VISIBLE, record.getVisibility());
        press(record, MotionEvent.ACTION_DOWN);
        Files.write(((File) field(chat, "recordFile").get(chat)).toPath(), "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        field(chat, "recordStartTime").setLong(chat, System.currentTimeMillis() - seconds * 1000L - 100);
        press(record, MotionEvent.ACTION_UP);
        click(chat, R.id.tv_voice_switch);
    }

    private static void press(View view, int action) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // declared further up
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** What the push service hands the app's push receiver: 10001 a push payload, 10002 the client id. */
    protected static Intent pushIntent(int action) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return new Intent("com.igexin.sdk.action." + app.getPackageName())
                .setClassName(app, "com.pellevo.hospital.push.PushReceiver").putExtra("action", action);
    }

    /** A push (its JSON payload) as the push service delivers it to the app's receiver. */
    protected static void push(String payload) {
        RuntimeEnvironment.getApplication().sendBroadcast(pushIntent(10001).putExtra("payload", payload.getBytes(StandardCharsets.UTF_8)));
        idle();
    }

    /** A request of another party (another doctor's app) straight to the stand-in; returns its answer, which must be a success. */
    protected JsonObject post(String service, String fields) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/app/app/").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"service\":\"" + service + "\"," + fields + "}").getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject answer = new JsonParser().parse(in).getAsJsonObject();
                assertEquals(answer.toString(), "true", answer.get("succ").getAsString());
                return answer;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens a chat whose first request, the phrase list, reaches a host that drops it; the requests after it reach the stand-in. */
    protected static Activity phrasesLost(Callable<Activity> open) throws Exception {
        String service = Constants.SEARVICE;
        ServerSocket dropping = new ServerSocket(0);
        Thread drop = new Thread(() -> {
            try (ServerSocket s = dropping; Socket phrases = s.accept()) {
                Constants.SEARVICE = service;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        drop.setDaemon(true);
        drop.start();
        Constants.SEARVICE = "http://127.0.0.1:" + dropping.getLocalPort() + "/app";
        return open.call();
    }
}
