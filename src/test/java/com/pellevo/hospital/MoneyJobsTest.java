/*
 * Checks the doctor's money screens end to end under Robolectric. These are the earnings bill and
 * its full breakdown, a withdrawal made with an amount stepper, a picked card and an SMS code,
 * listing, unbinding and adding bank cards, and the paid-consulting fee with its duty hours. Each
 * test logs in as the demo doctor, often after reseed has changed the server data, and opens a
 * screen from the personal centre with openFromMe. Lists are read from adapter data through
 * rowCount, rowTexts and dutyRows rather than from the views laid out. The balances asserted
 * follow from the seeded incomes, as the sums worked in the tests show.
 */
package com.pellevo.hospital;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.activity.AddBackActivity;
import com.pellevo.hospital.ui.activity.AllEarningsActivity;
import com.pellevo.hospital.ui.activity.FeeConsultingActivity;
import com.pellevo.hospital.ui.activity.IncomeWithdrawalActivity;
import com.pellevo.hospital.ui.activity.MainActivity;
import com.pellevo.hospital.ui.activity.MeBankCardListActivity;
import com.pellevo.hospital.ui.activity.MeEarningsActivity;
import com.pellevo.hospital.ui.activity.TypeBankCardActivity;
import com.pellevo.hospital.ui.activity.VerifyPhoneActivity;
import com.pellevo.hospital.ui.dialog.DialogSubmit;
import com.pellevo.hospital.utile.DataSave;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 42-46: earnings, withdrawal, bank cards and the paid-consulting fee. */
public class MoneyJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ one test a job

    @Test
    public void job42_earningsAndBillDetails() throws Exception {
        Activity main = loginAsDemoDoctor();
        // Today's income is read from the main page before the earnings screen opens, so both
        // screens can be compared.
        String today = todayOnMainPage(main);
        Activity earnings = openFromMe(main, R.id.tvMeEarnings);
        assertEquals(MeEarningsActivity.class, earnings.getClass());
        RecyclerView rows = (RecyclerView) earnings.findViewById(R.id.rl_earnings);
        idleUntil("the bill", () -> rowCount(rows) == 7);
        // Seed: earned 150 + 30 + 100 + 6.5 + 25, less a withdrawal of 100 and a refund of 10.
        assertEquals("201.5", text(earnings, R.id.tv_amount_money));
        // The accumulated figure counts only what was earned, 311.5, without taking off the
        // withdrawal or the refund.
        assertEquals("311.5", text(earnings, R.id.tvAccumulatedEarnings));
        // Today's income is the one the consulting room showed (kept by it for this screen).
        assertEquals(today, text(earnings, R.id.tvTodayEarnings));
        assertEquals(View.VISIBLE, earnings.findViewById(R.id.btn_withdrawals).getVisibility());
        List<String> shown = rowTexts(rows);
        // Each row yields its amount, its source and more, and the test checks that chosen texts
        // appear anywhere among them.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("+150.0元", "悬赏咨询", "-100.0元", "收益提现（汇款成功）", "-10.0元", "退费扣款", "文章打赏")));

        // Back at the top, the accumulated amount opens the full breakdown.
        row(rows, -1).findViewById(R.id.tvAccumulatedEarnings).performClick();
        Activity all = next();
        assertEquals(AllEarningsActivity.class, all.getClass());
        RecyclerView allRows = (RecyclerView) all.findViewById(R.id.rl_earnings);
        idleUntil("the full breakdown", () -> rowCount(allRows) == 7);
        assertTrue(texts(all).contains("全部收益明细"));
        // The breakdown must show the same rows in the same order, with the same texts, as the
        // earnings screen.
        assertEquals(shown, rowTexts(allRows));
    }

    @Test
    public void job43_withdrawEarnings() throws Exception {
        Activity earnings = openFromMe(loginAsDemoDoctor(), R.id.tvMeEarnings);
        idleUntil("the balance", () -> "201.5".equals(text(earnings, R.id.tv_amount_money)));
        click(earnings, R.id.btn_withdrawals);
        Dialog explain = ShadowDialog.getLatestDialog();
        // The withdrawal screen is reached only through the explain dialog's button.
        explain.findViewById(R.id.bt_explain).performClick();
        Activity withdraw = next();
        assertEquals(IncomeWithdrawalActivity.class, withdraw.getClass());
        // The balance of 201.5 is offered as 201, whole yuan only.
        assertEquals("可提现金额：201元", text(withdraw, R.id.tvBalance));

        click(withdraw, R.id.tvAmount);
        Dialog stepper = ShadowDialog.getLatestDialog();
        // The stepper starts at 100, so one plus gives 200.
        click(stepper, R.id.bt_plus);
        assertEquals("200", ((TextView) stepper.findViewById(R.id.bt_money)).getText().toString());
        click(stepper, R.id.bt_determine);
        assertEquals("200元", text(withdraw, R.id.tvAmount));

        click(withdraw, R.id.tvBankCard);
        Activity cards = next();
        RecyclerView cardRows = (RecyclerView) cards.findViewById(R.id.rl_bankcard);
        idleUntil("the cards", () -> rowCount(cardRows) == 1);
        // In the card list opened for choosing, the unbind button is hidden, and tapping the card
        // picks it.
        assertEquals(View.INVISIBLE, row(cardRows, 0).findViewById(R.id.tvDel).getVisibility());
        row(cardRows, 0).findViewById(R.id.rl_card_bg).performClick();
        returnTo(withdraw, cards);
        // The picked card shows as its bank and the last four digits.
        assertEquals("中国工商银行  **** **** **** 0123", text(withdraw, R.id.tvBankCard));

        click(withdraw, R.id.btnNext);
        Activity verify = next();
        assertEquals(VerifyPhoneActivity.class, verify.getClass());
        assertEquals(DEMO_MOBILE, text(verify, R.id.tv_phonenum));
        // The code is sent to DEMO_MOBILE, and the test reads the one the server issued rather
        // than guessing it.
        click(verify, R.id.mTimeButton);
        idleUntil("the SMS code", () -> server.captcha(DEMO_MOBILE, "11") != null);
        type(verify, R.id.et_yanzhengma, server.captcha(DEMO_MOBILE, "11"));
        click(verify, R.id.register_btn);
        idleUntil("the submitted dialog", () -> submittedDialog() != null);
        Dialog submitted = submittedDialog();
        assertEquals("提现申请已提交，请等待到账", ((TextView) submitted.findViewById(R.id.tv_content)).getText().toString());
        submitted.findViewById(R.id.bt_submit_audit).performClick();
        // The earnings screen still open reloads: 201.5 less the 200 withdrawn.
        idleUntil("the reloaded balance", () -> "1.5".equals(text(earnings, R.id.tv_amount_money)));
        assertTrue(texts(earnings).containsAll(Arrays.asList("-200.0元", "收益提现（申请成功）")));
        // Confirming the submitted dialog leads to the earnings screen.
        assertEquals(MeEarningsActivity.class, next().getClass());
    }

    @Test
    public void job44_listAndUnbindBankCards() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity cards = openFromMe(main, R.id.tvBankCard);
        assertEquals(MeBankCardListActivity.class, cards.getClass());
        RecyclerView rows = (RecyclerView) cards.findViewById(R.id.rl_bankcard);
        idleUntil("the cards", () -> rowCount(rows) == 1);
        assertTrue(texts(cards).containsAll(Arrays.asList("我的银行卡", "中国工商银行", "**** **** **** 0123", "解绑")));

        row(rows, 0).findViewById(R.id.tvDel).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // The test expects this exact text in the prompt.
        assertEquals("是否解绑改银行卡", ((TextView) ask.findViewById(R.id.tv_normal_message)).getText().toString());
        click(ask, R.id.tv_normal_confirm);
        idleUntil("the card gone", () -> rowCount(rows) == 0);
        // With no cards left, the add icon iv_addback shows.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.iv_addback).getVisibility());
        // The stand-in no longer has it: the list opened again is empty.
        Activity again = openFromMe(main, R.id.tvBankCard);
        idleUntil("the empty list", () -> again.findViewById(R.id.iv_addback).getVisibility() == View.VISIBLE);
        assertEquals(0, rowCount((RecyclerView) again.findViewById(R.id.rl_bankcard)));
    }

    @Test
    public void job45_addBankCard() throws Exception {
        Activity cards = openFromMe(loginAsDemoDoctor(), R.id.tvBankCard);
        RecyclerView rows = (RecyclerView) cards.findViewById(R.id.rl_bankcard);
        idleUntil("the cards", () -> rowCount(rows) == 1);
        click(cards, R.id.bar_btn_tv);
        Activity add = next();
        assertEquals(AddBackActivity.class, add.getClass());
        // The cardholder is filled from the logged-in doctor's name, not typed.
        assertEquals("王建国", text(add, R.id.tv_cardholder));

        click(add, R.id.tv_cardtype);
        Activity banks = next();
        assertEquals(TypeBankCardActivity.class, banks.getClass());
        RecyclerView bankRows = (RecyclerView) banks.findViewById(R.id.rl_card);
        idleUntil("the banks", () -> rowCount(bankRows) == 4);
        // Row 1 of the four banks is 建设银行, and picking it returns to the add screen.
        touch(bankRows, row(bankRows, 1));
        returnTo(add, banks);
        assertEquals("建设银行", text(add, R.id.tv_cardtype));

        type(add, R.id.et_branchname, "示范市支行");
        type(add, R.id.et_cardnumber, "6217000010001234569");
        click(add, R.id.btn_addback);
        idleUntil("the card added", add::isFinishing);
        returnTo(cards, add);
        idleUntil("the list reloaded", () -> rowCount(rows) == 2);
        // The list shows the server's full bank name, 中国建设银行, and the number's last four digits,
        // 4569.
        assertTrue(texts(cards).containsAll(Arrays.asList("中国建设银行", "**** **** **** 4569")));
    }

    @Test
    public void job46_paidConsultingFeeAndDutyHours() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity fee = openFromMe(main, R.id.tvFeeConsulting);
        assertEquals(FeeConsultingActivity.class, fee.getClass());
        ListView days = (ListView) fee.findViewById(R.id.lv_day);
        // The seeded duties are one 周一 range and one 周三 range, so two rows show and chb1 and chb3
        // are ticked.
        idleUntil("the fee settings", () -> days.getAdapter().getCount() == 2);
        assertEquals("30", text(fee, R.id.et_price));
        assertTrue(((CheckBox) fee.findViewById(R.id.chb1)).isChecked());
        assertTrue(((CheckBox) fee.findViewById(R.id.chb3)).isChecked());

        type(fee, R.id.et_price, "50");
        click(fee, R.id.chb5);
        // Ticking chb5 adds a 周五 row with default hours of 9:00-17:00.
        assertEquals(Arrays.asList("周一 9:00-17:00", "周三 9:00-12:00", "周五 9:00-17:00"), dutyRows(days));
        // A row tapped opens the hour pickers for it.
        days.performItemClick(days.getChildAt(2), 2, 2);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_start)).setValue(hourIndex(fee, "14:00"));
        click(picker, R.id.tv_picker_confirm);
        assertEquals("周五 14:00-17:00", dutyRows(days).get(2));

        click(fee, R.id.bar_btn_tv);
        idleUntil("the save", fee::isFinishing);
        assertEquals("保存成功", lastToast());
        // The saved switch state is kept locally as "true", apart from the server.
        assertEquals("true", DataSave.readData(DataSave.SHAREDPREFERENCES_FEECONSULTING));
        // The stand-in keeps it: the screen opened again shows the saved fee and hours.
        Activity again = openFromMe(main, R.id.tvFeeConsulting);
        ListView againDays = (ListView) again.findViewById(R.id.lv_day);
        // Reopening is expected to show three rows, the new price and the changed 周五 hours.
        idleUntil("the saved settings", () -> againDays.getAdapter().getCount() == 3);
        assertEquals("50", text(again, R.id.et_price));
        assertEquals(Arrays.asList("周一 9:00-17:00", "周三 9:00-12:00", "周五 14:00-17:00"), dutyRows(againDays));
        assertTrue(((CheckBox) again.findViewById(R.id.chb5)).isChecked());
    }

    // ------------------------------------------------------------------ rules, branches and error paths

    /** Job 42, checked mistake: no earnings show "暂无收益" and no withdraw button; the grab button leads to the main tabs. */
    @Test
    public void earningsWithoutBalance() throws Exception {
        // Emptying incomes also makes the main page show 暂无收益 instead of an amount.
        reseed(seed -> seed.add("incomes", new JsonArray()));
        Activity main = loginAsDemoDoctor();
        assertEquals("暂无收益", todayOnMainPage(main));
        Activity earnings = openFromMe(main, R.id.tvMeEarnings);
        idleUntil("the empty bill", () -> earnings.findViewById(R.id.bbGrabSingle).getVisibility() == View.VISIBLE);
        // With no income, the balance and today's income show 暂无收益, while the accumulated amount
        // shows 0.0.
        assertEquals("暂无收益", text(earnings, R.id.tv_amount_money));
        assertEquals("0.0", text(earnings, R.id.tvAccumulatedEarnings));
        assertEquals("暂无收益", text(earnings, R.id.tvTodayEarnings));
        assertEquals(View.GONE, earnings.findViewById(R.id.btn_withdrawals).getVisibility());
        assertEquals(0, rowCount((RecyclerView) earnings.findViewById(R.id.rl_earnings)));
        click(earnings, R.id.bbGrabSingle);
        // The grab button is expected to open MainActivity.
        assertEquals(MainActivity.class, next().getClass());
    }

    /** Job 42: the bill comes 15 rows a page, the next page on scrolling to the end; a team doctor gets no withdraw button. */
    @Test
    public void billPagesAndTeamDoctor() throws Exception {
        reseed(seed -> {
            // advTeamSign "1" on the first doctor makes that doctor a team doctor, who gets no
            // withdraw button.
            seed.getAsJsonArray("doctors").get(0).getAsJsonObject().addProperty("advTeamSign", "1");
            // Eighteen incomes of 1 yuan each are added: 201.5 + 18 = 219.5, and 7 + 18 = 25 rows,
            // split into pages of 15 and 10.
            for (int n = 0; n < 18; n++) {
                JsonObject income = new JsonObject();
                income.addProperty("incomeId", 100 + n);
                income.addProperty("docId", 1);
                income.addProperty("incomeSource", "2");
                income.addProperty("amount", 1);
                income.addProperty("billStatus", "1");
                // Their dates, from now-12d back to now-29d, put them after the seeded rows, which
                // is where the assertions on indexes 72 and 74 look.
                income.addProperty("createTime", "now-" + (12 + n) + "d");
                seed.getAsJsonArray("incomes").add(income);
            }
        });
        Activity earnings = openFromMe(loginAsDemoDoctor(), R.id.tvMeEarnings);
        RecyclerView rows = (RecyclerView) earnings.findViewById(R.id.rl_earnings);
        idleUntil("the first page", () -> rowCount(rows) == 15);
        assertEquals("219.5", text(earnings, R.id.tv_amount_money));
        assertEquals(View.GONE, earnings.findViewById(R.id.btn_withdrawals).getVisibility());
        // Bringing row 14, the last one loaded, into view is what loads the second page.
        row(rows, 14);
        idleUntil("the second page", () -> rowCount(rows) == 25);
        List<String> shown = rowTexts(rows);
        // Each row gives three texts, so 25 rows give 75; the first and third texts of a row are
        // its source and its amount.
        assertEquals(75, shown.size());
        assertEquals(Arrays.asList("悬赏咨询", "+150.0元"), Arrays.asList(shown.get(0), shown.get(2)));
        assertEquals(Arrays.asList("付费咨询", "+1.0元"), Arrays.asList(shown.get(72), shown.get(74)));
        // Pull-to-refresh starts again from the first page: its rows replace the two pages.
        ((MeEarningsActivity) earnings).onRefresh();
        idleUntil("the refresh", () -> rowCount(rows) != 25);
        // A refresh starts again from the first page, so 15 rows replace the 25.
        assertEquals(15, rowCount(rows));
    }

    /** Job 43: the amount stepper's bounds (checked mistake: below 100), the missing choices, and a wrong or empty SMS code. */
    @Test
    public void withdrawalRules() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity earnings = openFromMe(main, R.id.tvMeEarnings);
        idleUntil("the balance", () -> "201.5".equals(text(earnings, R.id.tv_amount_money)));
        click(earnings, R.id.btn_withdrawals);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_explain).performClick();
        Activity withdraw = next();
        // With no amount picked yet, the next step only toasts.
        click(withdraw, R.id.btnNext);
        assertEquals("请选择提现金额", lastToast());

        click(withdraw, R.id.tvAmount);
        Dialog stepper = ShadowDialog.getLatestDialog();
        TextView money = (TextView) stepper.findViewById(R.id.bt_money);
        // Reducing below the starting 100 toasts the minimum, and the value stays 100.
        click(stepper, R.id.bt_reduce);
        assertEquals("最低提现金额不能低于100", lastToast());
        assertEquals("100", money.getText().toString());
        // The stepper does not pass its maximum (the balance, 201): 200 is the most it offers.
        click(stepper, R.id.bt_plus);
        // The first plus reaches 200; the second would pass 201, so it toasts and the value stays
        // 200.
        click(stepper, R.id.bt_plus);
        assertEquals("超过最大提现金额", lastToast());
        assertEquals("200", money.getText().toString());
        click(stepper, R.id.bt_determine);
        assertEquals("200元", text(withdraw, R.id.tvAmount));
        // With an amount but no card, the next step asks for a card.
        click(withdraw, R.id.btnNext);
        assertEquals("请选择银行卡", lastToast());

        click(withdraw, R.id.tvBankCard);
        Activity cards = next();
        RecyclerView cardRows = (RecyclerView) cards.findViewById(R.id.rl_bankcard);
        idleUntil("the cards", () -> rowCount(cardRows) == 1);
        row(cardRows, 0).findViewById(R.id.rl_card_bg).performClick();
        returnTo(withdraw, cards);
        click(withdraw, R.id.btnNext);
        Activity verify = next();
        // With no code typed, submit only toasts.
        click(verify, R.id.register_btn);
        assertEquals("请输入验证码", lastToast());
        click(verify, R.id.mTimeButton);
        idleUntil("the SMS code", () -> server.captcha(DEMO_MOBILE, "11") != null);
        // The wrong code is chosen so it always differs from the one the server issued.
        String wrong = server.captcha(DEMO_MOBILE, "11").equals("000000") ? "111111" : "000000";
        type(verify, R.id.et_yanzhengma, wrong);
        click(verify, R.id.register_btn);
        idleUntil("the refusal", () -> "验证码错误，请重新输入".equals(lastToast()));
        // A wrong code must not show the submitted dialog.
        assertNull(submittedDialog());
        // Nothing was withdrawn.
        Activity again = openFromMe(main, R.id.tvMeEarnings);
        // A new earnings screen still shows 7 rows and 201.5, so nothing was taken.
        idleUntil("the bill", () -> rowCount((RecyclerView) again.findViewById(R.id.rl_earnings)) == 7);
        assertEquals("201.5", text(again, R.id.tv_amount_money));
    }

    /**
     * Job 45, checked mistake: a short or failing card number gives the card-number message; the stand-in refuses a
     * card with no bank, and a second tap once the bank is picked adds it. Job 44: cancelling the unbind keeps the card.
     */
    @Test
    public void bankCardRules() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity cards = openFromMe(main, R.id.tvBankCard);
        RecyclerView rows = (RecyclerView) cards.findViewById(R.id.rl_bankcard);
        idleUntil("the cards", () -> rowCount(rows) == 1);
        row(rows, 0).findViewById(R.id.tvDel).performClick();
        // Cancel closes the prompt, and the card stays.
        click(ShadowDialog.getLatestDialog(), R.id.tv_normal_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        click(cards, R.id.bar_btn_tv);
        Activity add = next();
        type(add, R.id.et_cardnumber, "1234");
        click(add, R.id.btn_addback);
        // A 4-digit number fails the card-number check.
        assertEquals("请输入正确的银行卡号", lastToast());
        type(add, R.id.et_cardnumber, "6217000010001234567");
        click(add, R.id.btn_addback);
        // This number differs from the accepted one only in its last digit, so the check looks at
        // more than length.
        assertEquals("请输入正确的银行卡号", lastToast());
        type(add, R.id.et_cardnumber, "6217000010001234569");
        click(add, R.id.btn_addback);
        // The number passes the check, but with no bank picked the server refuses it, and the add
        // screen stays open.
        idleUntil("the refusal", () -> "请选择银行".equals(lastToast()));
        assertFalse(add.isFinishing());
        // The stand-in still holds the one card.
        Activity again = openFromMe(main, R.id.tvBankCard);
        RecyclerView againRows = (RecyclerView) again.findViewById(R.id.rl_bankcard);
        idleUntil("the cards", () -> rowCount(againRows) == 1);
        // The bank picked, a second tap sends the card.
        click(add, R.id.tv_cardtype);
        Activity banks = next();
        RecyclerView bankRows = (RecyclerView) banks.findViewById(R.id.rl_card);
        idleUntil("the banks", () -> rowCount(bankRows) == 4);
        touch(bankRows, row(bankRows, 1));
        returnTo(add, banks);
        // With the bank picked, the same number is sent again and added.
        click(add, R.id.btn_addback);
        idleUntil("the card added", add::isFinishing);
    }

    /**
     * Job 46, checked mistake: the switch on with no price; a price of 0; the switch off saves with no price; an
     * unticked day drops its hours.
     */
    @Test
    public void feeRules() throws Exception {
        Activity main = loginAsDemoDoctor();
        Activity fee = openFromMe(main, R.id.tvFeeConsulting);
        ListView days = (ListView) fee.findViewById(R.id.lv_day);
        idleUntil("the fee settings", () -> days.getAdapter().getCount() == 2);
        // An empty price with the switch on asks for a price.
        type(fee, R.id.et_price, "");
        click(fee, R.id.bar_btn_tv);
        assertEquals("请输入咨询费用", lastToast());
        type(fee, R.id.et_price, "0");
        click(fee, R.id.bar_btn_tv);
        // A price of 0 gets its own message, and the screen stays open.
        assertEquals("请输入正确的金额", lastToast());
        assertFalse(fee.isFinishing());

        type(fee, R.id.et_price, "");
        // The switch is turned off by a touch, not a click.
        touch(fee.findViewById(R.id.sb_messagerminder));
        assertFalse(((SwitchButton) fee.findViewById(R.id.sb_messagerminder)).isChecked());
        click(fee, R.id.chb1);
        // Unticking chb1 removes the 周一 row, leaving only 周三.
        assertEquals(Arrays.asList("周三 9:00-12:00"), dutyRows(days));
        click(fee, R.id.bar_btn_tv);
        // With the switch off, an empty price saves.
        idleUntil("the save", fee::isFinishing);
        // The switch state saved locally is now "false".
        assertEquals("false", DataSave.readData(DataSave.SHAREDPREFERENCES_FEECONSULTING));
        Activity again = openFromMe(main, R.id.tvFeeConsulting);
        ListView againDays = (ListView) again.findViewById(R.id.lv_day);
        // Reopening shows one row, the switch off and chb1 unticked.
        idleUntil("the saved settings", () -> againDays.getAdapter().getCount() == 1);
        assertFalse(((SwitchButton) again.findViewById(R.id.sb_messagerminder)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.chb1)).isChecked());
    }

    /** Job 46: a day with two time ranges, unticked, drops both. */
    @Test
    public void untickedDayDropsEachOfItsRanges() throws Exception {
        reseed(seed -> {
            JsonArray duties = seed.getAsJsonArray("doctors").get(0).getAsJsonObject().getAsJsonArray("docDuties");
            JsonObject evening = new JsonParser().parse(duties.get(0).toString()).getAsJsonObject();
            evening.addProperty("id", 3);
            evening.addProperty("startTime", "18:00");
            evening.addProperty("endTime", "20:00");
            // JsonArray.set returns the element it replaces, 周三, and add puts that at the end, so
            // the order becomes 周一 9-17, 周一 18-20, 周三.
            duties.add(duties.set(1, evening));  // 周一 9-17, 周一 18-20, 周三
        });
        Activity fee = openFromMe(loginAsDemoDoctor(), R.id.tvFeeConsulting);
        ListView days = (ListView) fee.findViewById(R.id.lv_day);
        idleUntil("the fee settings", () -> days.getAdapter().getCount() == 3);
        click(fee, R.id.chb1);
        // Unticking 周一 removes both of its ranges.
        assertEquals(Arrays.asList("周三 9:00-12:00"), dutyRows(days));
    }

    // ------------------------------------------------------------------ helpers

    private static Dialog submittedDialog() {
        // Only a DialogSubmit that is still showing counts; null means none has appeared yet.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof DialogSubmit && d.isShowing()) return d;
        return null;
    }

    /** Today's income as the consulting room tab shows it ("今日收益：150.00元" gives "150.00"). */
    private static String todayOnMainPage(Activity main) {
        String[] today = new String[1];
        // The one-element array lets the lambda keep the text it found; the wait ends once some
        // text starts with 今日收益：.
        idleUntil("today's income", () -> (today[0] = texts(main).stream().filter(t -> t.startsWith("今日收益：")).findFirst().orElse(null)) != null);
        // For example, 今日收益：150.00元 gives 150.00. earningsWithoutBalance expects 暂无收益 from this
        // method.
        return today[0].substring("今日收益：".length()).replace("元", "");
    }

    private static int rowCount(RecyclerView list) {
        // Counts rows in the adapter's data, not laid-out views; with no adapter yet, the count is
        // 0.
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        return adapter == null ? 0 : adapter.getData().size();
    }

    /** The texts of all data rows, scrolling each into view. */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rowCount(list); i++) {
            // The texts come in row order, so two lists can be compared as they are.
            out.addAll(texts(row(list, i)));
        }
        return out;
    }

    private static List<String> dutyRows(ListView days) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            // A new view is built for each row with a null convertView, so rows that are off
            // screen are read too.
            View v = days.getAdapter().getView(i, null, days);
            // Each row becomes its day, a space, then start-end; for example, 周五 9:00-17:00.
            out.add(((TextView) v.findViewById(R.id.tv_day)).getText() + " " + ((TextView) v.findViewById(R.id.tv_starttime)).getText()
                    + "-" + ((TextView) v.findViewById(R.id.tv_endtime)).getText());
        }
        return out;
    }

    private static int hourIndex(Activity activity, String hour) {
        // Gives the hour's position in hour_display, or -1 if that text is not in the array.
        return Arrays.asList(activity.getResources().getStringArray(R.array.hour_display)).indexOf(hour);
    }

    /** Job 42: a refresh that finds no bill rows any more clears the rows shown. */
    @Test
    public void refreshWithNoRowsLeftClearsTheBill() throws Exception {
        Activity earnings = openFromMe(loginAsDemoDoctor(), R.id.tvMeEarnings);
        RecyclerView rows = (RecyclerView) earnings.findViewById(R.id.rl_earnings);
        idleUntil("the bill", () -> rowCount(rows) > 0);
        // The data is emptied after the bill has loaded, so only the refresh can show the change.
        reseed(seed -> seed.add("incomes", new JsonArray()));
        ((MeEarningsActivity) earnings).onRefresh();
        idleUntil("the empty bill", () -> earnings.findViewById(R.id.bbGrabSingle).getVisibility() == View.VISIBLE);
        // The refresh must clear the earlier rows rather than keep them.
        assertEquals(0, rowCount(rows));
    }

    /** Job 43: the phone check opened without a card closes after its message, leaving no submit to tap. */
    @Test
    public void verifyPhoneWithoutACardCloses() throws Exception {
        loginAsDemoDoctor();
        // The screen is started with only an amount, and no card.
        Activity verify = start(new Intent(RuntimeEnvironment.getApplication(), VerifyPhoneActivity.class).putExtra("amount", "100"));
        assertEquals("点点出错了，请重新登录试试", lastToast());
        // The screen is finishing right after its toast, so there is no submit to tap.
        assertTrue(verify.isFinishing());
    }
}
