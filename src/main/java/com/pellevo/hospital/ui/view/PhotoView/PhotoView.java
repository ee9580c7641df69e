/*
 * Plain ImageView subclass with the two usual constructors, so layouts can declare it under its
 * own class name.
 */
package com.pellevo.hospital.ui.view.PhotoView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for the full-screen picture of EnlargePictureActivity.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
