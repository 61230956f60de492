/*
 * Wraps the app's default SharedPreferences with typed getters and putters; each put commits
 * synchronously. The preferences object is static and comes from the first context passed to
 * getInstance. Later contexts are ignored, and each call returns a new wrapper over the same
 * store.
 */
package com.quavanor.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
	private static SharedPreferences preferences;

	public static PreferenceStore getInstance(Context context) {
		if (preferences == null) {
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
		}
		return new PreferenceStore();
	}

	public String getString(String key, String defValue) {

		// If the read throws, including when getInstance never ran, the result is "" rather than
		// defValue.
		String value = "";

		try {

			value = preferences.getString(key, defValue);

		} catch (Exception e) {

			LogUtils.log("===e===" + e);
		}

		return value;
	}

	public void putInt(String key, int value) {

		preferences.edit().putInt(key, value).commit();
	}

	public boolean getBoolean(String key, boolean defValue) {

		return preferences.getBoolean(key, defValue);
	}

	public int getInt(String key, int defValue) {

		return preferences.getInt(key, defValue);
	}

	public void putString(String key, String value) {

		preferences.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {

		preferences.edit().putBoolean(key, value).commit();
	}

}
