package com.pellevo.hospital.utile;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * View visibility helpers.
 */
public class ViewUtil {

    /**
     * Hides the first view and fades the second one in.
     */
    public static void setViewAnimationVisibitity(View hide, View show) {
        hide.setVisibility(View.GONE);
        if (show.getVisibility() != View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            show.setVisibility(View.VISIBLE);
            show.startAnimation(animation);
        }
    }
}
