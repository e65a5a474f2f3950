/*
 * Draws one TextView per title and colours it from isCheckMap, which MainActivity.showTab rewrites
 * before calling notifyDataSetChanged.
 */
package com.galnerio.www.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galnerio.www.R;

import java.util.HashMap;
import java.util.Map;

/** The bottom tab bar: one cell a tab title, the checked tab drawn in its own colour. */
public class MainTabAdapter extends BaseAdapter {
	/**
	 * A position missing from the map, or mapped to null, counts as unchecked.
	 */
	public Map<Integer, Boolean> isCheckMap = new HashMap<>();
	private String[] titles;
	private Activity activity;

	public MainTabAdapter(Activity activity, String[] titles) {
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_main_tab, parent, false);
		}
		// The inflated row itself is cast, so item_main_tab's root must be a TextView.
		TextView title = (TextView) convertView;
		title.setText(titles[position]);
		// Boolean.TRUE.equals avoids unboxing a null, which would throw for tabs drawn before
		// showTab fills the map.
		title.setTextColor(activity.getResources().getColor(Boolean.TRUE.equals(isCheckMap.get(position))
				? R.color.tab_checked : R.color.tab_normal));
		return convertView;
	}
}
