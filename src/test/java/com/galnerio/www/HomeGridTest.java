/*
 * Checks the home icon grid that the server fills. The served icons must spread over two pager
 * pages, each exactly once, and tapping one must open the screen its data names. tap scans every
 * page and cell for a matching title, clicks the first match and idles the main looper, so the
 * click's work has run before the test reads the started activity. Some icons do not start an
 * activity but switch the activity's tab, which assertOnlyShown checks.
 */
package com.galnerio.www;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnerio.www.ui.HighReturnNewActivity;
import com.galnerio.www.ui.WebActivity;
import com.galnerio.www.ui.newhomegrid.ViewTypeFristActivity;

import org.junit.Test;

import java.util.Arrays;

public class HomeGridTest extends AppRun {
	private void load() throws Exception {
		start();
		// Any text in fragment 0's view means the icons have arrived and the grid is built.
		idleUntil(() -> !texts(MainActivity.fragments[0].getView()).isEmpty());
	}

	/** Taps the icon cell whose title is name. */
	private void tap(String name) {
		ViewPager pager = view(0, R.id.home_pager);
		for (int page = 0; page < pager.getChildCount(); page++) {
			ViewGroup grid = (ViewGroup) pager.getChildAt(page);
			for (int i = 0; i < grid.getChildCount(); i++) {
				View cell = grid.getChildAt(i);
				if (name.equals(((TextView) cell.findViewById(R.id.home_grid_title)).getText().toString())) {
					cell.performClick();
					// Without idling, work the click posts to the looper would not yet have run
					// when the caller checks.
					shadowOf(getMainLooper()).idle();
					return;
				}
			}
		}
		// Reached only when no cell on any page carries that title.
		throw new AssertionError("no icon " + name);
	}

	@Test
	public void showsTheServedIconsAcrossPagesAndOpensTheirScreens() throws Exception {
		// an icon may come with no view type at all
		server.data.getJSONArray("icons").getJSONObject(3).remove("view_type");
		load();
		ViewPager pager = view(0, R.id.home_pager);
		// The served icons fill exactly two pages.
		assertEquals(2, pager.getAdapter().getCount());
		// One text per cell, so the text count equals the number of served icons only if each icon
		// is shown once.
		assertEquals(server.data.getJSONArray("icons").size(), texts(pager).size());
		assertTrue(texts(pager).containsAll(Arrays.asList("帮助", "限时抢", "母婴")));

		tap("高返");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(HighReturnNewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("高返", intent.getStringExtra("title"));
		assertEquals("1", intent.getStringExtra("type_one"));
		assertEquals("2", intent.getStringExtra("type_two"));
		assertEquals("0", intent.getStringExtra("item"));

		tap("帮助");
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.shop.example/?mod=wap&act=help", intent.getStringExtra("url"));

		tap("男装");
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ViewTypeFristActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("男装", intent.getStringExtra("title"));
		assertEquals("31", intent.getStringExtra("type_two"));
		assertEquals("0", intent.getStringExtra("item"));
		assertEquals("男装精选", intent.getStringExtra("goodslist_str"));
	}

	@Test
	public void switchesToTheMallAndBrandTabs() throws Exception {
		load();
		tap("商城");
		// The mall icon switches to tab 3 in place of starting a screen; the test returns to tab 0
		// before tapping the next icon, which shows tab 1.
		assertOnlyShown(3);
		tab(0);
		tap("品牌特卖");
		assertOnlyShown(1);
	}
}
