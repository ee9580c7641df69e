/*
 * Hosts three consultation lists as child fragments of a ViewPager, under a tab row whose colours
 * follow the current page and whose titles carry counts. onCreateView registers with EventBus and
 * builds the pager. onConsultCount receives ConsultListVo posts on the main thread, stores today's
 * income and, while the view exists, updates the first two tab titles and the income line.
 * onDestroyView unregisters and clears tabs, which is how onConsultCount tells that the view is
 * gone.
 */
package com.pellevo.hospital.ui.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.application.MainApplication;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.base.BaseFragment;
import com.pellevo.hospital.net.datavo.ConsultListVo;
import com.pellevo.hospital.ui.fragment.ConsultingFragment;
import com.pellevo.hospital.ui.fragment.HistoryConsultingFragment;
import com.pellevo.hospital.ui.fragment.SingleConsultingFragment;
import com.pellevo.hospital.utile.DataSave;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的诊室: current, open (to grab) and history consultations in a ViewPager, with the counts the
 * lists post on EventBus shown on their tabs.
 */
public class MainPager extends BaseFragment implements View.OnClickListener {

    private MainApplication application;
    private ViewPager viewPager;
    private TextView[] tabs;
    private TextView tvTodayIncome;
    private final String[] mTitles = {"咨询中", "抢单", "历史咨询"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * The application is handed on to each child list; after the no-argument constructor it stays
     * null, and lists built later receive null.
     */
    @SuppressLint("ValidFragment")
    public MainPager(MainApplication application) {
        this.application = application;
    }

    public MainPager() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pager_main, container, false);
        // onCreateView can run again after onDestroyView has unregistered, and EventBus rejects a
        // second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The header button carries the bar button's id, so MainActivity's click handling opens
        // its mass-message popup as for its own bar button on this tab.
        view.findViewById(R.id.bar_btn_iv).setOnClickListener((View.OnClickListener) getActivity());
        tvTodayIncome = (TextView) view.findViewById(R.id.tvTodayIncome);
        tabs = new TextView[]{(TextView) view.findViewById(R.id.tvTabConsulting),
                (TextView) view.findViewById(R.id.tvTabSingle), (TextView) view.findViewById(R.id.tvTabHistory)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        viewPager = (ViewPager) view.findViewById(R.id.vpConsult);
        // mFragments outlives the view, so on a rebuilt view the same three instances are reused
        // instead of being added again; their order is the tab order.
        if (mFragments.isEmpty()) {
            mFragments.add(new ConsultingFragment(application));
            mFragments.add(new SingleConsultingFragment(application));
            mFragments.add(new HistoryConsultingFragment(application));
        }
        // A FragmentPagerAdapter calls setUserVisibleHint, which is what makes the lists reload
        // when their page is shown.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // Keeps the tab colours in step with the shown page, whether it changed by a swipe or by a
        // tab tap.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The pager opens on page 0, so that tab is highlighted at the start.
        selectTab(0);
        return view;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.orange : R.color.black));
        }
    }

    @Override
    public void onClick(View v) {
        // Tabs are matched by identity, and the tapped tab's index is the page; the page change
        // then recolours the tabs through onPageSelected.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                viewPager.setCurrentItem(i);
            }
        }
    }

    /**
     * Every list load posts the counters; they are shown on the tabs and today's income is kept
     * for MeEarningsActivity ("0" there means none).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConsultCount(ConsultListVo consultListVo) {
        BigDecimal income = consultListVo.getTodayIncome();
        // Zero and missing income both become "0"; otherwise two decimals, rounded half up, so
        // 12.345 gives "12.35" and 8 gives "8.00".
        String todayIncome = income == null || income.signum() == 0 ? "0"
                : income.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        // Stored before the view check, so the income is kept even when no view is shown.
        DataSave.saveData(DataSave.TODAY_INCOME, todayIncome);
        if (tabs == null) {
            return;
        }
        // A count of 3 gives "咨询中(3)"; zero or less shows the bare title. The history tab title is
        // never changed here.
        tabs[0].setText(mTitles[0] + (consultListVo.getNotReplyCount() > 0 ? "(" + consultListVo.getNotReplyCount() + ")" : ""));
        tabs[1].setText(mTitles[1] + (consultListVo.getNotGrabCount() > 0 ? "(" + consultListVo.getNotGrabCount() + ")" : ""));
        tvTodayIncome.setText("今日收益：" + ("0".equals(todayIncome) ? "暂无收益" : todayIncome + "元"));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Null tabs tell onConsultCount to stop after storing the income.
        tabs = null;
    }
}
