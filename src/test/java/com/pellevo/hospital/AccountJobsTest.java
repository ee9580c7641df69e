/*
 * Robolectric tests that drive the app's account screens like a user: clicking views, typing into
 * fields and answering activities started for a result, against a local HTTP server whose port and
 * SMS codes the tests read. Each of the fourteen job tests walks one whole path. The later tests
 * cover refusals, input checks, cancellation and restarts. The private helpers chain taps into
 * multi-screen flows, and most call drain before launching or logging in, so an old started intent
 * is not taken for the next screen. MediaScanner answers the media-store call made during the
 * camera flow so that a taken photo can complete.
 */
package com.pellevo.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.common.application.MainApplication;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.bean.SysDocVo;
import com.pellevo.hospital.test.RegistrationAgreementActtivity;
import com.pellevo.hospital.ui.activity.BusinessCardActivity;
import com.pellevo.hospital.ui.activity.DoctorAuthenticationActivity;
import com.pellevo.hospital.ui.activity.DoctorAuthenticationLookActivity;
import com.pellevo.hospital.ui.activity.EnlargePictureActivity;
import com.pellevo.hospital.ui.activity.LoginActivity;
import com.pellevo.hospital.ui.activity.MainActivity;
import com.pellevo.hospital.ui.activity.MeInfoActivity;
import com.pellevo.hospital.ui.activity.OneMeInfoActivity;
import com.pellevo.hospital.ui.activity.PasswordRetrievalActivity;
import com.pellevo.hospital.ui.activity.PerfectInformationActivity;
import com.pellevo.hospital.ui.activity.PhysicianCertificationReviewActivity;
import com.pellevo.hospital.ui.activity.UpdatePwdActivity;
import com.pellevo.hospital.ui.dialog.DialogSampleAvatar;
import com.pellevo.hospital.ui.dialog.DialogSubmitAudit;
import com.pellevo.hospital.utile.DataSave;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-14: account, profile and certification, each run as a doctor runs it against the backend
 * stand-in, then the rules, branches and error paths they rest on.
 */
public class AccountJobsTest extends AppTestBase {
    /**
     * A number the seed data does not hold. Registering it succeeds, and resetChecks uses it to
     * get the not-registered refusal.
     */
    private static final String NEW_MOBILE = "13311112222";
    /** Seed doctor whose certification was refused. */
    private static final String REFUSED_MOBILE = "13600136000";
    /** Seed doctor, certified, without specialty, introduction, avatar or ID-back photo. */
    private static final String BARE_MOBILE = "13500135000";

    // ------------------------------------------------------------------ one test a job

