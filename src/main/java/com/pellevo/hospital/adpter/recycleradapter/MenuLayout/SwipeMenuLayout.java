/*
 * Lays out a list row as a full-width content view with menu views placed to its right, outside
 * the visible area. The row opens by scrolling its own content. onMeasure sizes the row from the
 * first child and makes each visible menu child exactly as tall. onLayout places the menus and
 * records their total width in menuWidth. expandSmooth animates the scroll to that width through
 * the Scroller, which computeScroll advances frame by frame. Detaching from the window resets the
 * scroll, so the row is closed when it comes back.
 */
package com.pellevo.hospital.adpter.recycleradapter.MenuLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row that hides a menu on its right. The first child is the row content (full width); the
 * children after it (e.g. a delete button) are laid out to its right, as tall as the content.
 * expandSmooth() reveals them. Menu children that are GONE are left out.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Length of the opening animation in milliseconds, as Scroller.startScroll takes it.
     */
    private static final int DURATION = 250;
    private Scroller scroller;
    /**
     * Total width of the visible menu children, set in onLayout. expandSmooth scrolls this far, so
     * before the first layout it is 0 and the menu cannot open.
     */
    private int menuWidth;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
            return;
        }
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        // If the spec forced a size other than the one the content asked for (for example EXACTLY
        // 1080 when the content measured 600), the content is measured again at the row's size so
        // that it fills the row.
        if (content.getMeasuredWidth() != width || content.getMeasuredHeight() != height) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == View.GONE) {
                continue;
            }
            // A menu child takes its width from its own layout params with no limit from the
            // parent, and gets exactly the row's height.
            menu.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                    menu.getLayoutParams().width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int width = r - l;
        int height = b - t;
        // The content covers the visible area and the menus start at x = width. For example, menus
        // 150 and 200 wide on a 1080 row sit at 1080–1230 and 1230–1430, which gives menuWidth
        // 350.
        getChildAt(0).layout(0, 0, width, height);
        int x = width;
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == View.GONE) {
                continue;
            }
            menu.layout(x, 0, x + menu.getMeasuredWidth(), height);
            x += menu.getMeasuredWidth();
        }
        menuWidth = x - width;
        // If the menus became narrower while the row was open (for example a child turned GONE),
        // the scroll is pulled back so no empty space shows past the last menu.
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    /**
     * Opens the menu with an animation.
     */
    public void expandSmooth() {
        // Stopping any running animation first makes startScroll begin from the current offset.
        scroller.abortAnimation();
        // Scrolls the remaining distance. For example, from 100 to a menuWidth of 350 it moves 250
        // px over 250 ms.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0, DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // On each frame the next Scroller position is applied and another frame is requested,
        // until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        scroller.abortAnimation();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }
}
