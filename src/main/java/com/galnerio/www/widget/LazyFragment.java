/*
 * Subclasses put their loading in lazyLoad, which runs on every visible hint, not only the first,
 * so it must cope with repeat calls. It may also run before the view exists, since the hint can
 * come before onCreateView. isVisible keeps the last hint given.
 */
package com.galnerio.www.widget;

import android.support.v4.app.Fragment;

/** Keeps whether the fragment is shown to the user and calls lazyLoad once it is. */
public abstract class LazyFragment extends Fragment {
	protected boolean isVisible;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		isVisible = isVisibleToUser;
		if (isVisibleToUser) {
			lazyLoad();
		}
	}

	protected abstract void lazyLoad();
}
