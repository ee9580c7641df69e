package com.pellevo.hospital.ui.view.previewlibrary;

/**
 * Image loader set-up for picture previews; MainApplication calls init once at start. No screen
 * shows a preview through it, so the loader is not kept.
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader instance = new ZoomMediaLoader();

    public static ZoomMediaLoader getInstance() {
        return instance;
    }

    public void init(TestImageLoader loader) {
    }
}
