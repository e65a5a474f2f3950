/*
 * Opens the history tab (5) only once the served settings are in preferences, because how rows are
 * drawn depends on app_fanli_onoff. The first test checks the row texts, the hidden store view and
 * what a row tap starts and stores. The second test serves the switch as "0" and checks that rows
 * then show the shop icon instead of the rebate block.
 */
package com.galnerio.www;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.galnerio.www.ui.GoodsDetailActivity;
import com.galnerio.www.utils.SPUtils;

import org.junit.Test;

import java.util.Arrays;

public class HisBabyTest extends AppRun {
	private ListView open() throws Exception {
		start();
		idleUntil(() -> !SPUtils.getPrefString(activity, "app_fanli_onoff", "").isEmpty());
		tab(5);
		ListView list = view(5, R.id.his_baby_list);
		// Two children are needed because both tests read the first and the second row.
		idleUntil(() -> list.getChildCount() >= 2);
		return list;
	}

	@Test
	public void listsTheHistoryAndOpensAGood() throws Exception {
		ListView list = open();
		// The last text in the row is an empty text view, which still counts in texts.
		assertEquals(Arrays.asList("纯棉T恤", "¥39.00", "返120集分宝", "12%", "来自：天猫",
				"首次查看:2026-12-01", "最后查看:2026-12-10", ""), texts(list.getChildAt(0)));
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.store).getVisibility());

		list.getChildAt(0).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("5001", intent.getStringExtra("fnuo_id"));
		// Besides the intent extra, the tap writes the good's id, title, image and url into
		// preferences.
		assertEquals("5001", SPUtils.getPrefString(activity, "fnuo_id", ""));
		assertEquals("纯棉T恤", SPUtils.getPrefString(activity, "goods_title", ""));
		assertEquals("http://img.shop.example/goods/5001.jpg", SPUtils.getPrefString(activity, "goods_img", ""));
		assertEquals("http://item.shop.example/5001", SPUtils.getPrefString(activity, "fnuo_url", ""));
	}

	@Test
	public void withTheRebateOffShowsTheShopIcon() throws Exception {
		server.data.getJSONObject("settings").put("app_fanli_onoff", "0");
		ListView list = open();
		View row = list.getChildAt(0);
		// With the switch off, the third text of the first row is a different label from the
		// rebate text the first test sees.
		assertEquals("天猫好货", texts(row).get(2));
		assertEquals(View.VISIBLE, row.findViewById(R.id.fan_img).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.ll_fan_one).getVisibility());
		// The second row keeps the icon hidden even with the switch off, so the icon also depends
		// on that row's own data.
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.fan_img).getVisibility());
	}
}
