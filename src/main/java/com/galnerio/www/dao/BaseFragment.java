/*
 * Fixes the setup order for subclasses: createView must inflate and return the view, and it should
 * keep that view. initData and initView then run before onCreateView returns, and so before the
 * view is attached to its container.
 */
package com.galnerio.www.dao;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Builds the view with createView, then runs initData and initView on it. */
public abstract class BaseFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = createView(inflater, container, savedInstanceState);
		initData();
		initView();
		return view;
	}

	public abstract View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState);

	public abstract void initData();

	public abstract void initView();
}
