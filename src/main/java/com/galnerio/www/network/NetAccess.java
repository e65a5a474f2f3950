/*
 * Built once per request by MQuery.request and set up with chained setters. byPost sends it and
 * must come last, since it reads params, flag and showDialog at that point. All instances share
 * one Volley queue, created lazily on the application context, and the listener gets one callback
 * for either outcome.
 */
package com.galnerio.www.network;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galnerio.www.R;
import com.galnerio.www.utils.Sign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One POST request: its form fields, the flag handed back to the listener and whether a progress
 * dialog shows while it runs. When the system property "shop.server" is set (like
 * "http://127.0.0.1:8080"), it takes the place of each URL's scheme and host.
 */
public class NetAccess {
	/**
	 * Shared by every request and never reset; it is created on the first byPost.
	 */
	private static RequestQueue queue;
	private Context context;
	private Map<String, String> params = new HashMap<>();
	/**
	 * Handed back to the listener unchanged, so callers can tell their requests apart.
	 */
	private String flag = "";
	/**
	 * True by default, so a caller that wants no dialog must call showDialog(false).
	 */
	private boolean showDialog = true;

	public interface NetAccessListener {
		void onAccessComplete(boolean success, String object, VolleyError error, String flag);
	}

	public NetAccess(Context context) {
		this.context = context;
	}

	/**
	 * Keeps the caller's map itself; getParams reads it when Volley builds the body, so later
	 * changes to the map are sent.
	 */
	public NetAccess setParams(Map<String, String> params) {
		this.params = params;
		return this;
	}

	/** Sends the fields as setParams does, with "sign" over each name+value pair added. */
	public NetAccess setParams3(Map<String, String> params) {
		// Builds one key+value string per entry before sign is added, so sign is never part of its
		// own input. Example: a map holding token "abc" gives ["tokenabc"], and the map then holds
		// token and sign.
		List<String> pairs = new ArrayList<>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(entry.getKey() + entry.getValue());
		}
		// Writes into the caller's map, which must not already hold sign, or that entry would be
		// signed along with the rest.
		params.put("sign", Sign.getSign(pairs.toArray(new String[pairs.size()])));
		return setParams(params);
	}

	public NetAccess setFlag(String flag) {
		this.flag = flag;
		return this;
	}

	public NetAccess showDialog(boolean showDialog) {
		this.showDialog = showDialog;
		return this;
	}

	public void byPost(String url, final NetAccessListener listener) {
		// The dialog is shown before the request is queued and is closed in whichever callback
		// runs.
		final ProgressDialog dialog = showDialog
				? ProgressDialog.show(context, null, context.getString(R.string.loading)) : null;
		StringRequest request = new StringRequest(Request.Method.POST, url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (dialog != null) {
							dialog.dismiss();
						}
						// true here means only that the HTTP exchange worked; the body's own
						// success field is checked by NetResult.isSuccess.
						listener.onAccessComplete(true, response, null, flag);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (dialog != null) {
							dialog.dismiss();
						}
						listener.onAccessComplete(false, null, error, flag);
					}
				}) {
			@Override
			protected Map<String, String> getParams() {
				return params;
			}
		};
		// requests to one URL differ by their form, so none may be served from another's answer
		request.setShouldCache(false);
		// Volley runs the request on its own threads and calls the listeners on the main thread.
		getQueue(context).add(request);
	}

	/**
	 * synchronized so two first calls cannot create two queues; the application context keeps the
	 * static queue from holding an activity.
	 */
	private static synchronized RequestQueue getQueue(Context context) {
		if (queue == null) {
			queue = Volley.newRequestQueue(context.getApplicationContext(),
					new HurlStack(new HurlStack.UrlRewriter() {
						@Override
						public String rewriteUrl(String url) {
							// Read on every request, so the setting applies to requests sent after
							// it changes.
							String server = System.getProperty("shop.server");
							if (server == null) {
								return url;
							}
							return server + url.substring(url.indexOf('/', url.indexOf("://") + 3));
						}
					}));
		}
		return queue;
	}
}
