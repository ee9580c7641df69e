/*
 * Robolectric tests that drive the doctor app through its notice screens, its settings screens and
 * its push handling, and that also run the push library's HTTP and delayed tasks directly. Each
 * test reaches a screen the way a user would: it logs in, opens the personal-centre tab, then
 * clicks entries, and each entry opens the next activity. The mainActivity field holds the
 * logged-in main screen, so later screens in the same test open from it. Loads are asynchronous,
 * so most checks poll with idleUntil instead of asserting at once. Several tests change shared
 * state, such as Constants.SEARVICE, DataSave values, seeded server data and the running server.
 */
package com.pellevo.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.common.application.MainApplication;
import com.common.constants.Constants;
import com.google.gson.JsonObject;
import com.hztywl.ddysys.R;
import com.igexin.base.core.dispatch.TaskDispatcher;
import com.igexin.push.http.HttpTask;
import com.igexin.push.http.RequestData;
import com.igexin.push.task.DelayedTask;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.push.PushActiivty;
import com.pellevo.hospital.ui.activity.LoginActivity;
import com.pellevo.hospital.ui.fragment.ConsultingFragment;
import com.pellevo.hospital.utile.DataSave;
import com.suke.widget.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-62: notices, settings, push (jobs.md 2.J, 2.K, 2.L). */
public class NoticeSettingsPushJobsTest extends AppTestBase {

    /**
     * Rows are found by their shown text, so these strings must match the seeded data exactly.
     * ADVISORY_CHAT opens a chat, while ADVISORY_EXPLAINED opens an explanation dialog instead.
     */
    private static final String ADVISORY_CHAT = "患者李娜向您发起了咨询，请及时回复";
    private static final String ADVISORY_EXPLAINED = "您抢的咨询在抢单后10分钟内没有回复，已被系统收回";
    private static final String OWN_PHRASE = "请把最近一周的血压记录发给我。";
    /**
     * idleLoaded waits for this phrase to know that the phrase list has loaded. It is also the row
     * that refuses editing.
     */
    private static final String SYSTEM_PHRASE = "请按时服药，如有不适请及时就医。";

    /** The doctor uses a touch screen: windows open in touch mode (lists then follow setSelection). */
    @Before
    public void touchScreen() {
        // This runs before every test, so every activity started later in the test opens in touch
        // mode.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void job47ConsultationNoticesOpenTheirChatAndClear() throws Exception {
        // JUnit makes a new instance for each test, so mainActivity is null here and fromMe logs
        // in first.
        Activity notices = fromMe(R.id.tvAdvisoryNotice);
        idleUntil("the notices", () -> texts(notices).containsAll(Arrays.asList("咨询通知", ADVISORY_CHAT, ADVISORY_EXPLAINED)));
        // tapRow sends a touch rather than a click, because this list reacts to touches.
        tapRow(notices, R.id.rl_advisory, ADVISORY_CHAT);
        Activity chat = next();
        assertEquals(ChatActivity.class, chat.getClass());
        idleUntil("the consultation's question", () -> texts(chat).contains("空腹血糖7.8，二甲双胍需要加量吗？"));
        // clearList confirms the dialog and waits until the adapter is empty, so the toast is
        // already set when it is read.
        clearList(notices);
        assertEquals("已清空", lastToast());
        // The screen is reopened from the same main activity, so the cleared notice must also stay
        // gone after a fresh load, not just in the old adapter.
        assertFalse(texts(loaded(fromMe(R.id.tvAdvisoryNotice))).contains(ADVISORY_CHAT));
    }

    @Test
    public void job48IncomeNoticesClear() throws Exception {
        Activity notices = fromMe(R.id.tvIncomeNotice);
        idleUntil("the notices", () -> texts(notices).containsAll(Arrays.asList("收入通知", "您回复了患者张伟的咨询，收入30元", "您申请的提现100元已到账")));
        clearList(notices);
        assertFalse(texts(loaded(fromMe(R.id.tvIncomeNotice))).contains("您申请的提现100元已到账"));
    }

