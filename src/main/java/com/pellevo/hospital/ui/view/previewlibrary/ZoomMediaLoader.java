package com.pellevo.hospital.ui.view.previewlibrary;

/**
 * Holds the image loader that picture previews use; MainApplication sets it once at start.
 */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader instance = new ZoomMediaLoader();
    private TestImageLoader loader;

    public static ZoomMediaLoader getInstance() {
        return instance;
    }

    public void init(TestImageLoader loader) {
        this.loader = loader;
    }
}
