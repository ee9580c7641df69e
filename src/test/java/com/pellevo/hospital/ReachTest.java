package com.pellevo.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;

import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.fragment.ConsultingFragment;
import com.pellevo.hospital.ui.fragment.SingleConsultingFragment;
import com.pellevo.hospital.ui.pager.MainPager;
import com.pellevo.hospital.ui.pager.MePager;
import com.pellevo.hospital.ui.pager.PatientManagementPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every screen of the manifest is reached from the launcher by taps: the screens before the main tabs (register,
 * password reset, certification review and the profile steps), then from MainActivity's tabs and what they open.
 */
public class ReachTest extends AppTestBase {

    /** Reached before the main tabs, or by a doctor who is not (fully) certified yet. */
    private static final Set<String> BEFORE_MAIN = new TreeSet<>(Arrays.asList("LoginActivity", "RegisterActivity",
            "RegistrationAgreementActtivity", "PasswordRetrievalActivity", "PhysicianCertificationReviewActivity",
            "PerfectInformationActivity", "DepartmentActivity", "DoctorAuthenticationActivity", "OneMeInfoActivity"));

    /**
     * Declared but opened by no tap: PushActiivty opens from a push notification; ImageDataListActivity is empty and
     * started by nothing; ArticleDetailsActivity is the native article page that the article list's web page
     * (WebArticleDetailsActivity) replaced, and PublishArticleActivity is opened only from it (its code runs as
     * WebPublishArticleActivity's base).
     */
    private static final Set<String> NOT_BY_TAPS = new TreeSet<>(Arrays.asList("PushActiivty", "ImageDataListActivity",
            "ArticleDetailsActivity", "PublishArticleActivity"));

    private final Set<String> reached = new TreeSet<>();

    @Test
    public void screensBeforeTheMainTabsAreReachedFromTheLauncher() throws Exception {
        Activity login = enter(AppTestBase::launch);
        open(open(login, R.id.tv_register), R.id.tv_agreement);
        open(login, R.id.tv_forget_password);

        Activity review = enter(() -> login("13600136000", "123456"));
        Activity perfect = open(review, R.id.bt_authentication);
        open(() -> idleUntil("the departments to be picked", () -> {
            click(perfect, R.id.tv_doctort_department);  // a tap before the departments arrive is refused
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }));
        open(perfect, R.id.bt_next);

        enter(() -> login("13500135000", "123456"));
        assertEquals(BEFORE_MAIN, reached);
    }

