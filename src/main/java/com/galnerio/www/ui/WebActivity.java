/*
 * Builds its only view in code, with no layout file, and loads the url extra in onCreate. Because
 * the load happens in onCreate, a recreated activity loads the page again from the start.
 */
package com.galnerio.www.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page of the "url" extra. */
public class WebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
