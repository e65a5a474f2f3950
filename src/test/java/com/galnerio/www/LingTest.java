package com.galnerio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;

import org.junit.Test;

public class LingTest extends AppRun {
	@Test
	public void loadsOnlyOnceShownThenPagesToTheEnd() throws Exception {
		start();
		idleUntil(() -> server.requests.size() >= 2);
		assertFalse(server.requests.toString().contains("yhq_goodslist"));
		tab(4);
		ListView list = view(4, R.id.list_lingjuangou);
		idleUntil(() -> list.getAdapter() != null);
		assertEquals(21, list.getAdapter().getCount());
		assertEquals("券后好物01", texts(list).get(0));
		assertEquals("¥10.90", texts(list).get(1));

		scrollToEnd(list);
		idleUntil(() -> list.getFooterViewsCount() == 0);
		assertEquals(23, list.getAdapter().getCount());
	}
}
