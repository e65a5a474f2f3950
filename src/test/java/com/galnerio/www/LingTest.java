/*
 * Checks the coupon goods list on tab 4. It must not be fetched until the tab is shown. It pages
 * on stopping at the footer, retries a failed page, asks only once for a page already on its way,
 * and loads again when the fragment gets a new view. The server's request log is what shows which
 * pages were asked for.
 */
package com.galnerio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AbsListView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class LingTest extends AppRun {
	@Test
	public void loadsOnlyOnceShownThenPagesToTheEnd() throws Exception {
		start();
		// Two requests let start-up traffic finish, so the missing yhq_goodslist request shows the
		// list waits for its tab.
		idleUntil(() -> server.requests.size() >= 2);
		assertFalse(server.requests.toString().contains("yhq_goodslist"));
		tab(4);
		ListView list = view(4, R.id.list_lingjuangou);
		idleUntil(() -> list.getAdapter() != null);
		// 20 goods from page one plus the footer row.
		assertEquals(21, list.getAdapter().getCount());
		assertEquals("券后好物01", texts(list).get(0));
		assertEquals("¥10.90", texts(list).get(1));

		// a page that fails is asked for again by the next stop at the footer
		Object goods = server.data.remove("goods");
		scrollToEnd(list);
		// The failed page is reported by a toast.
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		server.data.put("goods", goods);
		// stopping there twice before the page comes back asks for it once
		scrollToEnd(list);
		// This calls the scroll listener's idle stop again by hand: a second stop before page
		// two's reply comes back.
		ReflectionHelpers.<AbsListView.OnScrollListener>getField(list, "mOnScrollListener")
				.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		idleUntil(() -> list.getFooterViewsCount() == 0);
		// With the footer gone, all 23 rows are goods from pages one and two. No request for page
		// 3 proves the second stop did not move the page count on.
		assertEquals(23, list.getAdapter().getCount());
		assertFalse(server.requests.toString().contains("p=3"));
	}

	@Test
	public void aNewViewLoadsItsListAgain() throws Exception {
		start();
		tab(4);
		idleUntil(() -> ((ListView) view(4, R.id.list_lingjuangou)).getAdapter() != null);
		// as a pager does with a page it keeps: the view goes, the fragment stays
		activity.getSupportFragmentManager().beginTransaction().detach(MainActivity.fragments[4]).commit();
		activity.getSupportFragmentManager().beginTransaction().attach(MainActivity.fragments[4]).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		ListView list = view(4, R.id.list_lingjuangou);
		idleUntil(() -> list.getAdapter() != null);
		// The new view has refilled its list with the first page plus footer.
		assertEquals(21, list.getAdapter().getCount());
	}
}
