/*
 * Writes analytics events to the log under the tag "event", each prefixed with the simple class
 * name of the context given at construction. Events log at info and lifecycle calls at debug.
 * onResume and onPause ignore their context argument.
 */
package com.quavanor.maimaifang.freedom.analytics;

import android.content.Context;

import com.quavanor.core.utils.Logger;

/**
 * 统计: 本地事件日志 (不接入统计服务).
 */
public class EventTracker {
	private static final String TAG = "event";
	private final String page;

	public EventTracker(Context context) {
		page = context.getClass().getSimpleName();
	}

	public void onEvent(String event) {
		Logger.info(TAG, page + " " + event);
	}

	public void onResume(Context context) {
		Logger.debug(TAG, page + " resume");
	}

	public void onPause(Context context) {
		Logger.debug(TAG, page + " pause");
	}

	public void onPageStart() {
		Logger.debug(TAG, page + " page start");
	}

	public void onPageEnd() {
		Logger.debug(TAG, page + " page end");
	}
}
