/*
 * log uses the fixed tag, while debug, info and error take the caller's tag; a null message prints
 * as "null".
 */
package com.quavanor.core.utils;

import android.util.Log;

/**
 * 日志.
 */
public class Logger {
	private static final String TAG = "freedom";

	public static void log(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void error(String tag, String msg) {
		Log.e(tag, String.valueOf(msg));
	}
}
