package com.pellevo.hospital.ui.view;

import android.widget.PopupWindow;

/**
 * PopupWindow of the given size (-1 = MATCH_PARENT); content and placement are set by the caller.
 */
public class BPopupwindow7 extends PopupWindow {

    public BPopupwindow7(int width, int height) {
        super(width, height);
    }
}
