package com.pellevo.hospital.ui.view.previewlibrary;

/**
 * The image loader given to ZoomMediaLoader. No screen in the app shows a preview through it, so
 * it has no members yet.
 */
public class TestImageLoader {
}
