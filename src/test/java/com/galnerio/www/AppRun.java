/*
 * Base for Robolectric tests. Each test gets a fresh ShopServer, and shop.server points at it, so
 * NetAccess sends every request there. A subclass may change the server and then call start to
 * launch MainActivity. The helpers drive the main looper, tap tabs, find views in a tab's fragment
 * and check which tab is shown. After each test, stopServer waits until the request count stops
 * growing, then stops the server.
 */
package com.galnerio.www;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Runs the app from MainActivity against the stand-in server, which each test may change first. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
	protected ShopServer server;
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void startServer() throws IOException {
		server = new ShopServer();
		// Set before start, and the rewriter reads it on every request, so even the first settings
		// request goes to this server.
		System.setProperty("shop.server", server.url());
	}

	/** Lets the requests still under way come back to this test's screens, then stops the server. */
	@After
	public void stopServer() throws InterruptedException {
		// The loop ends after five rounds in a row, about 100 ms, with no new request; any new
		// request sets the count back to zero.
		int seen = -1;
		for (int quiet = 0; quiet < 5; quiet = server.requests.size() == seen ? quiet + 1 : 0) {
			seen = server.requests.size();
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		server.stop();
	}

	protected void start() {
		// setup runs create, start and resume, which sends the settings request and shows tab 0.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Runs the main looper until done holds, five seconds at the most. */
	protected void idleUntil(BooleanSupplier done) throws InterruptedException {
		// 250 rounds of 20 ms make up the five seconds. The real sleep gives Volley's own threads
		// time to answer, and each idle runs the callbacks they have posted.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
			Thread.sleep(20);
		}
		// One last idle runs whatever was posted after done became true.
		shadowOf(getMainLooper()).idle();
	}

	protected void tab(int index) {
		GridView tabs = activity.findViewById(R.id.main_tab);
		// The click reaches MainActivity's listener, which calls showTab; idle then runs the
		// fragment commit that showTab queued.
		tabs.performItemClick(tabs.getChildAt(index), index, index);
		shadowOf(getMainLooper()).idle();
	}

	protected <T extends View> T view(int tab, int id) {
		// Goes through the static array, so the tab must have been shown once, or getView returns
		// null.
		return MainActivity.fragments[tab].getView().findViewById(id);
	}

	/** Scrolls to the footer and lets the scroll come to rest there. */
	protected void scrollToEnd(ListView list) {
		list.setSelection(list.getCount() - 1);
		shadowOf(getMainLooper()).idle();
		// ListView keeps this listener in a private field. Reading it by reflection lets the test
		// report the idle scroll state itself.
		AbsListView.OnScrollListener listener = ReflectionHelpers.getField(list, "mOnScrollListener");
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Only this tab's fragment is shown and only its tab is checked. */
	protected void assertOnlyShown(int tab) {
		// Six is the number of fragments MainActivity builds.
		for (int i = 0; i < 6; i++) {
			boolean shown = MainActivity.fragments[i].isAdded() && !MainActivity.fragments[i].isHidden();
			Assert.assertEquals("tab " + i, i == tab, shown);
			Assert.assertEquals("tab " + i, i == tab, MainActivity.adapter.isCheckMap.get(i));
		}
	}

	/** The texts of the shown text views under root, in layout order. */
	protected static List<String> texts(View root) {
		List<String> texts = new ArrayList<>();
		// isShown checks every ancestor, so a text view under a hidden layout is left out even
		// though the walk enters that layout.
		if (root instanceof TextView && root.isShown()) {
			texts.add(((TextView) root).getText().toString());
		} else if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
			}
		}
		return texts;
	}
}
