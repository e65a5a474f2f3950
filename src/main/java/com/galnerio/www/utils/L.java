/*
 * Writes info-level log lines under one fixed tag.
 */
package com.galnerio.www.utils;

import android.util.Log;

public class L {
	public static void i(String msg) {
		Log.i("galnerio", msg);
	}
}
