/*
 * Forwards error logs to android.util.Log only while isDbug is true.
 */
package com.pellevo.hospital.utile;

import android.util.Log;

public class DLog {
	static public boolean isDbug = true;
	static public void e(String tag, String msg) {
		if (!isDbug)
			return;
		Log.e(tag, msg);
	}
}
