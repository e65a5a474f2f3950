/*
 * Reads and writes strings in the app's default shared preferences. Writes use apply, so they
 * reach memory at once and disk later, and a read right after a write sees the new value.
 */
package com.galnerio.www.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SPUtils {
	public static String getPrefString(Context context, String key, String defaultValue) {
		return prefs(context).getString(key, defaultValue);
	}

	public static void setPrefString(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	private static SharedPreferences prefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}
}
