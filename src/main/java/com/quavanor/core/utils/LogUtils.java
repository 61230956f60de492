/*
 * Logs at info or debug under one fixed tag; String.valueOf turns a null message into "null".
 */
package com.quavanor.core.utils;

import android.util.Log;

/**
 * 调试日志.
 */
public class LogUtils {
	private static final String TAG = "freedom";

	public static void log(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void debug(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}
}
