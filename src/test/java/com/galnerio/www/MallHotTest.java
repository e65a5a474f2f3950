/*
 * Shows the mall tab and checks that it lists only the type-one malls in served order. It then
 * checks that pausing and resuming the activity sends the mall request a second time, counted from
 * the server's request log.
 */
package com.galnerio.www;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import org.junit.Test;

import java.util.Arrays;

public class MallHotTest extends AppRun {
	private long mallRequests() {
		// Each log entry begins with the request's ctrl followed by a space, so a prefix match
		// counts the mall requests.
		return server.requests.stream().filter(request -> request.startsWith("getmallalliance")).count();
	}

	@Test
	public void showsTheMallsOfTypeOneAndAsksAgainOnResume() throws Exception {
		start();
		tab(3);
		GridView grid = view(3, R.id.mall_grid);
		idleUntil(() -> grid.getAdapter() != null);
		assertEquals(Arrays.asList("天猫", "京东", "苏宁"), texts(grid));
		assertEquals(1, mallRequests());
		controller.pause().resume();
		idleUntil(() -> mallRequests() == 2);
		assertEquals(2, mallRequests());
	}
}
