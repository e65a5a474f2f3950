/*
 * Starts GoodsDetailActivity from the given activity and passes the goods id as the fnuo_id extra.
 * The calling activity stays on the back stack.
 */
package com.galnerio.www.utils;

import android.app.Activity;
import android.content.Intent;

import com.galnerio.www.ui.GoodsDetailActivity;

public class ActivityJump {
	public static void toGoodsDetail(Activity activity, String fnuo_id) {
		Intent intent = new Intent(activity, GoodsDetailActivity.class);
		intent.putExtra("fnuo_id", fnuo_id);
		activity.startActivity(intent);
	}
}
