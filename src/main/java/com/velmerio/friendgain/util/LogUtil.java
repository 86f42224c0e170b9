/*
 * Writes debug messages under the tag Yang at info level, only while isShow is true.
 */
package com.velmerio.friendgain.util;

import android.util.Log;

public class LogUtil {
	public static boolean isShow=true;
	public static void logYang(String msg) {
		if (isShow) {
			Log.i("Yang",msg);
		}
	}
	
}
