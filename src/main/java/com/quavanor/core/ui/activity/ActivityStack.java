/*
 * Process-wide singleton list of activities, filled and emptied by its callers. removeActivity
 * drops only the first equal entry, so an activity added twice stays listed once.
 */
package com.quavanor.core.ui.activity;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开的 Activity 堆栈.
 */
public class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void removeActivity(Activity activity) {
		activities.remove(activity);
	}
}