    @Test
    public void job49UserNotificationsOpen() throws Exception {
        Activity screen = fromMe(R.id.tvUserNotification);
        idleUntil("the notices", () -> texts(screen).containsAll(Arrays.asList("用户通知", "患者孙丽关注了您", "患者黄磊关注了您")));
        assertFalse(texts(screen).contains("暂无通知"));
        // With none left, the screen says so.
        post("ddyy.sys.notice.delete", "\"advDocId\":\"1\",\"noticeType\":\"4\"");
        Activity again = fromMe(R.id.tvUserNotification);
        idleUntil("the empty list", () -> texts(again).contains("暂无通知"));
        assertFalse(texts(again).contains("患者孙丽关注了您"));
    }

    @Test
    public void job50NoticeCountFollowsTheNotices() throws Exception {
        Activity main = me();
        // The count covers all notices. Six means the two income notices plus four others, so
        // clearing the income list below leaves 6 − 2 = 4.
        idleUntil("the count", () -> texts(main).contains("消息通知（6条）"));
        Activity notices = fromMe(R.id.tvIncomeNotice);
        idleUntil("the notices", () -> notices.<RecyclerView>findViewById(R.id.rl_instructins).getAdapter().getItemCount() == 2);
        clearList(notices);
        // The count is expected to refresh on resume. Without the pause and resume, the main
        // screen would still show the old figure.
        controller(main).pause().resume();
        idleUntil("the new count", () -> texts(main).contains("消息通知（4条）"));
    }

    @Test
    public void job51ReminderSwitchesAreKeptAndNewMessageOffTurnsAllOff() throws Exception {
        Activity reminder = fromSetUp(R.id.message_reminder);
        // The order is new message, voice, then vibration, as built by switches().
        assertEquals(Arrays.asList(true, true, true), switches(reminder));
        touch(reminder.findViewById(R.id.sb_messagerminder));
        assertEquals(Arrays.asList(false, false, false), switches(reminder));
        reminder.finish();
        // The reopened screen reads the stored values, so this checks that the switches were saved
        // and not just drawn.
        assertEquals(Arrays.asList(false, false, false), switches(fromSetUp(R.id.message_reminder)));
    }

    @Test
    public void job52QuietHoursChosenWithThePicker() throws Exception {
        Activity reminder = fromSetUp(R.id.message_reminder);
        // Hours are shown without zero padding, for example "7:00".
        assertEquals("7:00", text(reminder, R.id.tv_starttime));
        click(reminder, R.id.rl_settime);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("免打扰时间", ((TextView) picker.findViewById(R.id.tv_picker_title)).getText().toString());
        assertEquals(7, ((NumberPicker) picker.findViewById(R.id.np_start)).getValue());
        assertEquals(21, ((NumberPicker) picker.findViewById(R.id.np_end)).getValue());
        ((NumberPicker) picker.findViewById(R.id.np_start)).setValue(22);
        ((NumberPicker) picker.findViewById(R.id.np_end)).setValue(6);
        picker.findViewById(R.id.tv_picker_confirm).performClick();
        assertFalse(picker.isShowing());
        assertEquals(Arrays.asList("22:00", "6:00"), Arrays.asList(text(reminder, R.id.tv_starttime), text(reminder, R.id.tv_endtime)));
        Activity again = fromSetUp(R.id.message_reminder);
        assertEquals(Arrays.asList("22:00", "6:00"), Arrays.asList(text(again, R.id.tv_starttime), text(again, R.id.tv_endtime)));
    }

