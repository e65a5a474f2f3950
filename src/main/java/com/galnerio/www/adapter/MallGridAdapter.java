/*
 * Binds a list of MallGrid to item_mall_grid cells: Glide loads each img URL into the img view and
 * MQuery sets the name text.
 */
package com.galnerio.www.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galnerio.www.R;
import com.galnerio.www.enty.MallGrid;
import com.galnerio.www.network.MQuery;

import java.util.ArrayList;

/** A mall cell: its logo and its name. */
public class MallGridAdapter extends BaseAdapter {
	/**
	 * Kept by reference, so the caller's later changes show after notifyDataSetChanged.
	 */
	private ArrayList<MallGrid> list;
	private Activity activity;

	public MallGridAdapter(ArrayList<MallGrid> list, Activity activity) {
		this.list = list;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled cell keeps its views, but image and name are set again on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_mall_grid, parent, false);
		}
		// dontAnimate skips Glide's fade, so a reused cell switches image at once.
		Glide.with(activity).load(list.get(position).getImg()).dontAnimate()
				.into((ImageView) convertView.findViewById(R.id.img));
		new MQuery(convertView).id(R.id.name).text(list.get(position).getName());
		return convertView;
	}
}
