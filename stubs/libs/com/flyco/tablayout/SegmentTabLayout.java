// A small stand-in for the FlycoTabLayout library (SegmentTabLayout), written for this app: only the members
// the app calls.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A segmented control of text tabs: the selected segment is filled orange with white text, the
 * others are white with orange text.
 */
public class SegmentTabLayout extends TabStrip {

    private static final int COLOR_ACCENT = Color.parseColor("#FF7F24");

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(String[] titles) {
        buildTabs(titles, 14);
    }

    @Override
    void styleTab(int index, TextView tab, boolean selected) {
        tab.setTextColor(selected ? Color.WHITE : COLOR_ACCENT);
        tab.setBackgroundColor(selected ? COLOR_ACCENT : Color.WHITE);
    }
}
