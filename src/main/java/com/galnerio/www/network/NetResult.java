/*
 * Folds a NetAccess callback into one yes or no and shows a toast on either kind of failure, so
 * callers only handle success.
 */
package com.galnerio.www.network;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.galnerio.www.R;

public class NetResult {
	/** True when the request went through and the body's "success" is 1; else tells the user why. */
	public static boolean isSuccess(Context context, boolean success, String object,
			VolleyError error) {
		if (!success) {
			Toast.makeText(context, R.string.net_error, Toast.LENGTH_SHORT).show();
			return false;
		}
		JSONObject json = JSONObject.parseObject(object);
		// getIntValue reads a missing success as 0, so such a body counts as a failure and its msg
		// is shown.
		if (json.getIntValue("success") == 1) {
			return true;
		}
		Toast.makeText(context, json.getString("msg"), Toast.LENGTH_SHORT).show();
		return false;
	}
}
