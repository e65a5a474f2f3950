/*
 * Reads the app_fanli_name value that MainActivity stores from the settings answer, with an empty
 * string until it is stored.
 */
package com.galnerio.www.utils;

import android.content.Context;

public class AppNameUtis {
	/** The rebate unit's name from the app's settings. */
	public static String getFanliName(Context context) {
		return SPUtils.getPrefString(context, "app_fanli_name", "");
	}
}