    @Test
    public void aLoggedInDoctorReachesEveryOtherScreenFromTheMainTabs() throws Exception {
        FragmentActivity main = (FragmentActivity) enter(AppTestBase::loginAsDemoDoctor);

        // 我的诊室: the consultation lists and the header's mass-message popup
        MainPager myRoom = fragment(main, MainPager.class);
        View room = myRoom.getView();
        Activity chat = open(() -> tapRow(page(myRoom, ConsultingFragment.class).findViewById(R.id.lv_consult), 0));
        open(chat, R.id.bar_btn_tv);
        click(room.findViewById(R.id.tvTabSingle));
        open(() -> tapRow(page(myRoom, SingleConsultingFragment.class).findViewById(R.id.lv_consult), 0));
        click(room.findViewById(R.id.bar_btn_iv));
        Activity pick = open(() -> click(popup().getContentView().findViewById(R.id.tv_massmessages)));
        tapRow(pick.findViewById(R.id.rl_grouppatient), 0);
        open(pick, R.id.btn_nextstep);
        click(room.findViewById(R.id.bar_btn_iv));
        open(() -> click(popup().getContentView().findViewById(R.id.tv_massrecord)));

        // 患者管理
        tab(main, 1);
        View patients = fragment(main, PatientManagementPager.class).getView();
        open(main, R.id.bar_btn_tv);
        open(() -> click(patients.findViewById(R.id.tvEditGroup)));
        Activity search = open(() -> click(patients.findViewById(R.id.flSearch)));
        type(search, R.id.et_search, "张");
        Activity patient = open(() -> tapRow(search.findViewById(R.id.rl_patient_sear), 0));
        open(patient, R.id.btnChat);
        Activity records = open(patient, R.id.tvArchives);
        View list = records.findViewById(R.id.rclRecords);
        open(() -> click(row(list, 0).findViewById(R.id.bbHealth)));
        open(records, R.id.btnAdd);
        open(() -> click(row(list, 1).findViewById(R.id.ivImage1)));

        // 个人中心
        tab(main, 2);
        View me = fragment(main, MePager.class).getView();
        for (int id : new int[]{R.id.tvBusinessCard, R.id.tvFeeConsulting, R.id.tvIncomeNotice, R.id.tvUserNotification,
                R.id.tvAdvisoryNotice, R.id.tvWriteArticle}) {
            open(() -> click(me.findViewById(id)));
        }
        open(open(() -> click(me.findViewById(R.id.tvMeInfo))), R.id.tv_docnameorauthentications);
        open(() -> tapRow(open(() -> click(me.findViewById(R.id.tvNewPatient))).findViewById(R.id.rl_newpatient), 0));
        open(open(open(() -> click(me.findViewById(R.id.tvBankCard))), R.id.iv_addback), R.id.tv_cardtype);
        Activity setUp = open(() -> click(me.findViewById(R.id.tvSetUp)));
        for (int id : new int[]{R.id.message_reminder, R.id.rl_modify, R.id.rl_feeback, R.id.rl_functional,
                R.id.rl_commonlanguage}) {
            open(setUp, id);
        }

        Activity earnings = open(() -> click(me.findViewById(R.id.tvMeEarnings)));
        open(earnings, R.id.tvAccumulatedEarnings);
        idleUntil("the withdrawal button", () -> earnings.findViewById(R.id.btn_withdrawals).isShown());
        click(earnings, R.id.btn_withdrawals);
        Activity withdraw = open(() -> click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_explain)));
        click(withdraw, R.id.tvAmount);
        Dialog amount = ShadowDialog.getLatestDialog();
        click(amount.findViewById(R.id.bt_plus));
        click(amount.findViewById(R.id.bt_determine));
        Activity cards = open(withdraw, R.id.tvBankCard);
        click(row(cards.findViewById(R.id.rl_bankcard), 0).findViewById(R.id.rl_card_bg));
        returnTo(withdraw, cards);
        open(withdraw, R.id.btnNext);

        click(me.findViewById(R.id.tvTabArticle));
        View articles = me.findViewById(R.id.flArticle);
        open(open(() -> tapRow(articles.findViewById(R.id.rl_article), 0)), R.id.bar_btn_tv);

        Set<String> missing = new TreeSet<>();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities) {
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            if (!reached.contains(name) && !BEFORE_MAIN.contains(name) && !NOT_BY_TAPS.contains(name)) missing.add(name);
        }
        assertEquals(Collections.emptySet(), missing);
    }

    // ------------------------------------------------------------------ taps

    /** Does a tap and starts the screen that it opens, noting the screen's class. */
    private Activity open(Tap tap) throws Exception {
        return enter(() -> {
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            tap.run();
            return next();
        });
    }

    private Activity open(Activity from, int id) throws Exception {
        return open(() -> click(from, id));
    }

    private Activity enter(Callable<Activity> how) throws Exception {
        Activity screen = how.call();
        reached.add(screen.getClass().getSimpleName());
        return screen;
    }

    private interface Tap {
        void run() throws Exception;
    }

    /** Taps a row of a list once it is shown: a ListView item click, or a finger tap on a RecyclerView row. */
    private static void tapRow(View list, int position) {
        if (list instanceof AbsListView) {
            AbsListView lv = (AbsListView) list;
            idleUntil("the rows of the list", () -> count(lv) > position);
            itemClick(lv, position);
        } else {
            touch((RecyclerView) list, row(list, position));
        }
    }

    /** The laid-out view of a RecyclerView's row. */
    private static View row(View list, int position) {
        RecyclerView rv = (RecyclerView) list;
        idleUntil("the rows of the list", () -> count(rv) > position);
        rv.scrollToPosition(position);
        Supplier<RecyclerView.ViewHolder> holder = () -> rv.findViewHolderForAdapterPosition(position);
        idleUntil("row " + position + " to be laid out", () -> holder.get() != null && holder.get().itemView.getHeight() > 0);
        return holder.get().itemView;
    }

    private static int count(View list) {
        if (list instanceof AbsListView) {
            return ((AbsListView) list).getAdapter() == null ? 0 : ((AbsListView) list).getAdapter().getCount();
        }
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    // ------------------------------------------------------------------ finding things

    /** The view of one of MainPager's consultation lists, once its page is made. */
    private static View page(MainPager room, Class<? extends Fragment> type) {
        idleUntil(type.getSimpleName(), () -> find(room.getChildFragmentManager().getFragments(), type).getView() != null);
        return find(room.getChildFragmentManager().getFragments(), type).getView();
    }

    private static <T extends Fragment> T find(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
