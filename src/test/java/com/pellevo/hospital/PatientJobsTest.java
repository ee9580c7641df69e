/*
 * Robolectric tests that drive the doctor's patient screens through their views. They cover the
 * patient tab's message, group and A-Z list tabs, search, patient details, the health record and
 * treatment cases, group management, and following new patients. Each test logs in as the demo
 * doctor, moves through screens with the private helpers at the end, and acts by clicking, typing
 * or touching. It then waits on an idleUntil condition before comparing visible texts and the last
 * toast, because loads and saves finish asynchronously. Some tests first change the backend data
 * through reseed, which edits the JSON seed with a lambda. The helpers flatten adapters into
 * ordered string lists (listed, groupHeads, checks, groupNames), so one assertion can check a
 * whole screen; shown also keeps a tap per entry, which openFromList uses to open a patient by
 * name.
 */
package com.pellevo.hospital;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.chat.ChatMessageActivity;
import com.pellevo.hospital.ui.activity.EnlargePictureActivity;
import com.pellevo.hospital.ui.activity.PatientInfoActivity;
import com.pellevo.hospital.ui.activity.SearchPatientActivity;
import com.pellevo.hospital.ui.dialog.DialogNewUpdGroup;
import com.pellevo.hospital.ui.dialog.DialogNormal;
import com.pellevo.hospital.ui.dialog.DialogSelectGroups;
import com.pellevo.hospital.ui.pager.PatientManagementPager;
import com.pellevo.hospital.ui.view.wavesidebar.WaveSideBarView;
import com.pellevo.hospital.utile.DateUtil;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9, jobs 22-35: patients and groups. */
public class PatientJobsTest extends AppTestBase {