    @Test
    public void job01_returningDoctorGoesStraightToTheTabs() throws Exception {
        Activity first = launch();
        assertEquals(LoginActivity.class, first.getClass());
        assertFalse(first.isFinishing());
        assertTrue(texts(first).containsAll(Arrays.asList("[请输入手机号]", "[请输入密码]", "登录", "注册账号", "忘记密码？")));
        assertEquals(MainActivity.class, loginAsDemoDoctor().getClass());
        app().user = null;  // a new process reads the stored user back
        drain();
        // The relaunch finds the saved login and hands over to MainActivity at once. That is why
        // it is already finishing, unlike the first launch.
        Activity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class, next().getClass());
    }

    /**
     * Back on either entry screen must send a HOME-category intent and keep the activity alive,
     * both before and after login.
     */
    @Test
    public void backOnTheLoginAndMainScreensGoesHomeAndKeepsThem() throws Exception {  // job 1
        Activity login = launch();
        goHome(login);
        Activity main = login(login, DEMO_MOBILE, DEMO_PASSWORD);
        drain();
        goHome(main);
    }

    /**
     * Sends both the down and the up event, so the screen's handler fires whether it acts on the
     * press or on the release. idle lets the started intent be recorded before it is read.
     */
    private static void goHome(Activity screen) {
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(screen.isFinishing());
    }

    /**
     * Login routes by review state: the demo doctor lands on the tabs with the fee-consulting flag
     * saved as "true". A doctor still in review lands on the review screen with the in-audit panel
     * shown, and the user is stored anyway.
     */
    @Test
    public void job02_loginFollowsTheReviewState() throws Exception {
        assertEquals(MainActivity.class, loginAsDemoDoctor().getClass());
        assertEquals("登录成功", lastToast());
        assertEquals("true", DataSave.readData(DataSave.SHAREDPREFERENCES_FEECONSULTING));
        Activity review = signIn("13900139000", "123456");
        assertEquals(PhysicianCertificationReviewActivity.class, review.getClass());
        assertTrue(shown(review, R.id.ll_in_audit));
        assertEquals("刘静", app().getUser_2().docName);
    }

    /**
     * Registration stores the new user and opens the information form. Signing in again with the
     * new account lands on that form again.
     */
    @Test
    public void job03_registerLeadsToTheInformationForm() throws Exception {
        assertEquals(RegistrationAgreementActtivity.class, open(openFromLogin(R.id.tv_register), R.id.tv_agreement).getClass());
        Activity info = register(NEW_MOBILE, "abc123", "INV01");
        assertEquals(PerfectInformationActivity.class, info.getClass());
        assertEquals("注册成功", lastToast());
        assertEquals(NEW_MOBILE, app().getUser_2().getMobile());
        assertEquals(PerfectInformationActivity.class, signIn(NEW_MOBILE, "abc123").getClass());
    }

    @Test
    public void job04_resetForgottenPasswordThenLogInWithIt() throws Exception {
        Activity reset = openFromLogin(R.id.tv_forget_password);
        // bizType "10" is the code type the reset form requests; registration requests "9" (see
        // register).
        fillCodeForm(reset, DEMO_MOBILE, "10", "654321", "654321");
        click(reset, R.id.register_btn);
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals("密码重置成功", lastToast());
        assertEquals(MainActivity.class, logIn(login, DEMO_MOBILE, "654321").getClass());
    }

    @Test
    public void job05_changePassword() throws Exception {
        Activity update = open(openFromMe(loginAsDemoDoctor(), R.id.tvSetUp), R.id.rl_modify);
        assertEquals(UpdatePwdActivity.class, update.getClass());
        changePassword(update, "123456", "654321", "654321");
        // Success shows as the screen finishing, so the wait polls isFinishing and the toast is
        // checked afterwards.
        idleUntil("the change", update::isFinishing);
        assertEquals("密码修改成功", lastToast());
    }

    @Test
    public void job06_logOutFromTheSettings() throws Exception {
        Activity setUp = openFromMe(loginAsDemoDoctor(), R.id.tvSetUp);
        click(setUp, R.id.login_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出登录吗？", text(confirm.findViewById(R.id.tv_normal_message)));
        click(confirm, R.id.tv_normal_confirm);
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(setUp.isFinishing());
        assertNull(app().getUser_2());
        assertEquals("", DataSave.readData(DataSave.SHAREDPREFERENCES_NAME));
        drain();
        // After a confirmed logout the saved user and name are gone, so a fresh launch keeps the
        // login screen open, the opposite of job01.
        assertFalse(launch().isFinishing());
    }

    @Test
    public void job07_forcedOfflineOpensLoginWithTheOfflineDialog() throws Exception {
        Activity main = loginAsDemoDoctor();
        // docId "1" names the logged-in doctor, so this payload forces the logout;
        // offlinePushForAnotherDoctorIsNotAForcedLogout sends "2" for contrast.
        push("C1", "1");
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(main.isFinishing());
        assertNull(app().getUser_2());
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals(str(R.string.offline), text(offline.findViewById(R.id.tv_normal_message)));
        assertEquals("重置密码", text(offline.findViewById(R.id.tv_normal_confirm)));
        // The offline dialog's confirm button leads to password retrieval rather than merely
        // closing.
        click(offline, R.id.tv_normal_confirm);
        assertEquals(PasswordRetrievalActivity.class, next().getClass());
    }

    @Test
    public void job08_fillInTheDoctorInformation() throws Exception {
        Activity auth = fillInformation(register(NEW_MOBILE, "abc123", ""));
        assertEquals(DoctorAuthenticationActivity.class, auth.getClass());
        // The department and title picked in fillInformation reach the certification screen as
        // intent extras.
        assertEquals("0202", auth.getIntent().getStringExtra("deptCode"));
        assertEquals("主治医师", auth.getIntent().getStringExtra("docTitle"));
        // Signing in again reopens the form filled with the saved values.
        Activity again = signIn(NEW_MOBILE, "abc123");
        assertEquals("李华", text(again.findViewById(R.id.et_doctorname)));
        assertEquals("示范市第三人民医院", text(again.findViewById(R.id.et_hospitalname)));
        assertEquals("骨科", text(again.findViewById(R.id.tv_doctort_department)));
        assertEquals("主治医师", text(again.findViewById(R.id.tv_doctortgrade)));
    }

    @Test
    public void job09_uploadCertificationPhotosAndSubmitForReview() throws Exception {
        Activity auth = fillInformation(register(NEW_MOBILE, "abc123", ""));
        // The four slots alternate between gallery and camera, so both upload paths run. They are
        // filled in the order the screen requires (see certificationPhotoChecks).
        choosePhoto(auth, R.id.load_image_iv, false);
        choosePhoto(auth, R.id.load_image_iv3, true);
        choosePhoto(auth, R.id.load_image_iv1, false);
        choosePhoto(auth, R.id.load_image_iv2, true);
        Activity login = submitForReview(auth);
        // The ID-back photo is now stored under the server's /files/ path rather than as a local
        // file.
        assertTrue(app().getUser_2().idcardBackPic.contains("/files/"));
        Activity review = logIn(login, NEW_MOBILE, "abc123");
        assertEquals(PhysicianCertificationReviewActivity.class, review.getClass());
        assertTrue(shown(review, R.id.ll_in_audit));
    }

    @Test
    public void job10_refusedCertificationIsSentAgain() throws Exception {
        // A refused doctor gets the authentication panel instead of the in-audit one, and ISAUDIT
        // is saved as "3".
        Activity review = signIn(REFUSED_MOBILE, "123456");
        assertTrue(shown(review, R.id.ll_authentication));
        assertFalse(shown(review, R.id.ll_in_audit));
        assertEquals("3", DataSave.readData(DataSave.ISAUDIT));
        Activity info = open(review, R.id.bt_authentication);
        assertEquals("赵敏", text(info.findViewById(R.id.et_doctorname)));
        Activity auth = open(info, R.id.bt_next);
        // Photo URLs are built from the server's current port, which is the port the photos were
        // stored under when they were sent.
        String files = "http://127.0.0.1:" + server.getPort() + "/files/";
        // The certification screen reloads the three photos sent before, so resubmitting needs no
        // new uploads.
        idleUntil("the photos sent before", () -> shows(auth, R.id.load_image_iv, files + "cert-1.png")
                && shows(auth, R.id.load_image_iv1, files + "idcard-front.png")
                && shows(auth, R.id.load_image_iv2, files + "idcard-back.png"));
        Activity login = submitForReview(auth);
        assertTrue(shown(logIn(login, REFUSED_MOBILE, "123456"), R.id.ll_in_audit));
    }

    @Test
    public void job11_firstLoginProfileThenTheTabs() throws Exception {
        // With docGoodat removed, even the demo doctor counts as a first login and is sent to the
        // profile screen.
        reseed(seed -> seed.getAsJsonArray("doctors").get(0).getAsJsonObject().remove("docGoodat"));
        assertEquals(OneMeInfoActivity.class, loginAsDemoDoctor().getClass());  // a first doctor seen before
        Activity one = signIn(BARE_MOBILE, "123456");
        assertEquals(OneMeInfoActivity.class, one.getClass());
        assertEquals("周强", text(one.findViewById(R.id.tv_docname)));
        // The first tap on the avatar slot shows the sample-avatar dialog. Its upload button
        // closes the dialog and leaves the picker popup open, so choosePhoto is passed slot 0.
        click(one, R.id.load_image_iv);
        Dialog sample = ShadowDialog.getLatestDialog();
        assertTrue(sample instanceof DialogSampleAvatar && sample.isShowing());
        click(sample, R.id.bt_upload_avatar);
        assertFalse(sample.isShowing());
        choosePhoto(one, 0, false);
        type(one, R.id.ed_be_good_at, "骨折、关节损伤");
        type(one, R.id.ed_introduce, "骨科临床十年。");
        click(one, R.id.bar_btn_tv);
        assertEquals(MainActivity.class, next().getClass());
        assertEquals("提交成功！", lastToast());
        SysDocVo user = app().getUser_2();
        assertEquals("骨折、关节损伤", user.docGoodat);
        // The avatar now points at a file the server saved under /files/.
        assertTrue(user.docAvatar.contains("/files/f"));
    }

    @Test
    public void job12_editMyProfileFromThePersonalCentre() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity me = openFromMe(main, R.id.tvMeInfo);
        assertEquals(MeInfoActivity.class, me.getClass());
        assertEquals("高血压、冠心病、心律失常的诊断与治疗", text(me.findViewById(R.id.ed_be_good_at)));
        // Unlike the first-login screen, no sample dialog comes first here.
        choosePhoto(me, R.id.load_image_iv, true);  // an avatar exists: the picker opens at once
        type(me, R.id.ed_introduce, "新的个人简介");
        click(me, R.id.bar_btn_tv);
        idleUntil("the save", me::isFinishing);
        assertEquals("提交成功！", lastToast());
        // Drops the start left by the save, so that open reads the screen that tvMeInfo starts.
        drain();
        Activity again = open(main, R.id.tvMeInfo);
        assertEquals("新的个人简介", text(again.findViewById(R.id.ed_introduce)));
        assertTrue(app().getUser_2().docAvatar.contains("/files/f"));
    }

    @Test
    public void job13_viewAndEnlargeMyCertificationPhotos() throws Exception {
        Activity look = open(openFromMe(loginAsDemoDoctor(), R.id.tvMeInfo), R.id.tv_docnameorauthentications);
        assertEquals(DoctorAuthenticationLookActivity.class, look.getClass());
        String files = "http://127.0.0.1:" + server.getPort() + "/files/";
        // shows compares the view's bitmap with the ImageLoader memory-cache entries for that URL.
        // It holds only once that exact image has been loaded and set.
        idleUntil("the photos", () -> shows(look, R.id.ivcertifyPic1, files + "cert-1.png")
                && shows(look, R.id.ivcardFrontPic, files + "idcard-front.png"));
        Activity big = open(look, R.id.ivcardFrontPic);
        assertEquals(EnlargePictureActivity.class, big.getClass());
        idleUntil("the enlarged photo", () -> shows(big, R.id.ph_photoview, files + "idcard-front.png"));
    }

    @Test
    public void job14_businessCardWithQrCode() throws Exception {
        Activity card = openFromMe(loginAsDemoDoctor(), R.id.tvBusinessCard);
        assertEquals(BusinessCardActivity.class, card.getClass());
        ImageView qr = (ImageView) card.findViewById(R.id.iv_cardimage);
        loaded(card);
        // The QR code comes through Glide, so the wait looks for a GlideDrawable instead of an
        // ImageLoader cache entry.
        idleUntil("the QR code", () -> qr.getDrawable() instanceof GlideDrawable);
        assertEquals("王建国", text(card.findViewById(R.id.tv_docname)));
        assertEquals("示范市第一人民医院", text(card.findViewById(R.id.tv_hosname)));
    }

    // ------------------------------------------------------------------ rules, branches, errors

    @Test
    public void loginChecksAndRefusal() throws Exception {  // job 2
        // The checks run in order: an empty account, then a password of spaces (read as empty),
        // then the server refusing a wrong password. None of them stores a user or starts a
        // screen.
        Activity login = launch();
        click(login, R.id.bt_login);
        assertEquals("请输入账号", lastToast());
        type(login, R.id.login_name_et, DEMO_MOBILE);
        type(login, R.id.login_password_et, "   ");
        click(login, R.id.bt_login);
        assertEquals("请输入密码", lastToast());
        type(login, R.id.login_password_et, "000000");
        click(login, R.id.bt_login);
        idleUntil("the refusal", () -> "密码错误，请重新输入".equals(lastToast()));
        assertNull(app().getUser_2());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void registerChecks() throws Exception {  // job 3
        Activity reg = openFromLogin(R.id.tv_register);
        type(reg, R.id.et_phonenum, "12345");
        // An 11-digit check rejects "12345" before any request is sent.
        click(reg, R.id.mTimeButton);
        assertEquals(str(R.string.phone_11_error), lastToast());
        type(reg, R.id.et_phonenum, DEMO_MOBILE);
        click(reg, R.id.mTimeButton);
        idleUntil("the code refusal", () -> "该手机号已注册，请直接登录".equals(lastToast()));
        // After the server refuses the code, the code button is enabled again so the request can
        // be retried.
        assertTrue(reg.findViewById(R.id.mTimeButton).isEnabled());
        fillCodeForm(reg, NEW_MOBILE, "9", "abc123", "abc124");
        click(reg, R.id.register_btn);
        assertEquals("两次输入的密码不相同", lastToast());
        type(reg, R.id.et_pwd, "abc12");
        // "abc12" against "abc124" breaks both the length and the match rule, and the length
        // message appears. So length is checked before the two passwords are compared.
        click(reg, R.id.register_btn);
        assertEquals("密码字符长度6—20位", lastToast());
        type(reg, R.id.et_pwd, "abc124");
        type(reg, R.id.et_yanzhengma, "000000");
        click(reg, R.id.register_btn);
        // The wrong code is caught only by the server, after both local checks pass.
        idleUntil("the wrong code", () -> "验证码错误，请重新输入".equals(lastToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void resetChecks() throws Exception {  // job 4
        Activity reset = openFromLogin(R.id.tv_forget_password);
        type(reset, R.id.et_phonenum, NEW_MOBILE);
        click(reset, R.id.mTimeButton);
        idleUntil("the code refusal", () -> "该手机号尚未注册".equals(lastToast()));
        fillCodeForm(reset, DEMO_MOBILE, "10", "65432", "65432");
        click(reset, R.id.register_btn);
        // The reset form has its own length message text, which differs from the register and
        // change-password messages.
        assertEquals("密码字符长度6——20位", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void changePasswordChecksAndWrongOldPassword() throws Exception {  // job 5
        Activity update = open(openFromMe(loginAsDemoDoctor(), R.id.tvSetUp), R.id.rl_modify);
        changePassword(update, "123456", "654321", "654322");
        assertEquals("两次输入的密码不一样", lastToast());
        changePassword(update, "123456", "65432", "65432");
        assertEquals("密码字符长度6-20位", lastToast());
        // The wrong old password passes the local checks and is refused by the server. The screen
        // stays open for another try.
        changePassword(update, "000000", "654321", "654321");
        idleUntil("the refusal", () -> "原密码错误，请重新输入".equals(lastToast()));
        assertFalse(update.isFinishing());
    }

    @Test
    public void cancelledLogoutKeepsTheDoctorIn() throws Exception {  // job 6
        Activity setUp = openFromMe(loginAsDemoDoctor(), R.id.tvSetUp);
        click(setUp, R.id.login_exit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and leaves the screen, the user and the started intents
        // untouched.
        click(confirm, R.id.tv_normal_cancel);
        assertFalse(confirm.isShowing());
        assertFalse(setUp.isFinishing());
        assertEquals("王建国", app().getUser_2().docName);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void offlinePushForAnotherDoctorIsNotAForcedLogout() throws Exception {  // job 7
        Activity main = loginAsDemoDoctor();
        drain();
        // A forced-offline push that names a different docId is ignored: no screen starts and the
        // user stays.
        push("C1", "2");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertEquals("王建国", app().getUser_2().docName);
    }

    @Test
    public void informationChecks() throws Exception {  // job 8
        Activity info = register(NEW_MOBILE, "abc123", "");
        // The name is checked before the department. The department message appears only once the
        // name and hospital are filled.
        click(info, R.id.bt_next);
        assertEquals("请输入姓名", lastToast());
        type(info, R.id.et_doctorname, "李华");
        type(info, R.id.et_hospitalname, "示范市第三人民医院");
        click(info, R.id.bt_next);
        assertEquals("请选择科室", lastToast());
        drain();
        loaded(info);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void certificationPhotoChecks() throws Exception {  // job 9
        Activity auth = fillInformation(register(NEW_MOBILE, "abc123", ""));
        click(auth, R.id.bt_submit_audit);
        assertEquals("请上传第一张医师执照", lastToast());
        // The ID slot refuses taps until the second licence photo exists. It only shows a toast
        // and opens no picker popup.
        click(auth, R.id.load_image_iv1);
        assertEquals("请上传第二张医师执照", lastToast());
        assertFalse(popup() != null && popup().isShowing());
        choosePhoto(auth, R.id.load_image_iv, false);
        click(auth, R.id.bt_submit_audit);
        // With only the first licence uploaded, submitting still asks for the second, and
        // isCertify stays "0".
        assertEquals("请上传第二张医师执照", lastToast());
        assertEquals("0", app().getUser_2().isCertify);
    }

    @Test
    public void certificationPhotoFromTheAlbumWithNoFile() throws Exception {  // job 9
        Activity auth = fillInformation(register(NEW_MOBILE, "abc123", ""));
        click(auth, R.id.load_image_iv);
        popup().getContentView().findViewById(R.id.id_btn_select).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(auth).getNextStartedActivityForResult();
        // The album choice asks the external media store's image URI, where the phone's photos
        // are.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, asked.intent.getData());  // the phone's photos
        // A photo of the album whose file the store cannot give.
        Uri picked = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7");
        shadowOf(auth).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
        settle();
        // A gallery result that cannot be resolved to a file shows a toast and starts no upload,
        // so the slot stays empty.
        assertEquals("照片不存在", lastToast());
        assertFalse(shown(auth, R.id.load_image_tv));  // no 上传中…
        click(auth, R.id.bt_submit_audit);
        assertEquals("请上传第一张医师执照", lastToast());
    }

    @Test
    public void tappingTheInReviewPanelDoesNothing() throws Exception {  // job 10
        Activity review = signIn("13900139000", "123456");
        // The in-audit panel has no action: tapping it neither finishes the screen nor starts
        // another.
        click(review, R.id.ll_in_audit);
        assertFalse(review.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void profileChecksCancelAndMissingPhoto() throws Exception {  // jobs 11, 13
        Activity one = signIn(BARE_MOBILE, "123456");
        // A specialty of spaces fails first, then a missing introduction. Each is reported with
        // its own string resource.
        type(one, R.id.ed_be_good_at, "   ");
        click(one, R.id.bar_btn_tv);
        assertEquals(str(R.string.me__be_good_at), lastToast());
        type(one, R.id.ed_be_good_at, "骨折");
        click(one, R.id.bar_btn_tv);
        assertEquals(str(R.string.me_introduce), lastToast());
        // This seed doctor has no ID-back photo, so the enlarge screen opens with the no-picture
        // toast.
        Activity big = open(open(one, R.id.tv_docnameorauthentications), R.id.ividcardBackPic);
        assertEquals(EnlargePictureActivity.class, big.getClass());
        assertEquals("暂无图片", lastToast());
        one.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());  // only Back leaves
        // The back item on the title bar leaves without saving a specialty. It still reaches the
        // tabs, and docGoodat is stored as "".
        click(one, R.id.bar_back_tv1);
        Activity main = next();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("", app().getUser_2().docGoodat);
        click(openFromMe(main, R.id.tvSetUp), R.id.login_exit);
        click(ShadowDialog.getLatestDialog(), R.id.tv_normal_confirm);
        assertEquals(MainActivity.class, logIn(next(), BARE_MOBILE, "123456").getClass());  // the profile asks once
    }

    @Test
    public void profileAsksOnceAlsoAfterARestart() throws Exception {  // job 11
        click(signIn(BARE_MOBILE, "123456"), R.id.bar_back_tv1);
        click(openFromMe(next(), R.id.tvSetUp), R.id.login_exit);
        click(ShadowDialog.getLatestDialog(), R.id.tv_normal_confirm);
        Activity login = next();
        // The user list is replaced with a freshly constructed application's list. The once-only
        // rule must then hold without the list kept in memory.
        app().userList = new MainApplication().userList;  // the app starts again: the list a new start holds
        assertEquals(MainActivity.class, logIn(login, BARE_MOBILE, "123456").getClass());
    }

    // ------------------------------------------------------------------ helpers

    private static MainApplication app() {
        // Robolectric's application object is the app's MainApplication, so tests read and reset
        // its fields directly.
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Only VISIBLE counts. INVISIBLE and GONE both read as not shown.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The image view shows the picture loaded from the url. */
    private static boolean shows(Activity activity, int id, String url) {
        Drawable shown = ((ImageView) activity.findViewById(id)).getDrawable();
        // Placeholders and empty views that hold no BitmapDrawable fail at once.
        if (!(shown instanceof BitmapDrawable)) return false;
        // Compares by identity: the drawable's bitmap must be the very object cached for this URL,
        // so an image from another URL returns false.
        for (Bitmap loaded : MemoryCacheUtils.findCachedBitmapsForImageUri(url, ImageLoader.getInstance().getMemoryCache())) {
            if (loaded == ((BitmapDrawable) shown).getBitmap()) return true;
        }
        return false;
    }

    /** Forgets activities started and not opened (a screen some paths start twice). */
    private static void drain() {
        // Idling after each removal lets pending work record further starts. The loop ends only
        // when nothing is left after idling.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            idle();
        }
    }

    private static Activity open(Activity from, int id) throws Exception {
        // next is read right after the tap, so a start left over from earlier would be returned
        // instead. Callers drain first where a path starts a screen twice.
        click(from, id);
        return next();
    }

    private static Activity openFromLogin(int id) throws Exception {
        drain();
        return open(launch(), id);
    }

    /**
     * Reuses a login screen that is already open, such as the one a logout or a submission left.
     * signIn launches a fresh one instead.
     */
    private static Activity logIn(Activity login, String mobile, String password) throws Exception {
        drain();
        return login(login, mobile, password);
    }

    private static Activity signIn(String mobile, String password) throws Exception {
        drain();
        return logIn(launch(), mobile, password);
    }

    /** Mobile, SMS code from the code button (the one the stand-in sent), password and confirmation. */
    private void fillCodeForm(Activity form, String mobile, String bizType, String password, String confirm) {
        type(form, R.id.et_phonenum, mobile);
        click(form, R.id.mTimeButton);
        // The code is read from the server's record for this mobile and code type, so the wait
        // makes sure the request has arrived before the code is typed.
        idleUntil("the SMS code", () -> server.captcha(mobile, bizType) != null);
        type(form, R.id.et_yanzhengma, server.captcha(mobile, bizType));
        type(form, R.id.et_pwd, password);
        type(form, R.id.et_newpwd, confirm);
    }

    private Activity register(String mobile, String password, String invite) throws Exception {
        Activity reg = openFromLogin(R.id.tv_register);
        fillCodeForm(reg, mobile, "9", password, password);
        // An empty invite string registers without an invite code, as job08 and job09 do.
        type(reg, R.id.et_invite_code, invite);
        click(reg, R.id.register_btn);
        return next();
    }

    private static void changePassword(Activity update, String old, String password, String confirm) {
        type(update, R.id.et_oldpwd, old);
        type(update, R.id.et_newpwd, password);
        type(update, R.id.et_quedpwd, confirm);
        // Only fills the fields and taps. Callers read the outcome from the toast or from the
        // screen finishing.
        click(update, R.id.login_btn);
    }

    /** Name, hospital, department (外科 / 骨科 from the lists) and title (主治医师), then next. */
    private static Activity fillInformation(Activity info) throws Exception {
        type(info, R.id.et_doctorname, "李华");
        type(info, R.id.et_hospitalname, "示范市第三人民医院");
        loaded(info);
        click(info, R.id.tv_doctort_department);
        // The department picker is started for a result. Its intent is started as a real activity,
        // row 1 is chosen in each of its two lists, and returnTo hands the result back to the
        // form.
        ShadowActivity.IntentForResult asked = shadowOf(info).getNextStartedActivityForResult();
        // Drops the picker's recorded start, so that the later open is not given it.
        drain();
        Activity dept = loaded(start(asked.intent));
        itemClick((ListView) dept.findViewById(R.id.list1), 1);
        itemClick((ListView) dept.findViewById(R.id.list2), 1);
        returnTo(info, dept);
        assertEquals("骨科", text(info.findViewById(R.id.tv_doctort_department)));
        click(info, R.id.tv_doctortgrade);
        // The title dialog's third option sets the title field.
        click(ShadowDialog.getLatestDialog(), R.id.rb3);
        assertEquals("主治医师", text(info.findViewById(R.id.tv_doctortgrade)));
        return open(info, R.id.bt_next);
    }

    /**
     * Taps the image slot (0: the picker is already open), takes a photo with the camera or picks
     * one from the gallery, and waits for its upload.
     */
    private void choosePhoto(Activity activity, int slot, boolean camera) throws Exception {
        // Slot 0 means the popup is already open, for example after the sample-avatar dialog.
        if (slot != 0) click(activity, slot);
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        // Clears old toasts first, so a success toast from an earlier upload cannot end the wait
        // at once.
        ShadowToast.reset();
        // The camera path needs the media-store provider registered before the button is pressed,
        // because MediaScanner must answer the scan call that follows the capture.
        if (camera) Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        pop.getContentView().findViewById(camera ? R.id.id_btn_take_photo : R.id.id_btn_select).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        drain();
        Intent answer = new Intent();
        File photo;
        if (camera) {
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.intent.getAction());
            // The camera writes to the URI the app passed as EXTRA_OUTPUT, so the test writes the
            // picture there and returns an empty Intent. The gallery path returns the file's URI
            // as the result's data instead.
            photo = new File(((Uri) asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
            photo.getParentFile().mkdirs();
        } else {
            assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
            photo = File.createTempFile("picked", ".png");
            answer.setData(Uri.fromFile(photo));
        }
        // Both paths copy the same PNG from the server into place before the result is delivered.
        try (InputStream in = new URL("http://127.0.0.1:" + server.getPort() + "/files/cert-2.png").openStream()) {
            Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        idleUntil("the photo upload", () -> "图片上传成功".equals(lastToast()));
        // By the time the upload has succeeded, the picker popup must have closed.
        assertFalse(pop.isShowing());
    }

    /** Submits the certification, closes the "submitted" dialog and returns the login screen it opens. */
    private static Activity submitForReview(Activity auth) throws Exception {
        click(auth, R.id.bt_submit_audit);
        // The dialog appears only after the server answers, hence the wait. isCertify "2" is
        // checked before the dialog's button closes it and opens login.
        idleUntil("the submitted dialog", () -> ShadowDialog.getLatestDialog() instanceof DialogSubmitAudit
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("2", app().getUser_2().isCertify);
        click(ShadowDialog.getLatestDialog(), R.id.bt_submit_audit);
        Activity login = next();
        assertEquals(LoginActivity.class, login.getClass());
        return login;
    }

    /** A Getui payload as the push service delivers it to the app's receiver. */
    private static void push(String type, String docId) {
        // Builds the payload as JSON text: pushType selects the message kind, and docId selects
        // the doctor it is meant for.
        push("{\"params\":{\"pushType\":\"" + type + "\",\"docId\":\"" + docId + "\"},\"alert\":\"您的账号已在其他设备登录\"}");
    }

    /**
     * The device's media scanner, which Android asks to index a camera output file of an app
     * targeting an SDK below 30: it answers with the file's own URI.
     */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * The remaining operations are unused and return null or 0.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Jobs 11 and 12: the avatar's album choice picks from the external image store, where the gallery's photos are. */
    @Test
    public void avatarFromTheAlbumPicksFromTheGallery() throws Exception {
        // Both avatar screens, the first-login profile and the personal centre, must ask the
        // external image store. The requests are only checked, never answered.
        reseed(seed -> seed.getAsJsonArray("doctors").get(0).getAsJsonObject().remove("docGoodat"));
        Activity one = loginAsDemoDoctor();
        assertEquals(OneMeInfoActivity.class, one.getClass());
        click(one, R.id.load_image_iv);
        popup().getContentView().findViewById(R.id.id_btn_select).performClick();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(one).getNextStartedActivityForResult().intent.getData());
        click(one, R.id.bar_back_tv1);
        Activity me = openFromMe(next(), R.id.tvMeInfo);
        click(me, R.id.load_image_iv);
        popup().getContentView().findViewById(R.id.id_btn_select).performClick();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(me).getNextStartedActivityForResult().intent.getData());
    }
}
