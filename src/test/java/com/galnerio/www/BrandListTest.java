/*
 * Drives the two brand-list tabs (1 and 2) through AppRun's helpers and checks paging,
 * pull-to-refresh, row taps and footer handling against the served brand data. open shows a tab
 * and waits until the adapter count matches; that count includes the footer row, so 21 means 20
 * brands plus the footer. tapRow clicks a position and returns the next activity started, which is
 * null when the tap starts none.
 */
package com.galnerio.www;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import com.galnerio.www.ui.BrandDetailActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class BrandListTest extends AppRun {
	/** Shows the tab and waits for its list to hold rows (the footer counts as one). */
	private ListView open(int tab, int rows) throws Exception {
		start();
		tab(tab);
		ListView list = view(tab, R.id.hot_brand_list);
		idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
		assertEquals(rows, list.getAdapter().getCount());
		return list;
	}

	private Intent tapRow(ListView list, int position) {
		// Child 0 is passed as the clicked view whatever the position, so the listener has only
		// the position and id to pick its row by.
		list.performItemClick(list.getChildAt(0), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void hotBrandsPageRefreshAndOpen() throws Exception {
		ListView list = open(1, 21);
		scrollToEnd(list);
		// Scrolling to the end loads page two, which brings 22 brands in all; with the footer that
		// gives 23 rows. The row just above the footer is therefore the last brand.
		idleUntil(() -> list.getAdapter().getCount() == 23);
		assertEquals("热牌22", texts(list.getChildAt(list.getChildCount() - 2)).get(0));

		// the pull is let go past the header: the frame hands it to its handler
		PtrFrameLayout frame = view(1, R.id.rotate_header_grid_view_frame);
		((PtrHandler) ReflectionHelpers.getField(frame, "mPtrHandler")).onRefreshBegin(frame);
		// The refresh reloads from the first page, so the count falls back to 20 brands plus the
		// footer.
		idleUntil(() -> list.getAdapter().getCount() == 21);
		assertEquals(21, list.getAdapter().getCount());

		Intent intent = tapRow(list, 0);
		assertEquals(BrandDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("热牌01", intent.getStringExtra("title"));
		assertEquals("http://img.shop.example/brand/101.jpg", intent.getStringExtra("img"));
		assertEquals("101", intent.getStringExtra("dp_id"));
		assertEquals("1", intent.getStringExtra("type"));
		assertEquals("最高返6%", intent.getStringExtra("percent"));
		// Position 20 is the footer row, so tapping it starts nothing.
		assertNull(tapRow(list, 20));
	}

	@Test
	public void comingBrandsLoadTheirSecondPage() throws Exception {
		ListView list = open(2, 21);
		scrollToEnd(list);
		// Page two of this tab adds one brand, 21 in all, and the footer stays, giving 22 rows;
		// position 20 is that 21st brand.
		idleUntil(() -> list.getAdapter().getCount() == 22);
		assertEquals(22, list.getAdapter().getCount());
		Intent intent = tapRow(list, 20);
		assertEquals("新牌21", intent.getStringExtra("title"));
		assertEquals("2", intent.getStringExtra("type"));
	}

	@Test
	public void aShortFirstPageDropsTheFooter() throws Exception {
		// Dropping every brand whose dp_id compares above "105" as a string leaves five, fewer
		// than a page. The count of 5 and the zero footer count show the footer is removed rather
		// than counted.
		server.data.getJSONArray("brands").removeIf(
				brand -> ((JSONObject) brand).getString("dp_id").compareTo("105") > 0);
		ListView list = open(1, 5);
		assertEquals(0, list.getFooterViewsCount());
	}
}