    @Test
    public void job53CommonPhrasesAddEditDelete() throws Exception {
        Activity phrases = phrases();
        click(phrases, R.id.bar_btn_iv);
        // The same dialog serves both add and edit, and only its title shows which one is open.
        assertEquals("新增常用语", phraseDialog("请注意休息，清淡饮食。", R.id.grouping_dialog_confirm_tv));
        idleUntil("the added phrase", () -> texts(phrases).contains("请注意休息，清淡饮食。"));
        assertEquals("常用语添加成功", lastToast());
        clickRow(phrases, R.id.rl_commonlanguage, OWN_PHRASE);
        assertEquals("编辑常用语", phraseDialog("请把最近两周的血压记录发给我。", R.id.grouping_dialog_confirm_tv));
        idleUntil("the edited phrase", () -> texts(phrases).contains("请把最近两周的血压记录发给我。"));
        assertEquals("常用语修改成功", lastToast());
        clickRow(phrases, R.id.rl_commonlanguage, "请把最近两周的血压记录发给我。");
        // On the edit dialog, the button with the cancel id deletes the phrase, as the toast
        // awaited next shows.
        phraseDialog(null, R.id.grouping_dialog_cancel_tv);
        idleUntil("the deleted phrase gone", () -> "常用语删除成功".equals(lastToast()));
        assertFalse(texts(phrases).contains("请把最近两周的血压记录发给我。"));
        // The phrase screen is reopened to prove that the add and the delete were saved, not only
        // shown.
        List<String> reopened = texts(idleLoaded(phrases()));
        assertTrue(reopened.contains("请注意休息，清淡饮食。") && !reopened.contains("请把最近两周的血压记录发给我。"));
    }

