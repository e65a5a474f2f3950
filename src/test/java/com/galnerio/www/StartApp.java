/*
 * Runs the activity against the local server, waits until the home fragment shows text, then
 * prints the tab labels and the texts of the shown fragment.
 */
package com.galnerio.www;

import org.junit.Test;

/**
 * The start, not a test: runs MainActivity against the stand-in server and prints what the screen
 * shows. Run it with: mvn test -Dtest=StartApp
 */
public class StartApp extends AppRun {
	@Test
	public void show() throws Exception {
		start();
		idleUntil(() -> !texts(MainActivity.fragments[0].getView()).isEmpty());
		System.out.println("Tabs: " + texts(activity.findViewById(R.id.main_tab)));
		System.out.println("Shown: " + texts(activity.findViewById(R.id.layout_fragm)));
	}
}