    /**
     * Inner tab 0 is expected to hold two latest-message rows. The first carries the name, the
     * message text and the VIP mark, and clicking it must start ChatMessageActivity.
     */
    @Test
    public void job22LatestMessagesOpenTheChat() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 0);
        RecyclerView list = main.findViewById(R.id.rclList);
        // The adapter fills after the load completes, so the count is polled rather than asserted
        // at once.
        idleUntil("the latest messages", () -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertTrue(texts(first).containsAll(Arrays.asList("李娜", "王医生，明天门诊还有号吗？", "VIP")));
        assertEquals("张伟", texts(row(list, 1)).get(0));
        first.performClick();
        Activity chat = next();
        assertEquals(ChatMessageActivity.class, chat.getClass());
        idleUntil("the conversation", () -> {
            // The chat's decor view is laid out again on every poll, so rows bound after the
            // conversation loads exist as views whose texts can be read.
            layout(chat.getWindow().getDecorView(), 720, 4000);
            return texts(chat).contains("王医生，明天门诊还有号吗？");
        });
    }

    /** Job 22: a latest message without a time, pulled in by a refresh, shows no time (not the row's earlier one). */
    @Test
    public void latestMessagesRefreshedWithoutTimesShowNone() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 0);
        RecyclerView list = main.findViewById(R.id.rclList);
        idleUntil("the latest messages", () -> list.getAdapter().getItemCount() == 2);
        // This precondition proves the time column was filled before the refresh, so the empty
        // result below comes from the refresh and not from a row that was never set.
        assertTrue(text(row(list, 0), R.id.tvPatientTime).length() > 0);
        // Every message in the seed loses its createTime field before the refresh fetches them
        // again.
        reseed(seed -> seed.getAsJsonArray("messages").forEach(m -> m.getAsJsonObject().remove("createTime")));
        SwipeRefreshLayout pull = main.findViewById(R.id.swRefresh);
        // The pull gesture is reproduced by turning refreshing on and calling the pager fragment's
        // onRefresh directly. The wait below ends once the fragment turns refreshing off.
        pull.setRefreshing(true);
        fragment(main, PatientManagementPager.class).onRefresh();
        idleUntil("the refreshed messages", () -> !pull.isRefreshing());
        assertEquals(Arrays.asList("", ""), Arrays.asList(text(row(list, 0), R.id.tvPatientTime), text(row(list, 1), R.id.tvPatientTime)));
    }

    /**
     * Group heads read as "name ( count )" with the default group first. In the flat positions, 0
     * is the default head and 1 is the second head. Once head 1 is expanded, position 2 becomes
     * its first child, which is why the second click opens a patient.
     */
    @Test
    public void job23GroupsListTheDefaultGroupFirstAndOpenAPatient() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 1);
        ExpandableListView groups = main.findViewById(R.id.exListGroup);
        assertEquals(Arrays.asList("未分组 ( 1 )", "高血压 ( 2 )", "糖尿病 ( 2 )"), groupHeads(groups));
        groups.performItemClick(groups, 1, 1);
        assertTrue(groups.isGroupExpanded(1));
        ExpandableListAdapter a = groups.getExpandableListAdapter();
        // The child view is built straight from the adapter with a null convertView. Its first
        // three texts are the name, the remark name in parentheses and the sex.
        assertEquals(Arrays.asList("张伟", "(老张)", "男"), texts(a.getChildView(1, 0, false, null, groups)).subList(0, 3));
        groups.performItemClick(groups, 2, 0);
        patientShown("张伟");
    }

    /**
     * The expected order is the VIP title and its patient, then each letter title followed by its
     * patients. A remark name is appended in parentheses.
     */
    @Test
    public void job24PatientListAToZWithVipsOnTop() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 2);
        assertEquals("共4位患者", text(main, R.id.tvPatientCount));
        ListView list = main.findViewById(R.id.lvContact);
        assertEquals(Arrays.asList("VIP", "李娜", "C", "陈明", "W", "王芳", "Z", "张伟(老张)"), listed(list));
        openFromList(main, "王芳");
        patientShown("王芳");
    }

    /**
     * Each call to type replaces the search text, so the count after the second query reflects
     * only that query.
     */
    @Test
    public void job25SearchMyPatientsByName() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 0);
        click(main, R.id.flSearch);
        Activity search = next();
        assertEquals(SearchPatientActivity.class, search.getClass());
        RecyclerView found = search.findViewById(R.id.rl_patient_sear);
        type(search, R.id.et_search, "李");  // 李娜 is in two groups: listed once
        assertEquals(1, found.getAdapter().getItemCount());
        type(search, R.id.et_search, "王");
        assertEquals(1, found.getAdapter().getItemCount());
        View first = row(found, 0);
        assertEquals("王芳", texts(first).get(0));
        first.performClick();
        patientShown("王芳");
    }

    /**
     * The seeded birth instant at +08:00 is converted to the local date in the system zone, and
     * whole years are counted up to today. This keeps the expected age right whatever zone the
     * test runs in and on either side of a birthday.
     */
    @Test
    public void job26PatientDetailsAndCall() throws Exception {
        Activity info = openPatient(patients(loginAsDemoDoctor(), 2), "张伟");
        int age = Period.between(OffsetDateTime.parse("1968-05-12T00:00:00+08:00").atZoneSameInstant(ZoneId.systemDefault()).toLocalDate(),
                LocalDate.now()).getYears();
        assertEquals(Arrays.asList("(老张)", "13700000001", "男", age + "岁", "高血压"), fields(info, R.id.tvPatientNoteName,
                R.id.tvPatientPhone, R.id.tvPatientSex, R.id.tvPatientAge, R.id.tvGroupName));
        click(info, R.id.tvPatientPhone);
        // Tapping the phone number starts no screen in the app. The dial intent is taken from the
        // application shadow's queue of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    /**
     * Turning VIP on must move the patient straight under the VIP title. Turning it off must put
     * the old order back, with the first letter section following the single VIP patient.
     */
    @Test
    public void job27VipMarkAndUnmarkAndTheListFollows() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 2);
        ListView list = main.findViewById(R.id.lvContact);
        Activity info = openPatient(main, "张伟");
        // tap lays the window out first, so the switch has bounds and the touch lands inside it.
        tap(info.findViewById(R.id.swSetVip));
        toast("设置VIP成功");
        idleUntil("the list to follow", () -> listed(list).subList(0, 3).equals(Arrays.asList("VIP", "张伟(老张)", "李娜")));
        tap(info.findViewById(R.id.swSetVip));
        toast("取消VIP成功");
        idleUntil("the list to follow", () -> listed(list).subList(0, 3).equals(Arrays.asList("VIP", "李娜", "C")));
    }

    /**
     * The remark shows in parentheses on the details screen, and the list entry changes to
     * name(remark).
     */
    @Test
    public void job28RemarkName() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 2);
        Activity info = openPatient(main, "张伟");
        type(info, R.id.edPatientNoteNameText, "张老伯");
        click(info, R.id.bar_btn_tv);
        toast("修改备注成功");
        assertEquals("(张老伯)", text(info, R.id.tvPatientNoteName));
        idleUntil("the list to follow", () -> listed(main.findViewById(R.id.lvContact)).contains("张伟(张老伯)"));
    }

    /**
     * The dialog marks the patient's current group with " ✓". A click at position 2 toggles the
     * third group, so confirming leaves both groups, joined by a comma.
     */
    @Test
    public void job29PutAPatientIntoGroupsOrANewOne() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 2);
        Activity info = openPatient(main, "张伟");
        click(info, R.id.tvGroupName);
        Dialog pick = dialog(DialogSelectGroups.class);
        ListView groups = pick.findViewById(R.id.lv_selectgroups);
        assertEquals(Arrays.asList("未分组", "高血压 ✓", "糖尿病"), checks(groups));
        groups.performItemClick(groups, 2, 2);
        click(pick, R.id.tv_selectgroups_confirm);
        toast("分组成功");
        assertEquals("高血压,糖尿病", text(info, R.id.tvGroupName));

        click(info, R.id.tvGroupName);
        pick = dialog(DialogSelectGroups.class);
        ((TextView) pick.findViewById(R.id.et_selectgroups_new)).setText("冠心病");
        click(pick, R.id.tv_selectgroups_confirm);
        idleUntil("the new group set", () -> "高血压,糖尿病,冠心病".equals(text(info, R.id.tvGroupName)));
        click(info, R.id.tvGroupName);
        Dialog again = dialog(DialogSelectGroups.class);
        idleUntil("the groups kept", () -> checks(again.findViewById(R.id.lv_selectgroups))
                .equals(Arrays.asList("未分组", "高血压 ✓", "糖尿病 ✓", "冠心病 ✓")));
        // Confirming the reopened dialog unchanged must still close it, so the wait checks that it
        // is no longer showing.
        click(again, R.id.tv_selectgroups_confirm);
        idleUntil("the groups confirmed", () -> !again.isShowing());
        patients(main, 1);
        // The third group's count goes from 2 to 3, and the new group appears last with one
        // patient.
        idleUntil("the groups tab to follow", () -> groupHeads(main.findViewById(R.id.exListGroup))
                .equals(Arrays.asList("未分组 ( 1 )", "高血压 ( 2 )", "糖尿病 ( 3 )", "冠心病 ( 1 )")));
    }

    /**
     * The manage screen lists three groups at first. The new group shows second, straight after
     * the default group, and a rename keeps that place.
     */
    @Test
    public void job30ManageGroupsAddRenameDelete() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 1);
        click(main, R.id.tvEditGroup);
        Activity groups = next();
        RecyclerView rows = groups.findViewById(R.id.rl_groupment);
        idleUntil("the groups", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        click(groups, R.id.ll_addgroup);
        confirmName(dialog(DialogNewUpdGroup.class), "冠心病");
        toast("添加分组成功");
        assertEquals(Arrays.asList("未分组", "冠心病", "高血压", "糖尿病"), groupNames(groups, rows));

        // Tapping a group's name opens the same name dialog used for adding, prefilled with the
        // current name.
        row(rows, 1).findViewById(R.id.tv_groupname).performClick();
        Dialog rename = dialog(DialogNewUpdGroup.class);
        assertEquals("冠心病", ((TextView) rename.findViewById(R.id.et_group_name)).getText().toString());
        confirmName(rename, "冠心病随访");
        toast("修改分组成功");
        assertEquals(Arrays.asList("未分组", "冠心病随访", "高血压", "糖尿病"), groupNames(groups, rows));

        // Deleting takes three steps: the delete icon reveals the row's delete item, that item
        // opens a DialogNormal, and only its confirm sends the delete.
        View diabetes = row(rows, 3);
        diabetes.findViewById(R.id.iv_delgroup).performClick();
        diabetes.findViewById(R.id.item_tv_del).performClick();
        Dialog sure = dialog(DialogNormal.class);
        assertEquals("删除该分组", text(sure.getWindow().getDecorView(), R.id.tv_normal_message));
        click(sure, R.id.tv_normal_confirm);
        toast("删除分组成功");
        assertEquals(Arrays.asList("未分组", "冠心病随访", "高血压"), groupNames(groups, rows));

        // The group screen is closed through its controller's lifecycle. The main screen's groups
        // tab is then expected to show the renamed group at 0, the default group at 2, and no
        // deleted group.
        controller(groups).pause().stop().destroy();
        idleUntil("the groups tab to follow", () -> groupHeads(main.findViewById(R.id.exListGroup))
                .equals(Arrays.asList("未分组 ( 2 )", "高血压 ( 2 )", "冠心病随访 ( 0 )")));
    }

    /**
     * Row -1 is read as the record's header (disease, histories and note), and rows from 0 up are
     * the treatments.
     */
    @Test
    public void job31HealthRecordAndDoctorsNote() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 2);
        Activity records = openRecords(main, "张伟");
        RecyclerView rows = records.findViewById(R.id.rclRecords);
        idleUntil("the treatments", () -> rows.getAdapter().getItemCount() == 2);
        View head = row(rows, -1);
        assertEquals(Arrays.asList("高血压2级", "父亲患高血压", "无", "血压控制尚可，每月复查一次"),
                fields(head, R.id.tvDisease, R.id.tvMedicalHistory, R.id.tvPastMedicalHistory, R.id.etNote));
        assertTrue(texts(row(rows, 0)).contains("高血压2级，降压药调整为氨氯地平5mg每日一次"));
        click(row(rows, 0).findViewById(R.id.ivImage1));
        Activity photo = next();
        assertEquals(EnlargePictureActivity.class, photo.getClass());
        // The enlarged picture screen gets the image address through the "imageurl" extra. Only
        // its file part is checked, since the host part is not fixed here.
        assertTrue(photo.getIntent().getStringExtra("imageurl").endsWith("/files/record-1.png"));
        ((TextView) head.findViewById(R.id.etNote)).setText("血压稳定，三个月后复查");
        click(records, R.id.bar_btn_tv);
        toast("保存成功");
        // Opening the record a second time reads the note back from the saved data, not from the
        // edited view.
        Activity again = openRecords(main, "张伟");
        assertEquals("血压稳定，三个月后复查", text(row(again.findViewById(R.id.rclRecords), -1), R.id.etNote));
    }

    /** A patient's message pushed while the doctor's note is open leaves the note as it is. */
    @Test
    public void pushWhileTheHealthRecordIsOpenKeepsTheNote() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 2);
        returnTo(main);  // back on the main screen, its consulting room resumes too
        RecyclerView rows = openRecords(main, "张伟").findViewById(R.id.rclRecords);
        // The push arrives for a different patient while the record screen is open. The header
        // note must still hold its seeded text afterwards.
        push("{\"alert\":\"患者李娜回复了您\",\"params\":{\"consultId\":\"2\",\"pushType\":\"A2\",\"replyName\":\"李娜\"}}");
        assertEquals("血压控制尚可，每月复查一次", text(row(rows, -1), R.id.etNote));
    }

    /**
     * The health information screen opens from the header's bbHealth button. Its fields mirror the
     * seeded record, with the remark equal to the header's note.
     */
    @Test
    public void job32HealthInformationAndRemark() throws Exception {
        Activity records = openRecords(patients(loginAsDemoDoctor(), 2), "张伟");
        RecyclerView rows = records.findViewById(R.id.rclRecords);
        View head = row(rows, -1);
        head.findViewById(R.id.bbHealth).performClick();
        Activity health = next();
        assertEquals(Arrays.asList("高血压2级", "已婚", "已育", "无", "父亲患高血压", "吸烟，每天约10支", "无", "青霉素", "无", "172cm", "72kg",
                "血压控制尚可，每月复查一次"), fields(health, R.id.edDisease, R.id.tvMaritalStatus, R.id.tvFertilityStatus, R.id.tvSurgicalTrauma,
                R.id.tvFamilyHistory, R.id.tvPersonalHabits, R.id.tvAllergy, R.id.tvDrugllergy, R.id.tvPreviousHistory, R.id.tvHeight, R.id.tvWeight,
                R.id.etRemark));
        type(health, R.id.etRemark, "血压稳定");
        click(health, R.id.bar_btn_tv);
        toast("备注保存成功");
        // The second edit is typed but never saved, so destroying the screen must leave the header
        // showing the first saved remark only.
        type(health, R.id.etRemark, "血压稳定，停药");  // typed and not saved: back leaves it
        controller(health).pause().stop().destroy();
        assertEquals("血压稳定", text(row(rows, -1), R.id.etNote));
    }

    /**
     * A new case starts titled with today's date from DateUtil.getTime() and a photo counter of
     * "0/3". One photo raises it to "1/3".
     */
    @Test
    public void job33TreatmentRecordAddEditDelete() throws Exception {
        Activity records = openRecords(patients(loginAsDemoDoctor(), 2), "张伟");
        RecyclerView rows = records.findViewById(R.id.rclRecords);
        idleUntil("the treatments", () -> rows.getAdapter().getItemCount() == 2);
        click(records, R.id.btnAdd);
        Activity add = next();
        assertEquals(Arrays.asList("新增病例", DateUtil.getTime(), "0/3"), fields(add, R.id.bar_title_tv, R.id.tvTime, R.id.tvCount));
        type(add, R.id.edCaseContext, "血压150/95，加用缬沙坦80mg");
        addPhoto(add);
        assertEquals("1/3", text(add, R.id.tvCount));
        saveCase(add, records, "保存成功");
        idleUntil("the new record", () -> rows.getAdapter().getItemCount() == 3);
        // The newest treatment is listed first, and its image strip becomes visible because a
        // photo was attached.
        View first = row(rows, 0);
        assertTrue(texts(first).contains("血压150/95，加用缬沙坦80mg"));
        assertEquals(View.VISIBLE, first.findViewById(R.id.llImages).getVisibility());

        // The row's date opens the case for editing, and its disease text opens the same screen
        // again. There the delete button plus the DialogNormal confirm remove the case.
        first.findViewById(R.id.tvDate).performClick();
        Activity edit = next();
        assertEquals(Arrays.asList("病例详情", "血压150/95，加用缬沙坦80mg"), fields(edit, R.id.bar_title_tv, R.id.edCaseContext));
        type(edit, R.id.edCaseContext, "血压140/90，缬沙坦80mg继续");
        saveCase(edit, records, "保存成功");
        idleUntil("the record changed", () -> texts(row(rows, 0)).contains("血压140/90，缬沙坦80mg继续"));

        row(rows, 0).findViewById(R.id.tvDisease).performClick();
        Activity gone = next();
        click(gone, R.id.btnDel);
        click(dialog(DialogNormal.class), R.id.tv_normal_confirm);
        // On the delete path the save button is not pressed, because the confirm above already
        // sent the delete; saveCase only waits and passes the result on.
        saveCase(gone, records, "删除成功");
        idleUntil("the record gone", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(rows, 0)).contains("高血压2级，降压药调整为氨氯地平5mg每日一次"));
    }

    /**
     * The follow dialog preselects the default group. A click at position 1 adds the second group,
     * so after following, the patient count goes from 4 to 5 and the second group from 2 to 3.
     */
    @Test
    public void job34FollowNewPatientsIntoAGroup() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 2);
        Activity fresh = newPatients(main);
        RecyclerView rows = fresh.findViewById(R.id.rl_newpatient);
        View sun = row(rows, 0);
        assertTrue(texts(sun).contains("孙丽"));
        sun.findViewById(R.id.btn_nfollow).performClick();
        Dialog pick = dialog(DialogSelectGroups.class);
        ListView groups = pick.findViewById(R.id.lv_selectgroups);
        assertEquals(Arrays.asList("未分组 ✓", "高血压", "糖尿病"), checks(groups));
        groups.performItemClick(groups, 1, 1);
        click(pick, R.id.tv_selectgroups_confirm);
        toast("关注成功");
        View followed = row(rows, 0);
        // A followed row keeps its place but hides its follow button.
        assertEquals(View.GONE, followed.findViewById(R.id.btn_nfollow).getVisibility());
        idleUntil("the patient list to follow", () -> "共5位患者".equals(text(main, R.id.tvPatientCount)));
        patients(main, 1);
        idleUntil("the groups to follow", () -> groupHeads(main.findViewById(R.id.exListGroup)).contains("高血压 ( 3 )"));

        // Following into a typed new group leaves the default group at 1 and adds the new group
        // with 1 patient.
        row(rows, 1).findViewById(R.id.btn_nfollow).performClick();  // the next one into a new group
        pick = dialog(DialogSelectGroups.class);
        ((TextView) pick.findViewById(R.id.et_selectgroups_new)).setText("新患者");
        click(pick, R.id.tv_selectgroups_confirm);
        idleUntil("the new group", () -> groupHeads(main.findViewById(R.id.exListGroup))
                .equals(Arrays.asList("未分组 ( 1 )", "高血压 ( 3 )", "糖尿病 ( 2 )", "新患者 ( 1 )")));
    }

    /**
     * Row 1 is a patient not yet followed: the data screen offers following, confirming the
     * defaulted dialog follows, and the screen finishes.
     */
    @Test
    public void job35FollowUnfollowRegroupOnPatientData() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 2);
        Activity fresh = newPatients(main);
        RecyclerView rows = fresh.findViewById(R.id.rl_newpatient);
        row(rows, 1).performClick();
        Activity data = next();
        assertEquals(Arrays.asList("黄磊", "关注"), fields(data, R.id.tv_patientname, R.id.btn_cancelfollow));
        click(data, R.id.btn_cancelfollow);
        click(dialog(DialogSelectGroups.class), R.id.tv_selectgroups_confirm);
        toast("关注成功");
        assertTrue(data.isFinishing());

        // Row 3 is already followed in the default group. Clicking positions 0, 1 and 2 unchecks
        // the default group and checks the other two, which then read "A,B"-style joined by a
        // comma.
        row(rows, 3).performClick();
        data = next();
        assertEquals(Arrays.asList("王芳", "未分组"), fields(data, R.id.tv_patientname, R.id.tv_patientgroupname));
        click(data, R.id.patientgroup);
        Dialog pick = dialog(DialogSelectGroups.class);
        ListView groups = pick.findViewById(R.id.lv_selectgroups);
        assertEquals(Arrays.asList("未分组 ✓", "高血压", "糖尿病"), checks(groups));
        groups.performItemClick(groups, 0, 0);
        groups.performItemClick(groups, 1, 1);
        groups.performItemClick(groups, 2, 2);
        click(pick, R.id.tv_selectgroups_confirm);
        toast("分组成功");
        assertEquals("高血压,糖尿病", text(data, R.id.tv_patientgroupname));

        // Unfollowing asks for confirmation, and afterwards the list drops this patient while the
        // one followed above appears under the H section.
        click(data, R.id.btn_cancelfollow);
        click(dialog(DialogNormal.class), R.id.tv_normal_confirm);
        toast("取消关注成功");
        assertTrue(data.isFinishing());
        idleUntil("the patient list to follow", () -> listed(main.findViewById(R.id.lvContact))
                .equals(Arrays.asList("VIP", "李娜", "C", "陈明", "H", "黄磊", "Z", "张伟(老张)")));
    }

    // ---------------------------------------------------------------- rules, branches, errors

    @Test
    public void patientListSortsByPinyinWithHashLastAndJumpsByLetter() throws Exception {
        // Patient 7 already exists in the seed, so only a relation is added for it. The three
        // names are new patients: one starting with a digit, one in Chinese and one in Latin
        // letters. This raises the count from 4 to 8.
        reseed(seed -> {
            follow(seed, 7, null);
            follow(seed, 8, "1号床");
            follow(seed, 9, "欧阳娜娜");
            follow(seed, 10, "Tom");
        });
        Activity main = patients(loginAsDemoDoctor(), 2);
        assertEquals("共8位患者", text(main, R.id.tvPatientCount));
        ListView list = main.findViewById(R.id.lvContact);
        assertEquals(Arrays.asList("VIP", "李娜", "A", "安然", "C", "陈明", "O", "欧阳娜娜", "T", "Tom", "W", "王芳", "Z", "张伟(老张)",
                "#", "1号床"), listed(list));
        // Adapter positions are: 0 the VIP block (title and its patients in one item), 1 "A", 2
        // its patient, 3 "C", 4 its patient, 5 "O". So touching O must bring position 5 to the
        // top.
        assertEquals(5, jump(main, "O"));
        assertEquals("O", name(list.getChildAt(5 - list.getFirstVisiblePosition())));
        // B has no section, and the expected position stays at 5, where the O jump left the list.
        assertEquals(5, jump(main, "B"));
        // The "#" section is the last adapter item, holding the digit-led name.
        assertEquals(list.getCount() - 1, jump(main, "#"));
        assertEquals(0, jump(main, "VIP"));
    }

    @Test
    public void noPatientsShowTheEmptyView() throws Exception {
        // Replacing relations with an empty array leaves the doctor with no patients. Every group
        // then counts 0, and the list tab shows its empty view in place of the count and the side
        // bar.
        reseed(seed -> seed.add("relations", new JsonArray()));
        Activity main = patients(loginAsDemoDoctor(), 1);
        idleUntil("the groups", () -> groupHeads(main.findViewById(R.id.exListGroup))
                .equals(Arrays.asList("未分组 ( 0 )", "高血压 ( 0 )", "糖尿病 ( 0 )")));
        patients(main, 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tvPatientNull).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvPatientCount).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.flWave).getVisibility());
    }

    /**
     * A query with no match shows the empty view and hides the results. Clearing the text leaves
     * zero results rather than listing everyone.
     */
    @Test
    public void searchMatchingNobodyShowsTheEmptyView() throws Exception {
        click(patients(loginAsDemoDoctor(), 0), R.id.flSearch);
        Activity search = next();
        RecyclerView found = search.findViewById(R.id.rl_patient_sear);
        type(search, R.id.et_search, "赵");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvConsultNull).getVisibility());
        assertEquals(View.GONE, found.getVisibility());
        type(search, R.id.et_search, "陈");
        assertEquals(View.GONE, search.findViewById(R.id.tvConsultNull).getVisibility());
        assertEquals("陈明", texts(row(found, 0)).get(0));
        type(search, R.id.et_search, "");
        assertEquals(0, found.getAdapter().getItemCount());
    }

    /**
     * Opening a patient already marked VIP sets the switch to on. The last toast must not be
     * either VIP result, which shows that displaying the state sent no request; only the following
     * tap does.
     */
    @Test
    public void showingAVipSendsNoRequestAndTheFirstTapDoes() throws Exception {
        Activity info = openPatient(patients(loginAsDemoDoctor(), 2), "李娜");
        settle();
        assertTrue(((SwitchButton) info.findViewById(R.id.swSetVip)).isChecked());
        assertTrue(!Arrays.asList("设置VIP成功", "取消VIP成功").contains(lastToast()));
        tap(info.findViewById(R.id.swSetVip));
        toast("取消VIP成功");
    }

    /**
     * A group added from the groups tab's own add button must also appear on the manage screen,
     * making four rows.
     */
    @Test
    public void theDefaultGroupCannotBeEditedAndBadNamesAreRefused() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 1);
        click(main, R.id.tvAddGroup);
        confirmName(dialog(DialogNewUpdGroup.class), "随访");
        toast("添加分组成功");
        idleUntil("the groups tab", () -> groupHeads(main.findViewById(R.id.exListGroup)).contains("随访 ( 0 )"));

        click(main, R.id.tvEditGroup);
        Activity groups = next();
        RecyclerView rows = groups.findViewById(R.id.rl_groupment);
        idleUntil("the groups", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        View fixed = row(rows, 0);
        // Row 0 is the default group: its delete icon is invisible and its delete item is gone.
        assertEquals(View.INVISIBLE, fixed.findViewById(R.id.iv_delgroup).getVisibility());
        assertEquals(View.GONE, fixed.findViewById(R.id.item_tv_del).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        fixed.findViewById(R.id.tv_groupname).performClick();
        assertEquals("默认分组不可编辑", lastToast());
        // The latest dialog is compared by identity before and after the tap, which proves the tap
        // on the default group opened no edit dialog.
        assertTrue(ShadowDialog.getLatestDialog() == before);

        click(groups, R.id.ll_addgroup);
        Dialog add = dialog(DialogNewUpdGroup.class);
        // A name of spaces alone is refused with a toast, and the dialog stays open so a second
        // name can be tried in the same dialog.
        confirmName(add, "  ");
        assertEquals("请输入分组名称", lastToast());
        assertTrue(add.isShowing());
        confirmName(add, "高血压");
        toast("该分组名称已存在");
    }

    /**
     * This patient has no remark name, note or remark, so each of the three save buttons must
     * refuse with a toast instead of saving an empty value.
     */
    @Test
    public void anEmptyRemarkNameNoteOrRemarkIsRefused() throws Exception {
        Activity info = openPatient(patients(loginAsDemoDoctor(), 2), "王芳");
        assertEquals("", text(info, R.id.edPatientNoteNameText));
        click(info, R.id.bar_btn_tv);
        assertEquals("请输入备注名", lastToast());
        click(info, R.id.tvArchives);
        Activity records = next();
        View head = row(records.findViewById(R.id.rclRecords), -1);
        // The wait keys on the header's disease reading "无" because that is this patient's seeded
        // value once loaded.
        idleUntil("the record", () -> "无".equals(text(head, R.id.tvDisease)));
        assertEquals("", text(head, R.id.etNote));
        click(records, R.id.bar_btn_tv);
        assertEquals("请输入备注详情", lastToast());
        head.findViewById(R.id.bbHealth).performClick();
        Activity health = next();
        click(health, R.id.bar_btn_tv);
        assertEquals("请输入备注详情", lastToast());
    }

    @Test
    public void aFutureTreatmentDateIsRefusedAndPhotosStopAtThree() throws Exception {
        Activity records = openRecords(patients(loginAsDemoDoctor(), 2), "张伟");
        RecyclerView rows = records.findViewById(R.id.rclRecords);
        idleUntil("the treatments", () -> rows.getAdapter().getItemCount() == 2);
        click(records, R.id.btnAdd);
        Activity add = next();
        // The date label starts at today. A date one year ahead must be refused and leave that
        // label unchanged.
        String today = text(add, R.id.tvTime);
        Calendar next = Calendar.getInstance();
        next.add(Calendar.YEAR, 1);
        pickDate(add, next);
        assertEquals("时间选择错误", lastToast());
        assertEquals(today, text(add, R.id.tvTime));
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -10);
        pickDate(add, past);
        // Calendar months count from 0, so for example MONTH 2 is shown as "3月". The label format
        // is year年month月day日 without zero padding.
        assertEquals(past.get(Calendar.YEAR) + "年" + (past.get(Calendar.MONTH) + 1) + "月" + past.get(Calendar.DAY_OF_MONTH) + "日",
                text(add, R.id.tvTime));

        // Saving with no description is refused before any photos are involved.
        click(add, R.id.bar_btn_tv);
        assertEquals("请输入病情描述", lastToast());
        for (int i = 0; i < 3; i++) addPhoto(add);
        assertEquals("3/3", text(add, R.id.tvCount));
        // With three photos, a fourth pick is refused by toast. Deleting the first thumbnail
        // brings the counter back to "2/3".
        click(add, R.id.tv_photo);
        assertEquals("最多上传3张图片", lastToast());
        row(add.findViewById(R.id.rclContainer), 0).findViewById(R.id.ivDel).performClick();
        assertEquals("2/3", text(add, R.id.tvCount));

        type(add, R.id.edCaseContext, "复诊");
        saveCase(add, records, "保存成功");
        idleUntil("the new record", () -> rows.getAdapter().getItemCount() == 3);
        View added = row(rows, 0);
        // The saved case keeps the picked past date, formatted by DateUtil.getTimeYMDStr, and not
        // the day it was created.
        assertEquals(Arrays.asList("复诊", DateUtil.getTimeYMDStr(past.getTime())), fields(added, R.id.tvDisease, R.id.tvDate));
    }

    @Test
    public void followIntoANewGroupAndCancellingTheUnfollowKeepsThePatient() throws Exception {
        Activity main = patients(loginAsDemoDoctor(), 1);
        Activity fresh = newPatients(main);
        RecyclerView rows = fresh.findViewById(R.id.rl_newpatient);
        // Following row 1 into a newly typed group must show that group with one patient on the
        // groups tab.
        row(rows, 1).findViewById(R.id.btn_nfollow).performClick();
        Dialog pick = dialog(DialogSelectGroups.class);
        ((TextView) pick.findViewById(R.id.et_selectgroups_new)).setText("新患者");
        click(pick, R.id.tv_selectgroups_confirm);
        toast("关注成功");
        idleUntil("the groups tab", () -> groupHeads(main.findViewById(R.id.exListGroup)).contains("新患者 ( 1 )"));

        row(rows, 3).performClick();
        Activity data = next();
        click(data, R.id.btn_cancelfollow);
        // Cancelling the unfollow confirmation must keep the data screen open and leave the
        // default group's count at 1.
        click(dialog(DialogNormal.class), R.id.tv_normal_cancel);
        settle();
        assertTrue(!data.isFinishing());
        assertTrue(groupHeads(main.findViewById(R.id.exListGroup)).contains("未分组 ( 1 )"));
    }

    // ---------------------------------------------------------------- helpers

    /** The main screen's patient tab with one of its inner tabs (0 messages, 1 groups, 2 list), loaded. */
    private static Activity patients(Activity main, int inner) {
        // Main tab 1 holds the patient screen, and the children of tl_2 are its inner tabs. The
        // wait accepts either a count text or the visible empty view, so it also ends when there
        // are no patients.
        tab(main, 1);
        ((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(inner).performClick();
        idleUntil("the patients", () -> text(main, R.id.tvPatientCount).length() > 0
                || main.findViewById(R.id.tvPatientNull).getVisibility() == View.VISIBLE);
        return main;
    }

    /** The patient details screen the app opens, loaded and showing the patient. */
    private static Activity patientShown(String name) throws Exception {
        // The group name is waited for because it fills after the screen starts. Only then is the
        // shown name compared.
        Activity info = next();
        assertEquals(PatientInfoActivity.class, info.getClass());
        idleUntil("the patient's groups", () -> text(info, R.id.tvGroupName).length() > 0);
        assertEquals(name, text(info, R.id.tvPatientName));
        return info;
    }

    private static Activity openPatient(Activity main, String name) throws Exception {
        // Opening from the list and checking the details screen must happen in this order, since
        // patientShown takes the next started activity.
        openFromList(main, name);
        return patientShown(name);
    }

    /** Seed: the demo doctor follows a patient (a new one when a name is given), in the default group. */
    private static void follow(JsonObject seed, int userId, String name) {
        // Gson's JsonParser accepts the single-quoted JSON built here. A null name adds only the
        // relation, so an existing seed patient is reused.
        if (name != null) {
            seed.getAsJsonArray("patients").add(new JsonParser().parse(String.format("{'userId': %d, 'userName': '%s', 'userSex': 1}", userId, name)));
        }
        // The relation uses the user id as duId, doctor 1, mutual follow, an empty remark name, no
        // VIP, and only the default group "0".
        seed.getAsJsonArray("relations").add(new JsonParser().parse(String.format("{'duId': %d, 'docId': 1, 'userId': %d, 'userIsFollow': '1',"
                + " 'docIsFollow': '1', 'remarkName': '', 'remark': '', 'isVip': 0, 'groupIds': ['0']}", userId, userId)));
    }

    /** Touches a letter of the patient list's side bar; returns the position of the list's first whole row. */
    private static int jump(Activity main, String letter) {
        // The bar is laid out 30 wide and 280 tall, which gives 28 slots of 10 pixels. The slot is
        // 0 for VIP, 1 to 26 for A to Z and 27 for "#". The touch goes to slot*10+5, the slot's
        // middle. For "O" that is 'O'-'A'+1 = 15, so y = 155.
        WaveSideBarView bar = main.findViewById(R.id.sideView);
        layout(bar, 30, 280);  // "VIP", A-Z, "#": 10 pixels each
        touch(bar, 15, 10 * ("VIP".equals(letter) ? 0 : "#".equals(letter) ? 27 : letter.charAt(0) - 'A' + 1) + 5);
        ListView list = main.findViewById(R.id.lvContact);
        // A 60-pixel list shows only a few rows. The loop skips children whose top is above 0, so
        // the result is the first row fully on screen.
        layout(list, 720, 60);
        int i = 0;
        while (list.getChildAt(i).getTop() < 0) i++;
        return list.getFirstVisiblePosition() + i;
    }

    /** Picks a date in the treatment screen's date picker. */
    private static void pickDate(Activity cases, Calendar day) {
        click(cases, R.id.tvTime);
        DatePickerDialog picker = (DatePickerDialog) dialog(DatePickerDialog.class);
        // The picker's month is zero-based like Calendar's, so the Calendar fields pass through
        // unchanged. Pressing the positive button makes the app check and show the date.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The health record of a patient opened from the patient list, its header filled. */
    private static Activity openRecords(Activity main, String name) throws Exception {
        // The record helper waits on the header's disease text because the header fills
        // asynchronously after the screen opens.
        click(openPatient(main, name), R.id.tvArchives);
        Activity records = next();
        RecyclerView rows = records.findViewById(R.id.rclRecords);
        idleUntil("the record", () -> text(row(rows, -1), R.id.tvDisease).length() > 0);
        return records;
    }

    /** Picks a photo from the album on the treatment screen and waits for its upload. */
    private static void addPhoto(Activity cases) throws Exception {
        // The counter text is captured first, so the wait ends on the counter's change, for
        // example "0/3" becoming "1/3", which marks the upload as finished.
        String count = text(cases, R.id.tvCount);
        pickImage(cases, R.id.tv_photo);
        idleUntil("the photo uploaded", () -> !count.equals(text(cases, R.id.tvCount)));
    }

    /** Saves (or has deleted) a treatment and hands the result back to the health record screen. */
    private static void saveCase(Activity cases, Activity records, String toast) {
        // The test waits for both the toast and the screen finishing before reading its result.
        // The result is then delivered by hand to the record screen under request code 1, which
        // makes that screen reload its treatments.
        if (!"删除成功".equals(toast)) click(cases, R.id.bar_btn_tv);
        idleUntil(toast, () -> toast.equals(lastToast()) && cases.isFinishing());
        shadowOf(records).callOnActivityResult(1, shadowOf(cases).getResultCode(), shadowOf(cases).getResultIntent());
    }

    /** The new patients screen, from the personal centre tab, loaded. */
    private static Activity newPatients(Activity main) throws Exception {
        // The new patients screen is opened from the personal centre tab and is expected to list
        // six rows, the row numbers the follow tests rely on.
        Activity fresh = openFromMe(main, R.id.tvNewPatient);
        RecyclerView rows = fresh.findViewById(R.id.rl_newpatient);
        idleUntil("the new patients", () -> rows.getAdapter().getItemCount() == 6);
        return fresh;
    }

    private static void toast(String text) {
        // Only the most recent toast counts, so a toast replaced before the wait checks it would
        // never match.
        idleUntil(text, () -> text.equals(lastToast()));
    }

    private static List<String> fields(Activity a, int... ids) {
        // The decor view is used as the root so ids anywhere in the activity's window can be
        // found.
        return fields(a.getWindow().getDecorView(), ids);
    }

    /** The texts of some views. */
    private static List<String> fields(View root, int... ids) {
        List<String> out = new ArrayList<>();
        // Values come out in the same order as the ids given, so callers compare against an
        // ordered list.
        for (int id : ids) out.add(text(root, id));
        return out;
    }

    /** The latest dialog, once one of the type shows. */
    private static Dialog dialog(Class<? extends Dialog> type) {
        // Both the type and the showing state are checked, so an earlier dialog that is still the
        // latest one, or one already closed, does not end the wait.
        idleUntil(type.getSimpleName(), () -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void confirmName(Dialog dialog, String name) {
        ((TextView) dialog.findViewById(R.id.et_group_name)).setText(name);
        dialog.findViewById(R.id.tv_group_confirm).performClick();
    }

    /** The group choices of the select-groups dialog, the checked ones marked. */
    private static List<String> checks(ListView groups) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with a null convertView, so the check state
            // is read without laying the list out.
            View v = groups.getAdapter().getView(i, null, groups);
            out.add(((TextView) v.findViewById(R.id.tv_groupname)).getText() + (((CheckBox) v.findViewById(R.id.checkbox)).isChecked() ? " ✓" : ""));
        }
        return out;
    }

    private static List<String> groupNames(Activity a, RecyclerView rows) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Rows are read through the row helper, so the manage screen's list must already be
            // loaded when this runs.
            out.add(((TextView) row(rows, i).findViewById(R.id.tv_groupname)).getText().toString());
        }
        return out;
    }

    /** A finger's tap in the middle of a view, once the screen is laid out. */
    private static void tap(View v) {
        // A height of 4000 gives tall screens room, so views low in the window still get bounds.
        layout(v.getRootView(), 720, 4000);
        touch(v);
    }

    private static void layout(View v, int width, int height) {
        // EXACTLY specs force the given size regardless of what the view asks for.
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    private static List<String> groupHeads(ExpandableListView groups) {
        List<String> out = new ArrayList<>();
        ExpandableListAdapter a = groups.getExpandableListAdapter();
        for (int i = 0; i < a.getGroupCount(); i++) {
            // All texts of a group head are joined, trimmed, and every run of whitespace collapsed
            // to one space, which gives the "name ( count )" form that the tests compare.
            out.add(String.join("", texts(a.getGroupView(i, false, null, groups))).trim().replaceAll("\\s+", " "));
        }
        return out;
    }

    /** The patient list as shown: section titles and patient names, the VIP header and "#" footer included. */
    private static List<String> listed(ListView list) {
        // The keys of a LinkedHashMap keep display order but are unique. A text shown twice is
        // listed once, in its first place.
        return new ArrayList<>(shown(list).keySet());
    }

    /** The patient list's entries, in order, with a tap on each (titles do nothing). */
    private static Map<String, Runnable> shown(ListView list) {
        // An item holding an lvVipContact list is the VIP block. Its title gets a no-op tap and
        // each inner patient is tapped through the inner list's item click. Any other item is a
        // letter title or a patient row, tapped with performClick.
        Map<String, Runnable> out = new LinkedHashMap<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View v = a.getView(i, null, list);
            ListView inner = v.findViewById(R.id.lvVipContact);
            if (inner == null) {
                out.put(name(v), v::performClick);
                continue;
            }
            out.put(text(v, R.id.tvTitle), () -> { });
            for (int j = 0; j < inner.getAdapter().getCount(); j++) {
                // The lambda needs a fixed copy of the loop index, which is why it captures at
                // instead of j.
                int at = j;
                out.put(name(inner.getAdapter().getView(j, null, inner)), () -> inner.performItemClick(inner, at, at));
            }
        }
        return out;
    }

    /** A patient row's name with its remark name, or a letter row's letter. */
    private static String name(View row) {
        TextView name = row.findViewById(R.id.city_name);
        // Letter rows have no city_name and are themselves TextViews, so their whole text is the
        // letter.
        if (name == null) return ((TextView) row).getText().toString();
        View remark = row.findViewById(R.id.city_noteame);
        // The remark view's text is appended only when visible, which gives entries such as
        // name(remark).
        return name.getText() + (remark.getVisibility() == View.VISIBLE ? ((TextView) remark).getText().toString() : "");
    }

    /** Taps a patient (with or without a remark name) in the patient list tab. */
    private static void openFromList(Activity main, String patient) {
        Map<String, Runnable> rows = shown(main.findViewById(R.id.lvContact));
        // A key matches when it equals the name or starts with the name plus "(", so a patient
        // with a remark name is still found. The first match in list order is tapped, and a
        // missing patient fails with the list's current keys in the message.
        rows.entrySet().stream().filter(e -> e.getKey().equals(patient) || e.getKey().startsWith(patient + "(")).findFirst()
                .orElseThrow(() -> new AssertionError(patient + " is not in the list " + rows.keySet())).getValue().run();
    }
}