    @Test
    public void job54FeedbackIsSent() throws Exception {
        Activity feedback = fromSetUp(R.id.rl_feeback);
        type(feedback, R.id.et_feedback, "希望增加夜间模式");
        click(feedback, R.id.commit_btn);
        idleUntil("the answer", () -> "提交成功".equals(lastToast()));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void job55FunctionIntroductionShowsATextPerTitle() throws Exception {
        Activity intro = fromSetUp(R.id.rl_functional);
        List<String> shown = texts(intro);
        assertTrue(shown.containsAll(Arrays.asList("功能介绍", "我的诊室", "患者管理", "群发消息")));
        // The list is joined into one string so that a phrase inside a longer description matches
        // as a substring.
        assertTrue(shown.toString().contains("“最新消息”显示患者发来的消息"));
    }

    @Test
    public void job56ClearCacheRemovesWhatItNames() throws Exception {
        loginAsDemoDoctor();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // file() makes each parent folder and writes one byte, so every path exists before the
        // clearing calls.
        File cached = file(new File(app.getCacheDir(), "http/page.html"));
        File webDb = file(app.getDatabasePath("webview.db"));
        File keptDb = file(app.getDatabasePath("other.db"));
        File image = file(new File(app.getCacheDir(), "ddysys_images/a.jpg"));
        File publicImage = file(new File(Environment.getExternalStorageDirectory(), "ddysys_zms_images/b.jpg"));
        File voice = file(new File(Environment.getExternalStorageDirectory(), "ddysys_zms_chat_audios/c.amr"));
        File other = file(new File(Environment.getExternalStorageDirectory(), "other/d.txt"));
        // deleteFile must remove the image and voice folders in both the cache and external
        // storage. It must keep unrelated external files and the HTTP cache.
        app.deleteFile();
        assertFalse(publicImage.exists() || voice.exists() || image.exists());
        assertTrue(other.exists() && cached.exists());
        // clearCache removes the HTTP cache and the WebView database but keeps other databases.
        app.clearCache();
        assertFalse(cached.exists() || webDb.exists());
        assertTrue(keptDb.exists());
    }

    @Test
    public void job57CutNetCyclesTheServerAndShowsIt() {
        // This is the expected order of servers. Starting from OUT_SEARVICE, each cutNet moves one
        // step: TEST, FULEI, SHOW, then back to OUT. The static Constants therefore end where they
        // began.
        String[][] cycle = {{Constants.TEST_SEARVICE, Constants.TEST_SEARVICE_API}, {Constants.FULEI_SERVICE, Constants.FULEI_SERVICE_API},
                {Constants.SHOW_SERVICE, Constants.SHOW_SERVICE_API}, {Constants.OUT_SEARVICE, Constants.OUT_SEARVICE_API}};
        Constants.SEARVICE = Constants.OUT_SEARVICE;
        for (String[] server : cycle) {
            Constants.cutNet();
            assertEquals(Arrays.asList(server), Arrays.asList(Constants.SEARVICE, Constants.SEARVICE_API));
            // The toast names the server just switched to.
            assertEquals(server[0], lastToast());
        }
    }

    @Test
    public void job58UpgradeCheckFindsNoNewVersion() throws Exception {
        Activity setUp = setUp();
        assertTrue(texts(setUp).contains("版本检测(当前版本1.0)"));
        click(setUp, R.id.rl_testing);
        assertEquals("已是最新版本", lastToast());
    }

    @Test
    public void job59PushClientIdIsStoredAndLogoutClearsIt() throws Exception {
        Activity setUp = setUp();
        // The client id arrives later from the push client. The test waits until the stored value
        // is 32 lowercase hex characters.
        idleUntil("the push id stored", () -> storedPushId().matches("[0-9a-f]{32}"));
        logout(setUp);
        assertEquals("", storedPushId());
    }

    @Test
    public void job60PushShowsANotification() throws Exception {
        me();
        // The notification id equals the consultId number, so consultation "3" is read back as
        // notification 3.
        push("A1", "3", "张伟");
        Notification shown = notification(3);
        assertEquals("患者张伟回复了您", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("张伟", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void job61NotificationOpensItsChat() throws Exception {
        me();
        push("A1", "3", "张伟");
        // A later push for another consultation leaves the first notification opening its own.
        push("A1", "2", "李娜");
        // getSavedIntent takes the Intent out of the PendingIntent, so the tap can be replayed as
        // a plain start.
        Activity trampoline = start(shadowOf(notification(3).contentIntent).getSavedIntent());
        // The trampoline activity forwards to the chat and finishes itself.
        assertTrue(trampoline instanceof PushActiivty && trampoline.isFinishing());
        Activity chat = next();
        assertEquals(ChatActivity.class, chat.getClass());
        idleUntil("the consultation", () -> texts(chat).containsAll(Arrays.asList("张伟", "吃了降压药后早上起来有点头晕，正常吗？")));
        // Consultation 2's question must not appear. This proves that the later push for
        // consultation 2 did not overwrite notification 3's intent.
        assertFalse(texts(chat).contains("空腹血糖7.8，二甲双胍需要加量吗？"));
    }

    @Test
    public void notificationOfTheOpenChatReloadsItWithinTheApp() throws Exception {  // job 61
        me();
        push("A1", "3", "张伟");
        Intent tap = shadowOf(notification(3).contentIntent).getSavedIntent();
        start(tap);
        Activity chat = next();
        idleUntil("the consultation", () -> texts(chat).contains("吃了降压药后早上起来有点头晕，正常吗？"));
        // With the chat for this consultation already open, the same tap must send a reload
        // broadcast instead of starting another activity.
        start(tap);  // tapped again while its chat is open
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent reload = sent.get(sent.size() - 1);
        assertEquals("com.example.broadcasttest.MY_BROADCAST", reload.getAction());
        // The broadcast is limited to this app's package.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), reload.getPackage());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void job62PushSdkTasksRun() throws Exception {
        // The file is fetched from the local test HTTP server on its chosen port.
        String url = "http://127.0.0.1:" + server.getPort() + "/files/avatar-doctor.png";
        RequestData data = new RequestData();
        data.url = url;
        TaskDispatcher.getInstance().add(new HttpTask(data));
        // process() runs the queued task on this thread, so the results in data can be checked
        // right after.
        TaskDispatcher.getInstance().process();
        assertNull(data.error);
        // The bytes the task received must equal a direct download of the same URL.
        assertArrayEquals(download(url), data.response);

        CountDownLatch ran = new CountDownLatch(1);
        long[] ranAt = new long[1];
        long start = System.nanoTime();
        // The task is only constructed, never scheduled by hand. The test relies on construction
        // to schedule it.
        new DelayedTask(300) {
            @Override
            protected void execute() {
                ranAt[0] = System.nanoTime();
                ran.countDown();
            }
        };
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The task must run no earlier than 300 ms after it was created.
        assertTrue(ranAt[0] - start >= TimeUnit.MILLISECONDS.toNanos(300));
    }

    // ------------------------------------------------------------------ rules, branches, errors

    @Test
    public void noticeRulesExplanationAndClearingAnEmptyList() throws Exception {
        String later = "您抢的咨询（赵敏）在抢单后10分钟内没有回复，已被系统收回";
        // This adds a second notice of type 2, the recalled-consultation kind, whose time is four
        // days back. A tap on that type shows an explanation dialog, not a chat.
        reseed(seed -> {
            JsonObject notice = new JsonObject();
            notice.addProperty("noticeId", 7);
            notice.addProperty("advDocId", 1);
            notice.addProperty("noticeType", "2");
            notice.addProperty("noticeContent", later);
            notice.addProperty("createTime", "now-4d");
            seed.getAsJsonArray("notices").add(notice);
        });
        Activity notices = fromMe(R.id.tvAdvisoryNotice);
        idleUntil("the notices", () -> texts(notices).containsAll(Arrays.asList(ADVISORY_EXPLAINED, later)));
        tapRow(notices, R.id.rl_advisory, ADVISORY_EXPLAINED);
        Dialog explanation = ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        assertEquals(ADVISORY_EXPLAINED, ((TextView) explanation.findViewById(R.id.tv_content)).getText().toString());
        // No activity starts for this notice type.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        explanation.findViewById(R.id.bt_submit_audit).performClick();
        // Another such notice shows its own text, not the first one's.
        tapRow(notices, R.id.rl_advisory, later);
        // The same Dialog object is shown again, so its text must be replaced and not left from
        // the first tap.
        assertTrue(explanation.isShowing());
        assertEquals(later, ((TextView) explanation.findViewById(R.id.tv_content)).getText().toString());
        explanation.findViewById(R.id.bt_submit_audit).performClick();
        // clearList leaves the list empty, which sets up the empty-list case below.
        clearList(notices);
        // 清空 on an empty list opens no confirmation.
        click(notices, R.id.bar_btn_tv);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reminderRulesSoundAndVibrationStayOffAndThePickerRowToggles() throws Exception {
        Activity reminder = fromSetUp(R.id.message_reminder);
        // Turning vibration off affects only that switch.
        touch(reminder.findViewById(R.id.sb_vibration));
        assertEquals(Arrays.asList(true, true, false), switches(reminder));
        touch(reminder.findViewById(R.id.sb_messagerminder));
        // Turning new message off and back on turns only that switch on again. Voice and vibration
        // stay off, as the next assertion shows.
        touch(reminder.findViewById(R.id.sb_messagerminder));
        assertEquals(Arrays.asList(true, false, false), switches(reminder));
        assertEquals(Arrays.asList(true, false, false), switches(fromSetUp(R.id.message_reminder)));
        // A second click on the same row hides the picker it opened.
        click(reminder, R.id.rl_settime);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(reminder, R.id.rl_settime);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void phraseRulesSystemPhraseIsNotEditableAndBlankIsRefused() throws Exception {
        Activity phrases = phrases();
        // The current dialog is kept so that identity comparison can later prove no new dialog
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        clickRow(phrases, R.id.rl_commonlanguage, SYSTEM_PHRASE);
        assertEquals("系统常用语不允许修改", lastToast());
        assertTrue(ShadowDialog.getLatestDialog() == before);
        click(phrases, R.id.bar_btn_iv);
        Dialog add = ShadowDialog.getLatestDialog();
        // Text made only of spaces is refused, and the add dialog stays open.
        phraseDialog("   ", R.id.grouping_dialog_confirm_tv);
        assertEquals("请输入常用语内容", lastToast());
        assertTrue(add.isShowing());
    }

    @Test
    public void feedbackRulesEmptyIsRefusedAndTheServersReasonIsShown() throws Exception {
        Activity feedback = fromSetUp(R.id.rl_feeback);
        Dialog before = ShadowDialog.getLatestDialog();
        click(feedback, R.id.commit_btn);
        assertEquals("建议内容不能为空", lastToast());
        // Checked mistake: empty feedback is refused on the screen, nothing is sent (no waiting dialog).
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertFalse(feedback.isFinishing());
        // Blank text passes the screen's check; the server refuses it and its reason is shown.
        int toasts = ShadowToast.shownToastCount();
        type(feedback, R.id.et_feedback, "   ");
        click(feedback, R.id.commit_btn);
        idleUntil("the refusal", () -> ShadowToast.shownToastCount() > toasts && "建议内容不能为空".equals(lastToast()));
        assertFalse(feedback.isFinishing());
    }

    @Test
    public void cutNetLeavesAnUnknownServerAlone() {
        // The value SEARVICE holds at the start of the test is expected to be outside the cycle.
        // cutNet should then change nothing and show no toast.
        String standIn = Constants.SEARVICE;
        Constants.cutNet();
        assertEquals(standIn, Constants.SEARVICE);
        assertNull(lastToast());
    }

    @Test
    public void pushRegistrationRulesNoIdOrNoUserSendsNothing() throws Exception {
        Activity setUp = setUp();
        idleUntil("the push id stored", () -> !storedPushId().isEmpty());
        String pushId = storedPushId();
        // A push broadcast with an empty client id must not overwrite the stored id.
        clientId("");
        settle();
        assertEquals(pushId, storedPushId());
        logout(setUp);
        // After logout there is no user, so a new client id is not sent and the stored id stays
        // empty.
        clientId("0123456789abcdef0123456789abcdef");
        settle();
        assertEquals("", storedPushId());
    }

    @Test
    public void pushRulesSwitchesQuietHoursOpenChatAndOpenList() throws Exception {
        Activity main = loginAsDemoDoctor();
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Checked mistake: with new-message reminders off a push shows nothing.
        DataSave.saveData(DataSave.GET_NEWMESSAGE, "flase");
        push("A1", "3", "张伟");
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        DataSave.saveData(DataSave.GET_NEWMESSAGE, "true");
        // A push naming no consultation is dropped.
        push("A1", "", "张伟");
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // Sound and vibration follow their switches, and neither sounds in the quiet hours.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        DataSave.saveData(DataSave.TIME_FREE_START, (hour + 2) % 24 + ":00");
        DataSave.saveData(DataSave.TIME_FREE_END, (hour + 3) % 24 + ":00");
        push("A1", "3", "张伟");
        // Outside quiet hours, with sound and vibration both on, the notification gets both
        // defaults.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, notification(3).defaults);
        DataSave.saveData(DataSave.GET_VIOCE, "flase");
        // A different consultId gives a separate notification that can be read on its own.
        push("A1", "4", "赵敏");
        assertEquals(Notification.DEFAULT_VIBRATE, notification(4).defaults);
        // Now the window starts at the current hour, so the time is inside it. At hour 23 it is
        // 23:00 to 0:00, and the notification gets no defaults.
        DataSave.saveData(DataSave.TIME_FREE_START, hour + ":00");
        DataSave.saveData(DataSave.TIME_FREE_END, (hour + 1) % 24 + ":00");
        push("A1", "2", "李娜");
        assertEquals(0, notification(2).defaults);
        // Clearing here means the later isEmpty checks see only notifications from the list and
        // chat steps.
        nm.cancelAll();

        // An A2 push while the consultation list is open reloads the list instead of notifying.
        ConsultingFragment list = fragment(main, ConsultingFragment.class);
        idleUntil("my consultations", () -> texts(list.getView()).contains("空腹血糖7.8，二甲双胍需要加量吗？"));
        // Consultation 1 is grabbed through the API so that the A2 push has a new entry for the
        // list to load.
        post("ddyy.adv.consult.grab", "\"advDocId\":1,\"consultId\":1");
        push("A2", "1", "陈刚");
        idleUntil("the grabbed consultation listed", () -> texts(list.getView()).contains("最近经常头晕心慌，量血压150/95，需要吃药吗？"));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // An A1 push for the open chat reloads that chat instead of notifying.
        ListView consultations = list.getView().findViewById(R.id.lv_consult);
        for (int i = 0; i < consultations.getChildCount(); i++) {
            if (texts(consultations.getChildAt(i)).contains("空腹血糖7.8，二甲双胍需要加量吗？")) {
                // The position of a child is the first visible position plus its child index.
                consultations.performItemClick(consultations.getChildAt(i), consultations.getFirstVisiblePosition() + i, 0);
            }
        }
        Activity chat = next();
        idleUntil("the chat", () -> texts(chat).contains("空腹血糖7.8，二甲双胍需要加量吗？"));
        // A reply is added to consultation 2, which is the open chat. The matching A1 push should
        // make the chat load and show it.
        post("ddyy.adv.consult.reply.add", "\"advDocId\":1,\"consultId\":2,\"replyContent\":\"可以先加到每天两次。\"");
        push("A1", "2", "李娜");
        idleUntil("the reloaded chat", () -> texts(chat).contains("可以先加到每天两次。"));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void notificationAfterLogoutOpensNothing() throws Exception {
        Activity setUp = setUp();
        push("A1", "3", "张伟");
        Intent tapped = shadowOf(notification(3).contentIntent).getSavedIntent();
        logout(setUp);
        // After logout the trampoline finishes without forwarding anywhere.
        Activity trampoline = start(tapped);
        assertTrue(trampoline.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pushTaskRulesFailuresAndCancelledOrLateDelays() throws Exception {
        RequestData missing = new RequestData();
        missing.url = "http://127.0.0.1:" + server.getPort() + "/files/none.png";
        TaskDispatcher.getInstance().add(new HttpTask(missing));
        try {
            // process() throws after it records the failure, so the exception is caught and the
            // recorded error is checked instead.
            TaskDispatcher.getInstance().process();
        } catch (Exception expected) {
            // the task hands the failure on after reporting it
        }
        assertEquals("Http response code is : 404", missing.error.getMessage());
        assertNull(missing.response);

        CountDownLatch cancelled = new CountDownLatch(1), late = new CountDownLatch(1);
        DelayedTask task = new DelayedTask(200) {
            @Override
            protected void execute() {
                cancelled.countDown();
            }
        };
        // Cancelling right after creation must stop the task before its 200 ms delay ends.
        task.cancel();
        // A start time long past makes the delay (30 s) already over.
        new DelayedTask(System.currentTimeMillis() - 60000, 30000) {
            @Override
            protected void execute() {
                late.countDown();
            }
        };
        assertTrue(late.await(5, TimeUnit.SECONDS));
        // The wait of 600 ms is well past the 200 ms delay, so a cancelled task that still ran
        // would fail here.
        assertFalse(cancelled.await(600, TimeUnit.MILLISECONDS));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and opens the personal centre tab. */
    private Activity me() throws Exception {
        // Tab 2 is the personal centre. The main activity is kept in the field for fromMe.
        mainActivity = loginAsDemoDoctor();
        tab(mainActivity, 2);
        return mainActivity;
    }

    /**
     * This is fresh for each test instance. It holds the logged-in main screen that fromMe clicks
     * entries on.
     */
    private Activity mainActivity;

    private Activity fromMe(int entry) throws Exception {
        // Later calls in the same test reuse the logged-in screen instead of logging in again.
        if (mainActivity == null) mainActivity = me();
        click(mainActivity, entry);
        return next();
    }

    private Activity setUp() throws Exception {
        return fromMe(R.id.tvSetUp);
    }

    private Activity fromSetUp(int row) throws Exception {
        Activity setUp = setUp();
        click(setUp, row);
        return next();
    }

    private Activity phrases() throws Exception {
        // Opening the phrase screen always waits for its data, so callers can look up rows at
        // once.
        return idleLoaded(fromSetUp(R.id.rl_commonlanguage));
    }

    private Activity idleLoaded(Activity phrases) {
        idleUntil("the phrases", () -> texts(phrases).contains(SYSTEM_PHRASE));
        return phrases;
    }

    private static List<Boolean> switches(Activity reminder) {
        // The order is new message, voice, then vibration, the order that tests compare against.
        return Arrays.asList(((SwitchButton) reminder.findViewById(R.id.sb_messagerminder)).isChecked(),
                ((SwitchButton) reminder.findViewById(R.id.sb_voice)).isChecked(),
                ((SwitchButton) reminder.findViewById(R.id.sb_vibration)).isChecked());
    }

    /** The row of a list showing the text. */
    private static View rowShowing(Activity activity, int list, String text) {
        RecyclerView rv = activity.findViewById(list);
        // Pending work is run first so that the adapter holds the loaded rows before they are
        // counted.
        idle();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (texts(row(rv, i)).contains(text)) return row(rv, i);
        }
        // The error lists every text on the screen, which shows what was there instead.
        throw new AssertionError("no row " + text + " in " + texts(activity));
    }

    /** Taps a row of a list that listens to touches. */
    private static void tapRow(Activity activity, int list, String text) {
        touch((RecyclerView) activity.findViewById(list), rowShowing(activity, list, text));
    }

    /** Clicks a row of a list that listens to clicks. */
    private static void clickRow(Activity activity, int list, String text) {
        rowShowing(activity, list, text).performClick();
        // A click may start a dialog or a request, so pending work is run before the caller
        // checks.
        idle();
    }

    /** 清空, confirmed, until the list is empty. */
    private static void clearList(Activity notices) {
        click(notices, R.id.bar_btn_tv);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation must ask before clearing. The next click confirms it.
        assertEquals("确定是否清空", ((TextView) confirm.findViewById(R.id.tv_normal_message)).getText().toString());
        confirm.findViewById(R.id.tv_normal_confirm).performClick();
        // The consultation notice screen uses its own list id, and the other notice screens use
        // rl_instructins.
        idleUntil("the emptied list", () -> notices.<RecyclerView>findViewById(notices instanceof com.pellevo.hospital.ui.activity.AdvisoryNoticeActivity
                ? R.id.rl_advisory : R.id.rl_instructins).getAdapter().getItemCount() == 0);
    }

    /** Fills the common-phrase dialog (text null: as it is) and presses one of its buttons; returns its title. */
    private static String phraseDialog(String text, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (text != null) ((TextView) dialog.findViewById(R.id.et_context)).setText(text);
        // The title is read before the button is pressed, because the press may close the dialog.
        String title = ((TextView) dialog.findViewById(R.id.textView2)).getText().toString();
        dialog.findViewById(button).performClick();
        idle();
        return title;
    }

    private void logout(Activity setUp) throws Exception {
        click(setUp, R.id.login_exit);
        // Logout needs the confirmation dialog. The test then expects the login screen and a
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_normal_confirm).performClick();
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("确定退出登录吗？", lastToast());
    }

    /** A push as the push service delivers it. */
    private static void push(String type, String consultId, String name) {
        // The JSON holds the alert line plus consultId, pushType and replyName params. The values
        // are not escaped, so names must not contain quotes.
        push("{\"alert\":\"患者" + name + "回复了您\",\"params\":{\"consultId\":\"" + consultId
                + "\",\"pushType\":\"" + type + "\",\"replyName\":\"" + name + "\"}}");
    }

    private static void clientId(String id) {
        // This sends a push broadcast that carries the client id, then runs pending work so the
        // app can act on it.
        RuntimeEnvironment.getApplication().sendBroadcast(pushIntent(10002).putExtra("clientid", id));
        idle();
    }

    private static Notification notification(int id) {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow returns no notification for an unknown id. The message names the missing id.
        Notification shown = shadowOf(nm).getNotification(id);
        assertNotNull("notification " + id, shown);
        return shown;
    }

    /** The demo doctor's push id as the stand-in keeps it (no screen of this app shows it). */
    private String storedPushId() {
        // This reads pushId from the personal-centre response, because no screen shows it.
        return post("ddyy.sys.doc.personal.center", "\"sysDocId\":1").getAsJsonObject("obj").get("pushId").getAsString();
    }

    private static byte[] download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // read returns -1 at the end of the stream, which ends the copy loop.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static File file(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // One byte is enough to make the file exist for the delete checks.
            out.write(1);
        }
        return f;
    }

    /** Job 47: a notice's chat that could not load its consultation yet keeps 历史咨询 waiting for it, and stays open. */
    @Test
    public void noticeChatTapsHistoryBeforeItsConsultation() throws Exception {
        Activity notices = fromMe(R.id.tvAdvisoryNotice);
        idleUntil("the notices", () -> texts(notices).contains(ADVISORY_CHAT));
        // Stopping the server makes the chat's load fail. The server stays stopped for the rest of
        // this test.
        server.stop();
        tapRow(notices, R.id.rl_advisory, ADVISORY_CHAT);
        Activity chat = next();
        idleUntil("the failed load", () -> texts(chat).contains("加载失败，点击重新加载"));
        // Tapping the history button before the consultation has loaded must start nothing and
        // keep the chat open.
        click(chat, R.id.bar_btn_tv);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(chat.isFinishing());
    }
}
