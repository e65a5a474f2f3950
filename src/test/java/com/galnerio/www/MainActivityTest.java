/*
 * Starts the activity and waits for the served settings to land in preferences, then checks two
 * saved values. It then taps tab 2 and checks that only that fragment is shown and only that tab's
 * label has the checked colour.
 */
package com.galnerio.www;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.TextView;

import com.galnerio.www.utils.SPUtils;

import org.junit.Test;

public class MainActivityTest extends AppRun {
	@Test
	public void keepsTheSettingsAndShowsOnlyTheTappedTab() throws Exception {
		start();
		idleUntil(() -> !SPUtils.getPrefString(activity, "app_fanli_name", "").isEmpty());
		assertEquals("集分宝", SPUtils.getPrefString(activity, "app_fanli_name", ""));
		assertEquals("1", SPUtils.getPrefString(activity, "app_fanli_onoff", ""));
		tab(2);
		GridView tabs = activity.findViewById(R.id.main_tab);
		int checked = activity.getResources().getColor(R.color.tab_checked);
		assertOnlyShown(2);
		// The bar has six tabs; each label's colour must equal the checked colour exactly when it
		// is the tapped tab.
		for (int i = 0; i < 6; i++) {
			assertEquals(i == 2, ((TextView) tabs.getChildAt(i)).getCurrentTextColor() == checked);
		}
	}
}
