package com.pellevo.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.Msg;
import com.pellevo.hospital.chat.ChatActivity;
import com.pellevo.hospital.chat.ChatMessageActivity;
import com.pellevo.hospital.ui.activity.ConsultationDetailsActivity;
import com.pellevo.hospital.ui.activity.DoctorHistoryConsultationActivity;
import com.pellevo.hospital.ui.activity.FeeConsultingActivity;
import com.pellevo.hospital.ui.activity.MainActivity;
import com.pellevo.hospital.ui.activity.MeInfoActivity;
import com.pellevo.hospital.ui.activity.OneMeInfoActivity;
import com.pellevo.hospital.ui.activity.PatientInfoActivity;
import com.pellevo.hospital.ui.fragment.ConsultingFragment;
import com.pellevo.hospital.ui.fragment.HistoryConsultingFragment;
import com.pellevo.hospital.ui.fragment.SingleConsultingFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15-21: consultations (current, open to grab, history), replying in them, and the direct patient chat. */
public class ConsultJobsTest extends AppTestBase {

    private static final String LI_QUESTION = "空腹血糖7.8，二甲双胍需要加量吗？";
    private static final String AN_QUESTION = "最近经常头晕心慌，量血压150/95，需要吃药吗？";

    // ------------------------------------------------------------------ one test a job

    /** Job 15: the first tab lists my consultations in progress; a tap opens the chat of that one. */
    @Test
    public void job15_myCurrentConsultationsOnTheFirstTab() throws Exception {
        Activity main = loginAsDemoDoctor();
        ConsultingFragment current = fragment(main, ConsultingFragment.class);
        ListView list = rows(current, 2);
        List<String> shown = texts(current.getView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("李娜", "未回复", LI_QUESTION, "张伟", "好的，今天早上量是110/70。")));
        assertFalse(shown.contains("陈明"));  // ended: history only
        assertFalse(shown.contains("安*"));   // not mine yet
        assertTrue(texts(main).contains("咨询中(1)"));

