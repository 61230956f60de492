/*
 * Reads and writes booleans in the private "guide_pref" preferences file. The file handle is
 * opened once and kept in a static field, so every instance returned by getInstance shares it.
 */
package com.quavanor.maimaifang.freedom.util;

import android.content.Context;
import android.content.SharedPreferences;

public class GuidePrefs {

    private static SharedPreferences prefs;

    public static GuidePrefs getInstance(Context context) {
	if (prefs == null) {
	    prefs = context.getSharedPreferences("guide_pref", Context.MODE_PRIVATE);
	}
	return new GuidePrefs();
    }

    public boolean getBoolean(String key, boolean defValue) {
	return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
	prefs.edit().putBoolean(key, value).commit();
    }
}
