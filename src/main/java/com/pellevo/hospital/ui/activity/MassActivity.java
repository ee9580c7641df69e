/*
 * Mass-message screen with two segmented tabs, by group and by list, each backed by a fragment in
 * a ViewPager. Tapping a tab moves the pager and clears that fragment's selection. Swiping the
 * pager only moves the tab highlight, so the selection stays as it was. The back text view returns
 * through onBackPressed.
 */
package com.pellevo.hospital.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hztywl.ddysys.R;
import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;
import com.pellevo.hospital.ui.fragment.GroupSendFragment;
import com.pellevo.hospital.ui.fragment.ListSendFragment;

import java.util.ArrayList;

@SuppressLint("Registered")
public class MassActivity extends ActionBarCommonrTitle {
    private SegmentTabLayout mTabLayout;
    private ViewPager viewpager;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are in the same order as mFragments: index 0 is GroupSendFragment and index 1 is
     * ListSendFragment.
     */
    private final String[] mTitles = {"按分组群发" ,"按列表群发"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mass);
        setActionGone();
        initViews();
    }

    private void initViews() {
        mTabLayout = findViewById(R.id.tab);
        viewpager = findViewById(R.id.viewpager);
        TextView tvBack = findViewById(R.id.tvBack);
        tvBack.setOnClickListener(this);
        mFragments.add(new GroupSendFragment(mainApplication));
        mFragments.add(new ListSendFragment(mainApplication));
        mTabLayout.setTabData(mTitles);
        // setFragments and setTitles must run before setAdapter, since getCount reads mFragments
        // and would fail on a null list.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager());
        // The adapter keeps the same list object as the activity, not a copy.
        adapter.setFragments(mFragments);
        adapter.setTitles(mTitles);
        viewpager.setAdapter(adapter);
        initTabViewpager();
    }
    class TabViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> mFragments;
        private String[] mTitles;
        public TabViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter asks for an item only when that page's fragment is not already
            // held by the fragment manager.
            return mFragments.get(position);
        }

        public void setFragments(ArrayList<Fragment> mFragments) {
            this.mFragments = mFragments;
        }

        public void setTitles(String[] mTitles) {
            this.mTitles = mTitles;
        }

    }
    private void initTabViewpager() {
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
                // The casts rely on the order above: 0 is the group fragment and any other
                // position is the list fragment.
                if(position==0){
                    ((GroupSendFragment)mFragments.get(position)).clearSelectData();
                }else{
                    ((ListSendFragment)mFragments.get(position)).clearSelectData();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step after a swipe, without clearing any selection.
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void OnItemClick(int viewID) {
        switch (viewID){
            case R.id.tvBack:
                onBackPressed();
                break;
        }
    }

}
