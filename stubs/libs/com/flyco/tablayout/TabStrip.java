// Part of a small stand-in for the FlycoTabLayout library, written for this app: the row of tabs shared by
// CommonTabLayout and SegmentTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A horizontal row of equally wide TextView tabs. A tap on another tab makes it current and calls
 * onTabSelect; a tap on the current tab calls onTabReselect. setCurrentTab calls no listener.
 */
abstract class TabStrip extends LinearLayout {

    private OnTabSelectListener mListener;
    private int mCurrentTab;

    TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Draws a tab as selected or not. */
    abstract void styleTab(int index, TextView tab, boolean selected);

    /** Called after the current tab changed. */
    void onCurrentTabChanged(int index) {
    }

    /** Replaces the tabs with the given titles. */
    void buildTabs(String[] titles, float textSizeSp) {
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.setPadding(0, padding, 0, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = indexOfChild(v);
                    if (index == mCurrentTab) {
                        if (mListener != null) {
                            mListener.onTabReselect(index);
                        }
                    } else {
                        setCurrentTab(index);
                        if (mListener != null) {
                            mListener.onTabSelect(index);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (mCurrentTab >= titles.length) {
            mCurrentTab = 0;
        }
        setCurrentTab(mCurrentTab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        for (int i = 0; i < getChildCount(); i++) {
            styleTab(i, (TextView) getChildAt(i), i == currentTab);
        }
        onCurrentTabChanged(currentTab);
    }
}