        clickRow(list, "张伟");
        Activity chat = chat(next());
        assertEquals(ChatActivity.class, chat.getClass());
        assertEquals(Arrays.asList("L:吃了降压药后早上起来有点头晕，正常吗？", "R:起床动作放慢，先量一下血压，如果低于100/60请把药量减半。",
                "L:好的，今天早上量是110/70。"), bubbles(chat));
        assertTrue(texts(chat).containsAll(Arrays.asList("张伟", "剩余回复次数：2次")));
    }

    /** Job 16: an open consultation is found, its details seen and grabbed; the chat opens and it is in my list. */
    @Test
    public void job16_grabAnOpenConsultation() throws Exception {
        Activity main = loginAsDemoDoctor();
        click(main, R.id.tvTabSingle);
        SingleConsultingFragment open = fragment(main, SingleConsultingFragment.class);
        ListView list = rows(open, 2);
        assertTrue(texts(open.getView()).containsAll(Arrays.asList("安*", AN_QUESTION, "20元", "孙*")));

        clickRow(list, "安*");
        Activity details = next();
        assertEquals(ConsultationDetailsActivity.class, details.getClass());
        idleUntil("the details", () -> texts(details).contains("悬赏20元"));
        assertTrue(texts(details).containsAll(Arrays.asList("安*", "女", AN_QUESTION)));

        click(details, R.id.bt_single);
        Activity chat = chat(next());
        assertEquals("抢单成功", lastToast());
        assertTrue(details.isFinishing());
        assertEquals(Arrays.asList("L:" + AN_QUESTION), bubbles(chat));
        assertTrue(texts(chat).containsAll(Arrays.asList("安然", "剩余回复次数：3次")));

        // Pulled down, my list now holds it.
        ConsultingFragment current = fragment(main, ConsultingFragment.class);
        current.onRefresh();
        rows(current, 3);
        assertTrue(texts(current.getView()).containsAll(Arrays.asList("安然", AN_QUESTION)));
    }

    /** Job 17: the history tab lists my ended consultations; one opens read-only. */
    @Test
    public void job17_historyOpensReadOnly() throws Exception {
        Activity main = loginAsDemoDoctor();
        click(main, R.id.tvTabHistory);
        HistoryConsultingFragment history = fragment(main, HistoryConsultingFragment.class);
        ListView list = rows(history, 1);
        assertTrue(texts(history.getView()).contains("陈明"));

        clickRow(list, "陈明");
        Activity chat = chat(next());
        assertEquals(Arrays.asList("L:体检发现血脂偏高，需要吃他汀吗？", "R:建议先饮食控制三个月后复查血脂。"), bubbles(chat));
        assertEquals(View.GONE, chat.findViewById(R.id.sendMsgLayout).getVisibility());
    }

    /** Job 18: text, a common phrase, an image and a voice go out; each bubble ends sent, and the count goes down. */
    @Test
    public void job18_replyWithTextPhraseImageAndVoice() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity chat = openConsult(main, "李娜");
        assertTrue(texts(chat).contains("剩余回复次数：3次"));

        sendText(chat, "建议二甲双胍先不加量，控制饮食后一周复查。");
        assertEquals("R:建议二甲双胍先不加量，控制饮食后一周复查。", sent(chat));

        click(chat, R.id.tv_commonlanguage);
        clickPhrase(chat, "请按时服药，如有不适请及时就医。");
        assertEquals("请按时服药，如有不适请及时就医。", ((TextView) chat.findViewById(R.id.et_sendmessage)).getText().toString());
        click(chat, R.id.btn_send);
        assertEquals("R:请按时服药，如有不适请及时就医。", sent(chat));

        pickImage(chat, R.id.tv_chat_image);
        assertEquals("R:[图片]", sent(chat));

        recordVoice(chat, 1);
        assertEquals("R:[语音1\"]", sent(chat));

        // Opened again, the chat comes from the stand-in's store.
        chat.finish();
        Activity again = openConsult(main, "李娜");
        List<String> stored = bubbles(again);
        assertEquals(Arrays.asList("L:" + LI_QUESTION, "R:建议二甲双胍先不加量，控制饮食后一周复查。", "R:请按时服药，如有不适请及时就医。",
                "R:[图片]", "R:[语音1\"]"), stored);
        assertTrue(texts(again).contains("剩余回复次数：0次"));
        assertEquals("#!AMR\n", playStored(again, 4));
    }

    /** Job 19: five extra replies are given from the chat; the remaining count goes up and stays. */
    @Test
    public void job19_giveExtraReplies() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity chat = openConsult(main, "李娜");
        assertTrue(texts(chat).contains("剩余回复次数：3次"));

        click(chat, R.id.tv_give_reply);
        Dialog give = ShadowDialog.getLatestDialog();
        assertTrue(texts(give.getWindow().getDecorView()).contains("李娜"));
        give.findViewById(R.id.rbGivNumber2).performClick();
        click(give, R.id.bbConfirmGiving);
        idleUntil("the new count", () -> texts(chat).contains("剩余回复次数：8次"));

        chat.finish();
        assertTrue(texts(openConsult(main, "李娜")).contains("剩余回复次数：8次"));
    }

    /** Job 20: from the chat, the patient's consultations with me are listed and one opens read-only. */
    @Test
    public void job20_patientsEarlierConsultationsFromTheChat() throws Exception {
        Activity main = loginAsDemoDoctor();
        click(main, R.id.tvTabHistory);
        HistoryConsultingFragment history = fragment(main, HistoryConsultingFragment.class);
        clickRow(rows(history, 1), "陈明");
        Activity chat = chat(next());

        click(chat, R.id.bar_btn_tv);
        Activity earlier = next();
        assertEquals(DoctorHistoryConsultationActivity.class, earlier.getClass());
        ListView list = (ListView) earlier.findViewById(R.id.lvConsult);
        idleUntil("the patient's consultations", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(texts(list.getAdapter().getView(0, null, list)).containsAll(Arrays.asList("陈明", "已结束", "建议先饮食控制三个月后复查血脂。")));

        clickRow(list, "已结束");
        Activity readOnly = chat(next());
        assertEquals(Arrays.asList("L:体检发现血脂偏高，需要吃他汀吗？", "R:建议先饮食控制三个月后复查血脂。"), bubbles(readOnly));
        assertEquals(View.GONE, readOnly.findViewById(R.id.sendMsgLayout).getVisibility());
        assertFalse(texts(readOnly).contains("历史咨询"));
    }

    /** Job 21: from the latest messages, the doctor chats with a patient outside a consultation. */
    @Test
    public void job21_chatWithAPatient() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity chat = openMessages(main, "张伟");
        assertEquals(ChatMessageActivity.class, chat.getClass());
        assertEquals(Arrays.asList("L:王医生，这周的血压记录发给您看看：130/85左右。", "R:收到，血压控制得不错，继续按时服药。"), bubbles(chat));

        sendText(chat, "下周三上午来门诊复查一下。");
        assertEquals("R:下周三上午来门诊复查一下。", sent(chat));
        click(chat, R.id.tv_commonlanguage);
        clickPhrase(chat, "请把最近一周的血压记录发给我。");
        click(chat, R.id.btn_send);
        assertEquals("R:请把最近一周的血压记录发给我。", sent(chat));
        pickImage(chat, R.id.tv_chat_image);
        assertEquals("R:[图片]", sent(chat));
        recordVoice(chat, 1);
        assertEquals("R:[语音1\"]", sent(chat));

        chat.finish();
        Activity again = openMessages(main, "张伟");
        assertEquals(Arrays.asList("L:王医生，这周的血压记录发给您看看：130/85左右。", "R:收到，血压控制得不错，继续按时服药。",
                "R:下周三上午来门诊复查一下。", "R:请把最近一周的血压记录发给我。", "R:[图片]", "R:[语音1\"]"), bubbles(again));
        assertEquals("#!AMR\n", playStored(again, 5));
    }

    /** Job 21: a voice the server no longer has is not fetched; the chat says so. */
    @Test
    public void voiceTheServerNoLongerHasFailsToPlay() throws Exception {
        reseed(seed -> {
            JsonObject voice = new JsonObject();
            voice.addProperty("id", 4);
            voice.addProperty("docId", 1);
            voice.addProperty("userId", 1);
            voice.addProperty("replyType", 1);
            voice.addProperty("replyVoice", "{base}/files/gone.amr");
            voice.addProperty("voiceDuration", 2);
            voice.addProperty("createTime", "now-1h");
            seed.getAsJsonArray("messages").add(voice);
        });
        Activity chat = openMessages(loginAsDemoDoctor(), "张伟");
        ListView lv = (ListView) chat.findViewById(R.id.lv_chatlist);
        assertEquals("R:[语音2\"]", bubbles(chat).get(2));
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.recorder_length).performClick();
        idleUntil("the failure shown", () -> RuntimeEnvironment.getApplication().getString(R.string.toast_network_error).equals(lastToast()));
        assertNull(((Msg) lv.getAdapter().getItem(2)).getRecorder().getFilePath());
    }

    // ------------------------------------------------------------------ rules, branches, error paths

    /**
     * Job 15: before paid consulting is open the list gives way to a panel; its button first asks for a full
     * profile and, once the profile is complete, opens the paid-consulting settings.
     */
    @Test
    public void paidConsultingPanelAsksForAFullProfileFirst() throws Exception {
        Activity first = login("13500135000", DEMO_PASSWORD);
        assertEquals(OneMeInfoActivity.class, first.getClass());
        click(first, R.id.bar_back_tv1);
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        ConsultingFragment current = fragment(main, ConsultingFragment.class);
        idleUntil("the panel", () -> current.getView().findViewById(R.id.ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, current.getView().findViewById(R.id.framel1).getVisibility());

        current.getView().findViewById(R.id.bt_fee_consulting).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(texts(ask.getWindow().getDecorView()).contains("请先完善个人资料"));
        click(ask, R.id.tv_normal_confirm);
        Activity profile = next();
        assertEquals(MeInfoActivity.class, profile.getClass());

        type(profile, R.id.ed_be_good_at, "骨折、关节损伤");
        type(profile, R.id.ed_introduce, "从事骨科临床工作十年。");
        click(profile, R.id.bar_btn_tv);
        idleUntil("the profile saved", profile::isFinishing);
        current.getView().findViewById(R.id.bt_fee_consulting).performClick();
        assertEquals(FeeConsultingActivity.class, next().getClass());
    }

    /** Job 16, checked mistake: a consultation another doctor took meanwhile is refused; it is nobody's to grab now. */
    @Test
    public void grabbingOneAnotherDoctorTookIsRefused() throws Exception {
        Activity main = loginAsDemoDoctor();
        click(main, R.id.tvTabSingle);
        SingleConsultingFragment open = fragment(main, SingleConsultingFragment.class);
        clickRow(rows(open, 2), "孙*");
        Activity details = next();
        idleUntil("the details", () -> texts(details).contains("悬赏15元"));

        post("ddyy.adv.consult.grab", "\"advDocId\":\"2\",\"consultId\":\"5\"");  // another doctor is quicker
        click(details, R.id.bt_single);
        idleUntil("the refusal", () -> "抢单失败，该咨询已被其他医生抢走".equals(lastToast()));
        assertFalse(details.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        open.onRefresh();
        rows(open, 1);
        assertFalse(texts(open.getView()).contains("孙*"));
    }

    /**
     * Job 18: an empty text is not sent (checked mistake); when the stand-in cannot be reached a text and an image
     * show as failed.
     */
    @Test
    public void emptyTextIsNotSentAndUnsentRepliesShowFailed() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity chat = openConsult(main, "李娜");
        int before = bubbles(chat).size();
        sendText(chat, "   ");
        assertEquals("请输入回复内容", lastToast());
        assertEquals(before, bubbles(chat).size());

        server.stop();
        sendText(chat, "收到");
        idleUntil("the failed text", () -> last(chat).equals("R:收到 (failed)"));
        pickImage(chat, R.id.tv_chat_image);
        idleUntil("the failed image", () -> last(chat).equals("R:[图片] (failed)"));
        assertEquals("发送失败!", lastToast());
    }

    /** Job 18: a phrase added from the panel is saved and offered in the panel at once. */
    @Test
    public void addedPhraseIsOfferedInThePanel() throws Exception {
        Activity chat = openConsult(loginAsDemoDoctor(), "张伟");
        click(chat, R.id.tv_commonlanguage);
        click(chat, R.id.tv_add_commonlanguage);
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.et_context)).setText("血压请早晚各测一次。");
        click(add, R.id.grouping_dialog_confirm_tv);
        idleUntil("the saved phrase", () -> "常用语添加成功".equals(lastToast()));
        click(chat, R.id.tv_commonlanguage);
        clickPhrase(chat, "血压请早晚各测一次。");
        assertEquals("血压请早晚各测一次。", ((TextView) chat.findViewById(R.id.et_sendmessage)).getText().toString());
    }

    /** Job 19: the first choice (3) is preselected; the patient's avatar opens the same dialog. */
    @Test
    public void givingWithoutChoosingGivesThree() throws Exception {
        Activity chat = openConsult(loginAsDemoDoctor(), "李娜");
        ListView lv = (ListView) chat.findViewById(R.id.lv_chatlist);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_nameleft).performClick();
        Dialog give = ShadowDialog.getLatestDialog();
        assertTrue(give.isShowing());
        click(give, R.id.bbConfirmGiving);
        idleUntil("the new count", () -> texts(chat).contains("剩余回复次数：6次"));
    }

    /** Job 21: the patient's page is reached from the chat avatar, and its chat button opens the same chat. */
    @Test
    public void patientPageLeadsToTheSameChat() throws Exception {
        Activity chat = openMessages(loginAsDemoDoctor(), "张伟");
        ListView lv = (ListView) chat.findViewById(R.id.lv_chatlist);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.iv_nameleft).performClick();
        Activity patient = next();
        assertEquals(PatientInfoActivity.class, patient.getClass());
        idleUntil("the patient", () -> texts(patient).contains("张伟") || texts(patient).contains("老张"));
        click(patient, R.id.btnChat);
        Activity second = chat(next());
        assertEquals(ChatMessageActivity.class, second.getClass());
        assertEquals(bubbles(chat), bubbles(second));
    }

    /** Jobs 15-17: answers that come after the main screen is gone (the user left it while the lists loaded) are dropped. */
    @Test
    public void listAnswersAfterTheScreenIsGoneAreDropped() throws Exception {
        Activity main = loginAsDemoDoctor();
        click(main, R.id.tvTabSingle);  // all three lists are made beside it
        ConsultingFragment current = fragment(main, ConsultingFragment.class);
        SingleConsultingFragment open = fragment(main, SingleConsultingFragment.class);
        HistoryConsultingFragment history = fragment(main, HistoryConsultingFragment.class);
        rows(current, 2);
        rows(open, 2);
        rows(history, 1);
        current.onRefresh();
        open.onRefresh();
        history.onRefresh();
        controller(main).pause().stop().destroy();
        settle();
    }

    // ------------------------------------------------------------------ helpers

    /** The consultation list of a tab once it holds the given number of rows. */
    private static ListView rows(Fragment tab, int count) {
        idleUntil(count + " rows", () -> {
            ListView lv = (ListView) tab.getView().findViewById(R.id.lv_consult);
            return lv.getAdapter() != null && lv.getAdapter().getCount() == count;
        });
        return (ListView) tab.getView().findViewById(R.id.lv_consult);
    }

    private static void clickRow(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (texts(adapter.getView(i, null, list)).contains(text)) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row showing " + text);
    }

    private static Activity openConsult(Activity main, String patient) throws Exception {
        ConsultingFragment current = fragment(main, ConsultingFragment.class);
        ListView list = (ListView) current.getView().findViewById(R.id.lv_consult);
        idleUntil("my consultations", () -> list.getAdapter().getCount() > 0);
        clickRow(list, patient);
        return chat(next());
    }

    /** The latest-messages list on the patient tab, and the chat of one patient there. */
    private static Activity openMessages(Activity main, String patient) throws Exception {
        tab(main, 1);
        RecyclerView messages = (RecyclerView) main.findViewById(R.id.rclList);
        idleUntil("the latest messages", () -> {
            for (int i = 0; i < messages.getChildCount(); i++) {
                if (texts(messages.getChildAt(i)).contains(patient)) {
                    messages.getChildAt(i).performClick();
                    return true;
                }
            }
            return false;
        });
        return chat(next());
    }

    /** Waits until the chat shows what the stand-in holds. */
    private static Activity chat(Activity chat) {
        ListView lv = (ListView) chat.findViewById(R.id.lv_chatlist);
        idleUntil("the conversation", () -> lv.getAdapter().getCount() > 0);
        return chat;
    }

    private static void sendText(Activity chat, String text) {
        type(chat, R.id.et_sendmessage, text);
        click(chat, R.id.btn_send);
    }

    /** Taps a phrase in the open phrase panel. */
    private static void clickPhrase(Activity chat, String phrase) {
        RecyclerView panel = (RecyclerView) chat.findViewById(R.id.rv_commonlanguage);
        idleUntil("the phrase " + phrase, () -> {
            for (int i = 0; i < panel.getChildCount(); i++) {
                if (texts(panel.getChildAt(i)).contains(phrase)) {
                    panel.getChildAt(i).performClick();
                    return true;
                }
            }
            panel.scrollBy(0, panel.getHeight() / 2);  // the panel is short: the user scrolls
            return false;
        });
        idle();
    }

    /** Taps a voice bubble loaded from the stand-in: the sound is fetched and played; returns what was fetched. */
    private static String playStored(Activity chat, int position) throws Exception {
        ListView lv = (ListView) chat.findViewById(R.id.lv_chatlist);
        Msg voice = (Msg) lv.getAdapter().getItem(position);
        assertNull(voice.getRecorder().getFilePath());
        lv.getAdapter().getView(position, null, lv).findViewById(R.id.recorder_length).performClick();
        idleUntil("the voice fetched", () -> voice.getRecorder().getFilePath() != null);
        return new String(Files.readAllBytes(new File(voice.getRecorder().getFilePath()).toPath()), StandardCharsets.US_ASCII);
    }

    /** The newest bubble once it is no longer sending. */
    private static String sent(Activity chat) {
        idleUntil("the reply to go out", () -> !last(chat).endsWith("(sending)"));
        return last(chat);
    }

    private static String last(Activity chat) {
        List<String> all = bubbles(chat);
        return all.get(all.size() - 1);
    }

    /** The chat's bubbles as drawn: L: patient, R: doctor, with "(sending)" or "(failed)" when so marked. */
    private static List<String> bubbles(Activity chat) {
        ListView lv = (ListView) chat.findViewById(R.id.lv_chatlist);
        ListAdapter adapter = lv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, lv);
            String text;
            if (row.findViewById(R.id.rl_itemleft).getVisibility() == View.VISIBLE) {
                text = "L:" + (visible(row, R.id.tv_msgleft) ? ((TextView) row.findViewById(R.id.tv_msgleft)).getText() : "[图片]");
            } else {
                text = "R:" + (visible(row, R.id.tv_msgright) ? ((TextView) row.findViewById(R.id.tv_msgright)).getText()
                        : visible(row, R.id.iv_msgright) ? "[图片]"
                        : "[语音" + ((TextView) row.findViewById(R.id.tv_recorder_time)).getText() + "]");
                if (visible(row, R.id.pb_progressbar)) text += " (sending)";
                if (visible(row, R.id.iv_errorright)) text += " (failed)";
            }
            out.add(text);
        }
        return out;
    }

    private static boolean visible(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Jobs 18 and 21: a chat whose phrase list is lost on the way still shows its conversation. */
    @Test
    public void conversationLoadsWhenThePhrasesAreLost() throws Exception {
        Activity main = loginAsDemoDoctor();
        assertEquals(Arrays.asList("L:" + LI_QUESTION), bubbles(phrasesLost(() -> openConsult(main, "李娜"))));
        tab(main, 1);
        assertEquals(Arrays.asList("L:王医生，这周的血压记录发给您看看：130/85左右。", "R:收到，血压控制得不错，继续按时服药。"),
                bubbles(phrasesLost(() -> openMessages(main, "张伟"))));
    }
}
