/* Stand-in: a screen of the larger program whose code is not here; it opens with its extras and shows nothing. */
package com.galnerio.www.ui;

import android.app.Activity;

/**
 * Declares no members, so only Activity's default lifecycle runs.
 */
public class ShakeActivity extends Activity {
}
