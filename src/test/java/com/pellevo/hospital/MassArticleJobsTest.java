/*
 * Drives the doctor app under Robolectric through mass messages and the personal article list end
 * to end. Each test logs in as the demo doctor and walks the screens the way a user does: the
 * private open helpers reach a screen, tap and tapText press views, and find looks for an exact
 * text among visible views only. sentState reads the last chat bubble's state so that a send can
 * be awaited before anything is asserted. Several tests change the server's data with reseed
 * before logging in. Others stop the server partway through to force a failure, then call reseed
 * before they retry.
 */
package com.pellevo.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.adpter.listadapter.ChatAdapter;
import com.pellevo.hospital.ui.activity.ArticleDetailsActivity;
import com.pellevo.hospital.ui.activity.GroupPatientsActivity;
import com.pellevo.hospital.ui.activity.MassActivity;
import com.pellevo.hospital.ui.activity.MassrecordActivity;
import com.pellevo.hospital.ui.activity.MessagesChatActivity;
import com.pellevo.hospital.ui.activity.WebArticleDetailsActivity;
import com.pellevo.hospital.ui.activity.WebPublishArticleActivity;
import com.pellevo.hospital.ui.fragment.GroupSendFragment;
import com.pellevo.hospital.ui.fragment.ListSendFragment;
import com.pellevo.hospital.ui.fragment.MyArticleFragment;
import com.pellevo.hospital.ui.pager.MainPager;
import com.pellevo.hospital.ui.pager.MePager;
import com.pellevo.hospital.utile.DataSave;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 36-41: mass messages (send, records, send groups) and my articles (list, read, publish and edit). */
public class MassArticleJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ one test per job

    @Test
    public void job36_massMessageToPatientsChosenByGroup() throws Exception {
        Activity mass = openMass(loginAsDemoDoctor());
        View group = fragment(mass, GroupSendFragment.class).getView();
        // The group's name is tapped before its patients are tapped by name, and the counter then
        // reports the two picked.
        tapText(group, "高血压");
        tapText(group, "张伟");
        tapText(group, "李娜");
        assertEquals("已选2人", text(group, R.id.tvNumber));
        server.stop();  // the chat's first load fails; 加载失败，点击重新加载 loads it again
        tap(group.findViewById(R.id.tvNext));
        Activity chat = next();
        // The test waits for the retry text instead of asserting at once, because the failure only
        // shows once the request to the stopped server has ended.
        idleUntil("the failed load", () -> find(decor(chat), "加载失败，点击重新加载") != null);
        // Reseeding with the data unchanged comes before the retry tap, and the test counts on it:
        // the reload after the tap must get an answer.
        reseed(seed -> { });
        tapText(decor(chat), "加载失败，点击重新加载");
        loaded(chat);
        // This screen joins the picked names with a comma, while job38's header, reached from the
        // send-group screen, joins them with 、.
        assertTrue(texts(chat).contains("将发送给以下张伟,李娜发送消息"));
        send(chat, "明天上午门诊照常");
        assertTrue(texts(chat).contains("明天上午门诊照常"));
    }

    @Test
    public void job37_massRecordsOpenAndContinue() throws Exception {
        Activity main = loginAsDemoDoctor();
        // The test expects this single send to the one 王 hit to produce the mass record that the
        // records screen lists afterwards.
        Activity chat = chatFromList(openMass(main), "王");
        send(chat, "请下周来复查");
        tab(main, R.id.tl_2, 1);
        click(main, R.id.tvMassGroup);
        Activity records = next();
        assertEquals(MassrecordActivity.class, records.getClass());
        // A record row shortens its recipients with "..."; the reopened chat's header spells the
        // name out in full.
        idleUntil("the record", () -> find(decor(records), "将向王芳...发送消息") != null);
        tapText(decor(records), "将向王芳...发送消息");
        Activity again = next();
        // A reopened record loads its earlier messages, so the first send must show before
        // anything new is sent.
        idleUntil("the history", () -> texts(again).contains("请下周来复查"));
        assertTrue(texts(again).contains("将发送给以下王芳发送消息"));
        send(again, "记得空腹");
        assertTrue(texts(again).contains("记得空腹"));
    }

    /** A mass-message record whose phrase list is lost on the way still shows its history. */
    @Test
    public void massRecordLoadsWhenThePhrasesAreLost() throws Exception {
        Activity main = loginAsDemoDoctor();
        send(chatFromList(openMass(main), "王"), "请下周来复查");
        tab(main, R.id.tl_2, 1);
        click(main, R.id.tvMassGroup);
        Activity records = next();
        idleUntil("the record", () -> find(decor(records), "将向王芳...发送消息") != null);
        // Only the tap and the next() after it run inside phrasesLost, so the loss touches the
        // reopening of the record and not the earlier send.
        Activity again = phrasesLost(() -> {
            tapText(decor(records), "将向王芳...发送消息");
            return next();
        });
        idleUntil("the history", () -> texts(again).contains("请下周来复查"));
    }

    @Test
    public void job38_sendGroupFromFilteredList() throws Exception {
        Activity patients = openGroupPatients(loginAsDemoDoctor());
        click(patients, R.id.bar_btn_tv);
        Dialog filter = ShadowDialog.getLatestDialog();
        tapText(filter.getWindow().getDecorView(), "糖尿病");
        // 张伟 disappearing proves that the filter reached the list, and the next line checks who is
        // left.
        idleUntil("the filtered list", () -> find(decor(patients), "张伟") == null);
        assertTrue(texts(patients).containsAll(java.util.Arrays.asList("李娜", "陈明")));
        // Select-all after the filter ticks only the two patients still listed, and the chat
        // header then names exactly those two.
        tap(selectAll(patients));
        click(patients, R.id.btn_nextstep);
        Activity chat = next();
        assertEquals(MessagesChatActivity.class, chat.getClass());
        idleUntil("the header", () -> texts(chat).contains("将发送给以下李娜、陈明发送消息"));
        send(chat, "控糖饮食注意事项");
        assertTrue(texts(chat).contains("控糖饮食注意事项"));
    }

    @Test
    public void job39_myArticlesInThePersonalCentre() throws Exception {
        View list = openArticles(loginAsDemoDoctor());
        idleUntil("the article", () -> find(list, "高血压患者的日常注意事项") != null);
        // The read count is expected on the same row as the title; find matches the whole text, so
        // the label and the number must appear together.
        assertTrue(find(list, "阅读量：128") != null);
    }

    @Test
    public void job40_readAnArticle() throws Exception {
        View list = openArticles(loginAsDemoDoctor());
        idleUntil("the article", () -> find(list, "高血压患者的日常注意事项") != null);
        tapText(list, "高血压患者的日常注意事项");
        Activity detail = next();
        assertEquals(WebArticleDetailsActivity.class, detail.getClass());
        idleUntil("the article header", () -> texts(detail).contains("高血压患者的日常注意事项"));
        assertTrue(texts(detail).contains("王建国"));
        WebView web = detail.findViewById(R.id.webView);
        // The web view loads the article by its id. The seeded article has id 1, so the last URL
        // it loaded ends in art_id=1.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("art_id=1"));
    }

    /** Job 40 on the text-only detail screen: with no article come back, 编辑 opens nothing. */
    @Test
    public void articleDetailsEditWithNoArticle() throws Exception {
        loginAsDemoDoctor();
        // The text-only detail screen is started directly with the id 99, which no seeded article
        // has, and so it leads to the not-found toast.
        Activity detail = start(new Intent(getApplication(), ArticleDetailsActivity.class).putExtra("str", "99"));
        idleUntil("the refusal", () -> "文章不存在或已删除".equals(lastToast()));
        click(detail, R.id.bar_btn_tv);
        // No activity being started after the 编辑 tap shows that the screen holds no article to
        // edit.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void job41_publishAndEditAnArticle() throws Exception {
        Activity main = loginAsDemoDoctor();
        View list = openArticles(main);
        idleUntil("the list", () -> find(list, "高血压患者的日常注意事项") != null);
        tapText(decor(main), "写文章");
        Activity publish = next();
        type(publish, R.id.et_articletitle, "冬季心血管保健");
        type(publish, R.id.et_articlecontext, "注意保暖，避免清晨剧烈运动。");
        server.stop();  // the first tap fails; the next one sends again
        click(publish, R.id.bar_btn_tv);
        // The latest dialog closing marks the end of the failed request; the screen stays open so
        // that the user can tap again.
        idleUntil("the failure", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
        // The data is restored before the second tap, so this tap publishes and the screen
        // finishes.
        reseed(seed -> { });
        click(publish, R.id.bar_btn_tv);
        idleUntil("published", publish::isFinishing);
        assertEquals("发表成功", lastToast());
        // Returning to main lets the article list reload, and the new title must appear there.
        returnTo(main);
        idleUntil("the new article listed", () -> find(list, "冬季心血管保健") != null);

        tapText(list, "冬季心血管保健");
        Activity detail = next();
        click(detail, R.id.bar_btn_tv);
        Activity edit = next();
        assertEquals(WebPublishArticleActivity.class, edit.getClass());
        // The edit screen fills its title from the article it loads, so the test waits for that
        // before typing over it.
        idleUntil("the article to edit", () -> "冬季心血管保健".equals(text(decor(edit), R.id.et_articletitle)));
        type(edit, R.id.et_articletitle, "冬季心血管保健要点");
        click(edit, R.id.bar_btn_tv);
        idleUntil("saved", edit::isFinishing);
        // Saving an edit finishes with RESULT_OK; the test then expects the list to pick up the
        // change.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The detail screen is finished by hand so that returnTo lands on main and its list
        // reloads.
        detail.finish();
        returnTo(main);
        idleUntil("the changed title listed", () -> find(list, "冬季心血管保健要点") != null);
        // find compares whole texts, so 冬季心血管保健要点 does not match here: this passes only when no
        // row reads exactly the old title.
        assertNull(find(list, "冬季心血管保健"));
    }

    // ------------------------------------------------------------------ rules, branches and errors

    @Test
    public void massChoice_nobodyChosenSelectAllAndUntick() throws Exception {
        Activity mass = openMass(loginAsDemoDoctor());
        View group = fragment(mass, GroupSendFragment.class).getView();
        // With nobody ticked, the next step only toasts and starts no activity.
        tap(group.findViewById(R.id.tvNext));
        assertEquals("请选择发送患者", lastToast());
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
        CheckBox all = group.findViewById(R.id.cbAllCheck);
        tap(all);
        assertEquals("已选4人", text(group, R.id.tvNumber));  // 李娜 is in two groups and counts once
        // Here 王芳 sits under 未分组. Unticking her drops the count from 4 to 3 and clears 全选; ticking
        // her again ticks it.
        tapText(group, "未分组");
        tapText(group, "王芳");
        assertEquals("已选3人", text(group, R.id.tvNumber));
        assertFalse(all.isChecked());
        tapText(group, "王芳");
        assertTrue(all.isChecked());

        tab(mass, R.id.tab, 1);
        View list = fragment(mass, ListSendFragment.class).getView();
        // The expected text is the same as the earlier toast, so the test counts toasts: lastToast
        // alone could not tell whether a second one was shown.
        int toasts = ShadowToast.shownToastCount();
        tap(list.findViewById(R.id.tvNext));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请选择发送患者", lastToast());
        type(mass, R.id.etSearch, "王");
        idle();
        // After typing 王 and idling, child 0 of the search results is the hit that gets picked.
        tap(((RecyclerView) list.findViewById(R.id.rclSearchData)).getChildAt(0));
        assertEquals("已选1人", text(list, R.id.tvNumber));  // a pick from the search counts at once
        CheckBox listAll = list.findViewById(R.id.cbAllCheck);
        // Select-all on the list tab ticks all four patients, the same count as the group tab
        // gives.
        tap(listAll);
        assertEquals("已选4人", text(list, R.id.tvNumber));
        // Unticking a patient in the strip of chosen patients, rclSelectPatient, lowers the count
        // and clears 全选 as well.
        tapText(list.findViewById(R.id.rclSelectPatient), "李娜");
        assertEquals("已选3人", text(list, R.id.tvNumber));
        assertFalse(listAll.isChecked());
        tab(mass, R.id.tab, 0);  // a tapped tab starts afresh
        assertEquals("已选0人", text(group, R.id.tvNumber));
    }

    @Test
    public void massWithoutPatientsShowsTheEmptyViews() throws Exception {
        // With the relations removed the doctor has no patients, so each tab is expected to show
        // its own empty text.
        reseed(seed -> seed.remove("relations"));
        Activity mass = openMass(loginAsDemoDoctor());
        assertTrue(find(fragment(mass, GroupSendFragment.class).getView(), "暂无分组患者") != null);
        tab(mass, R.id.tab, 1);
        assertTrue(find(fragment(mass, ListSendFragment.class).getView(), "暂无患者") != null);
    }

    @Test
    public void massSend_emptyTextImageAndFailure() throws Exception {
        Activity chat = chatFromList(openMass(loginAsDemoDoctor()), "陈");
        // An empty send only toasts, and no bubble is added, so the adapter count stays 0.
        click(chat, R.id.btn_send);
        assertEquals("请输入回复内容", lastToast());
        assertEquals(0, ((MessagesChatActivity) chat).chatAdapter.getCount());

        pickImage(chat, R.id.tv_chat_image);
        // Each send is awaited until the last bubble leaves state 1, sending. Its final state is
        // then checked: 0 for sent.
        idleUntil("the image sent", () -> sentState(chat) != 1);
        assertEquals(0, sentState(chat));
        assertEquals("发送成功", lastToast());

        recordVoice(chat, 1);
        idleUntil("the voice sent", () -> sentState(chat) != 1);
        assertEquals(0, sentState(chat));

        // With the server stopped, the text send is expected to end in state -1, failed.
        server.stop();
        type(chat, R.id.et_sendmessage, "收到请回复");
        click(chat, R.id.btn_send);
        idleUntil("the send failed", () -> sentState(chat) != 1);
        assertEquals(-1, sentState(chat));
    }

    @Test
    public void sendGroup_nobodyTickedSelectAllAndFilter() throws Exception {
        Activity patients = openGroupPatients(loginAsDemoDoctor());
        // On this screen, the next step with nobody ticked toasts 选择患者 and starts nothing.
        click(patients, R.id.btn_nextstep);
        assertEquals("选择患者", lastToast());
        assertNull(shadowOf(getApplication()).getNextStartedActivity());
        // The box is only fetched, not tapped. Ticking three of the four patients one by one
        // leaves it unticked, and ticking the fourth ticks it.
        CheckBox all = (CheckBox) selectAll(patients);
        for (String name : new String[]{"张伟", "李娜", "王芳"}) tapText(decor(patients), name);
        assertFalse(all.isChecked());
        tapText(decor(patients), "陈明");
        assertTrue(all.isChecked());
        click(patients, R.id.bar_btn_tv);
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "糖尿病");
        idleUntil("the filtered list", () -> find(decor(patients), "张伟") == null);
        // After filtering to 糖尿病, the box is expected unticked even though every patient was
        // ticked before the filter.
        assertFalse(all.isChecked());
        click(patients, R.id.bar_btn_tv);
        // 全部分组 in the same filter dialog brings the whole list back, which the return of 张伟
        // confirms.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "全部分组");
        idleUntil("all patients again", () -> find(decor(patients), "张伟") != null);
    }

    @Test
    public void articles_pagesRefreshReturnAndEmpty() throws Exception {
        reseed(seed -> {
            JsonArray articles = seed.getAsJsonArray("articles");
            // Eleven copies, ids 2 to 12, join the seeded article for 12 in all; a first page of
            // 10 leaves 2 for the next page.
            for (int i = 2; i <= 12; i++) {
                // Parsing the first article's JSON text again makes a separate object, so the
                // properties set below leave the original untouched.
                JsonObject a = new JsonParser().parse(articles.get(0).toString()).getAsJsonObject();
                a.addProperty("articleId", i);
                a.addProperty("articleTitle", "健康小知识" + i);
                // The dates run from now-13d for id 2 to now-3d for id 12, so 健康小知识12 is the
                // newest copy and the test expects it on the first page.
                a.addProperty("createTime", "now-" + (15 - i) + "d");
                articles.add(a);
            }
        });
        Activity main = loginAsDemoDoctor();
        View list = openArticles(main);
        RecyclerView rows = list.findViewById(R.id.rl_article);
        idleUntil("the first page", () -> rows.getAdapter().getItemCount() == 10);
        assertTrue(find(list, "健康小知识12") != null);
        // Scrolling to index 9, the last of the 10 loaded rows, asks for the next page and brings
        // the count to 12.
        rows.scrollToPosition(9);
        idleUntil("the next page on scroll", () -> rows.getAdapter().getItemCount() == 12);
        pullToRefresh(main);
        // A refresh starts again from the first page, so the two pages give way to 10 rows.
        idleUntil("the first page again", () -> rows.getAdapter().getItemCount() == 10);
        rows.scrollToPosition(9);
        idleUntil("the next page on scroll", () -> rows.getAdapter().getItemCount() == 12);
        returnTo(main);
        // Returning to main is expected to read the list afresh, again from the first page.
        idleUntil("the list read afresh", () -> rows.getAdapter().getItemCount() == 10);

        // With no articles left, a refresh is expected to show 暂无文章 and to hide both the list and
        // the edit icon.
        reseed(seed -> seed.remove("articles"));
        pullToRefresh(main);
        idleUntil("the empty view", () -> find(list, "暂无文章") != null);
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.iv_edit).getVisibility());
    }

    @Test
    public void publish_checksAndOneAddPerTap() throws Exception {
        Activity main = loginAsDemoDoctor();
        View list = openArticles(main);
        idleUntil("the list", () -> find(list, "高血压患者的日常注意事项") != null);
        tapText(decor(main), "写文章");
        Activity publish = next();
        // The checks run in order: an empty title, then a blank title of spaces, which gets a
        // message of its own, then missing content.
        click(publish, R.id.bar_btn_tv);
        assertEquals("请上传文章标题", lastToast());
        type(publish, R.id.et_articletitle, "   ");
        click(publish, R.id.bar_btn_tv);
        assertEquals("请上传文章", lastToast());
        type(publish, R.id.et_articletitle, "春季过敏防护");
        click(publish, R.id.bar_btn_tv);
        assertEquals("请上传文章内容", lastToast());
        type(publish, R.id.et_articlecontext, "外出佩戴口罩。");
        // Two clicks with no idle between them act as a double tap before the first request
        // answers. The count of 2, the seeded article plus this one, shows that only one was
        // added.
        publish.findViewById(R.id.bar_btn_tv).performClick();
        publish.findViewById(R.id.bar_btn_tv).performClick();
        idleUntil("published", publish::isFinishing);
        returnTo(main);
        idleUntil("the new article listed", () -> find(list, "春季过敏防护") != null);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.rl_article)).getAdapter().getItemCount());

        tapText(decor(main), "写文章");
        Activity leave = next();
        // The back key does not leave at once; it opens a prompt, and 确定 on that prompt finishes
        // the screen.
        leave.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(find(prompt, "正在编辑文章是否退出") != null);
        tapText(prompt, "确定");
        assertTrue(leave.isFinishing());
    }

    /** Job 36: with a single patient, ticking it on the list tab ticks 全选, and unticking it unticks 全选. */
    @Test
    public void massList_tickAndUntickTheOnlyPatient() throws Exception {
        reseed(seed -> {
            // The new relations array holds only 陈明's entry, so 陈明 is the single patient on both
            // tabs.
            JsonArray chen = new JsonArray();
            chen.add(seed.getAsJsonArray("relations").get(3));  // 陈明's
            seed.add("relations", chen);
        });
        Activity mass = openMass(loginAsDemoDoctor());
        tab(mass, R.id.tab, 1);
        View list = fragment(mass, ListSendFragment.class).getView();
        CheckBox all = list.findViewById(R.id.cbAllCheck);
        // With a single patient, ticking that patient in lvContact also ticks 全选, and the next tap
        // unticks both.
        tapText(list.findViewById(R.id.lvContact), "陈明");
        assertEquals("已选1人", text(list, R.id.tvNumber));
        assertTrue(all.isChecked());
        tapText(list.findViewById(R.id.lvContact), "陈明");
        assertEquals("已选0人", text(list, R.id.tvNumber));
        assertFalse(all.isChecked());
    }

    /** Job 36: a search hit tapped a second time is picked once. */
    @Test
    public void massList_searchHitTappedTwiceIsPickedOnce() throws Exception {
        Activity mass = openMass(loginAsDemoDoctor());
        tab(mass, R.id.tab, 1);
        View list = fragment(mass, ListSendFragment.class).getView();
        type(mass, R.id.etSearch, "王");
        idle();
        RecyclerView hits = list.findViewById(R.id.rclSearchData);
        // The same search hit is tapped twice; the count and the chosen strip must each show it
        // once.
        tap(hits.getChildAt(0));
        tap(hits.getChildAt(0));
        assertEquals("已选1人", text(list, R.id.tvNumber));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rclSelectPatient)).getAdapter().getItemCount());
    }

    /** Job 36: without patients, tapping back to the group tab keeps its empty view. */
    @Test
    public void massWithoutPatients_backToTheGroupTab() throws Exception {
        reseed(seed -> seed.remove("relations"));
        Activity mass = openMass(loginAsDemoDoctor());
        tab(mass, R.id.tab, 1);
        // Leaving the group tab and tapping back to it must not replace its empty view.
        tab(mass, R.id.tab, 0);
        assertTrue(find(fragment(mass, GroupSendFragment.class).getView(), "暂无分组患者") != null);
    }

    /** Job 36: made afresh by the system (e.g. turned), both tabs still send. */
    @Test
    public void massSendsAfterTheScreenIsMadeAfresh() throws Exception {
        // After recreate, every fragment and view is looked up from the activity it returns, not
        // from the one that was opened first.
        Activity mass = controller(openMass(loginAsDemoDoctor())).recreate().get();
        View group = fragment(mass, GroupSendFragment.class).getView();
        tapText(group, "高血压");
        tapText(group, "张伟");
        tap(group.findViewById(R.id.tvNext));
        Activity chat = next();
        assertTrue(texts(chat).contains("将发送给以下张伟发送消息"));
        chat.finish();

        ((ViewPager) mass.findViewById(R.id.viewpager)).setCurrentItem(1);  // swiped to the list tab
        idle();
        View list = fragment(mass, ListSendFragment.class).getView();
        type(mass, R.id.etSearch, "陈");
        idle();
        // After the swipe, a 陈 search and a pick of its first hit must still reach the chat.
        tap(((RecyclerView) list.findViewById(R.id.rclSearchData)).getChildAt(0));
        tap(list.findViewById(R.id.tvNext));
        assertTrue(texts(next()).contains("将发送给以下陈明发送消息"));
    }

    /** Job 39: an answer that comes after the main screen is gone (the user left it while the list loaded) is dropped. */
    @Test
    public void articles_answerAfterTheScreenIsGoneIsDropped() throws Exception {
        Activity main = loginAsDemoDoctor();
        View list = openArticles(main);
        idleUntil("the article", () -> find(list, "高血压患者的日常注意事项") != null);
        // onRefresh starts a load and the activity is destroyed before any idle, so the answer
        // comes after the screen is gone. settle then lets it run, and the test passes as long as
        // nothing throws.
        fragment(main, MyArticleFragment.class).onRefresh();
        controller(main).pause().stop().destroy();
        settle();
    }

    // ------------------------------------------------------------------ helpers

    /** Opens 群发消息 from the patient tab once the tab has cached the doctor's patients. */
    private static Activity openMass(Activity main) throws Exception {
        // The wait makes sure GROUP_PATIENT_DATA is filled before the mass screen opens and lists
        // patients.
        idleUntil("cached patients", () -> DataSave.getObjectFromData(DataSave.GROUP_PATIENT_DATA) != null);
        // Tab 1 of tl_3 holds the patients, and its header button bar_btn_tv opens MassActivity.
        tab(main, R.id.tl_3, 1);
        click(main, R.id.bar_btn_tv);
        Activity mass = next();
        assertEquals(MassActivity.class, mass.getClass());
        return mass;
    }

    /** On the list tab, searches the name, picks the single hit and goes on to the chat. */
    private static Activity chatFromList(Activity mass, String search) throws Exception {
        tab(mass, R.id.tab, 1);
        View list = fragment(mass, ListSendFragment.class).getView();
        type(mass, R.id.etSearch, search);
        idle();
        RecyclerView hits = list.findViewById(R.id.rclSearchData);
        // The search must give exactly one hit, so that child 0 is the patient searched for.
        assertEquals(1, hits.getAdapter().getItemCount());
        tap(hits.getChildAt(0));
        tap(list.findViewById(R.id.tvNext));
        Activity chat = next();
        assertEquals(MessagesChatActivity.class, chat.getClass());
        return chat;
    }

    /** 群发消息 in the popup of the consulting room's header button. */
    private static Activity openGroupPatients(Activity main) throws Exception {
        // The consulting room's header icon opens a popup, and the 群发消息 item in it opens
        // GroupPatientsActivity.
        click(fragment(main, MainPager.class).getView().findViewById(R.id.bar_btn_iv));
        popup().getContentView().findViewById(R.id.tv_massmessages).performClick();
        Activity patients = next();
        assertEquals(GroupPatientsActivity.class, patients.getClass());
        idleUntil("the patients", () -> find(decor(patients), "张伟") != null);
        return patients;
    }

    /** The select-all box beside 全选 (the rows' boxes share its id). */
    private static View selectAll(Activity patients) {
        // The search starts from the parent of the 全选 label, because a search of the whole screen
        // could return a row's box with the same id.
        return ((View) patients.findViewById(R.id.tv_allpatient).getParent()).findViewById(R.id.checkbox);
    }

    /** 我的文章 in the personal centre; returns the article list's view. */
    private static View openArticles(Activity main) {
        // Tab 2 of tl_3 is the personal centre, where 我的文章 shows MyArticleFragment.
        tab(main, R.id.tl_3, 2);
        tapText(fragment(main, MePager.class).getView(), "我的文章");
        return fragment(main, MyArticleFragment.class).getView();
    }

    /** Types and sends a chat message, waiting until the stand-in took it. */
    private static void send(Activity chat, String message) {
        type(chat, R.id.et_sendmessage, message);
        click(chat, R.id.btn_send);
        // The wait ends once the last bubble leaves state 1, and the assert then requires 0, so a
        // failed send fails the test.
        idleUntil("the message sent", () -> sentState(chat) != 1);
        assertEquals("sent", 0, sentState(chat));
    }

    /** Send state of the last chat bubble: 1 sending, 0 sent, -1 failed. */
    private static int sentState(Activity chat) {
        ChatAdapter adapter = ((MessagesChatActivity) chat).chatAdapter;
        // The list must hold at least one message, since index getCount() - 1 is read.
        return adapter.getMsgList().get(adapter.getCount() - 1).getMsgerrortype();
    }

    /** A pull on the article list's refresh layout. */
    private static void pullToRefresh(Activity main) {
        fragment(main, MyArticleFragment.class).onRefresh();
        idle();
    }

    /** Taps the view showing the text as a finger does: its nearest clickable parent, or its list row. */
    private static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" shown");
        // The walk climbs from the text view. The first ancestor with a click listener is tapped;
        // a row inside a RecyclerView is touched; a row inside an AdapterView gets an item click
        // at its position.
        while (true) {
            if (v.hasOnClickListeners()) {
                tap(v);
                return;
            }
            View parent = (View) v.getParent();
            if (parent instanceof RecyclerView) {
                touch((RecyclerView) parent, v);
                return;
            }
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                // The position comes from the row view itself, so the item id passed on belongs to
                // that same row.
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                // An item click does not go through tap, so it idles here instead.
                idle();
                return;
            }
            v = parent;
        }
    }

    private static View find(View view, String text) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, hides its whole subtree from the
        // search.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            // Children are searched depth first in child order, and the first exact match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger tap: the view is pressed while it clicks (some listeners act only on a pressed view). */
    private static void tap(View v) {
        // The view is pressed only for the length of the click and released before idle runs the
        // work the click posted.
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        idle();
    }

    private static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }
}
