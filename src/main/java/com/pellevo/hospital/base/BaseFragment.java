package com.pellevo.hospital.base;

import android.support.v4.app.Fragment;

/**
 * Support Fragment base of the app's fragments and pagers. Each subclass keeps its own
 * MainApplication and RequestBack handling.
 */
public class BaseFragment extends Fragment {
}
