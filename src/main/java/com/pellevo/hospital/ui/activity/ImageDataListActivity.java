/*
 * An empty screen that takes all behavior from ActionBarCommonrTitle.
 */
package com.pellevo.hospital.ui.activity;

import com.pellevo.hospital.ui.action.ActionBarCommonrTitle;

public class ImageDataListActivity extends ActionBarCommonrTitle {
}
