/*
 * Reads the login token from default prefs; each request shown here sends it as its token field.
 */
package com.galnerio.www.utils;

import android.content.Context;

public class Token {
	/** The login token kept in prefs, "" when nobody is logged in. */
	public static String getToken(Context context) {
		return SPUtils.getPrefString(context, "token", "");
	}
}
