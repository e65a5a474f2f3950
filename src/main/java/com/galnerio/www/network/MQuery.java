/*
 * Holds either an activity or a root view, plus a current view picked by id. Each setter acts on
 * that current view and returns this, so calls chain as id(a).text(x).id(b).text(y). id must come
 * before any setter, since every setter uses the view it picked.
 */
package com.galnerio.www.network;

import android.app.Activity;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

/** Selects a view of an activity or of a view tree and acts on it; request() starts a NetAccess. */
public class MQuery {
	private Activity activity;
	private View root;
	private View view;

	public MQuery(Activity activity) {
		this.activity = activity;
	}

	public MQuery(View root) {
		this.root = root;
	}

	public MQuery id(int id) {
		// Searches the root when there is one, else the activity; an id that is not found leaves
		// view null.
		view = root != null ? root.findViewById(id) : activity.findViewById(id);
		return this;
	}

	public MQuery id(View view) {
		this.view = view;
		return this;
	}

	/**
	 * The current view must be a TextView or a subclass, or the cast throws.
	 */
	public MQuery text(CharSequence text) {
		((TextView) view).setText(text);
		return this;
	}

	public MQuery visibility(int visibility) {
		view.setVisibility(visibility);
		return this;
	}

	/**
	 * The current view must be an AdapterView, such as a ListView or a GridView.
	 */
	@SuppressWarnings("unchecked")
	public MQuery adapter(Adapter adapter) {
		((AdapterView<Adapter>) view).setAdapter(adapter);
		return this;
	}

	public MQuery clicked(View.OnClickListener listener) {
		view.setOnClickListener(listener);
		return this;
	}

	public MQuery itemClicked(AdapterView.OnItemClickListener listener) {
		((AdapterView<?>) view).setOnItemClickListener(listener);
		return this;
	}

	/**
	 * A new NetAccess on every call, using the root's context or the activity; MQuery itself keeps
	 * no request state.
	 */
	public NetAccess request() {
		return new NetAccess(root != null ? root.getContext() : activity);
	}
}
