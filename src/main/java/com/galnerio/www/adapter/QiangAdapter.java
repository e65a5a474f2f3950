/*
 * Binds a list of Qiang to item_qiang rows: Glide loads goods_img, and MQuery chains two id/text
 * pairs to fill the title and price.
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
import com.galnerio.www.enty.Qiang;
import com.galnerio.www.network.MQuery;

import java.util.List;

/** A coupon good's row: its image, title and price. */
public class QiangAdapter extends BaseAdapter {
	private Activity activity;
	/**
	 * Kept by reference, so changes to the caller's list show after notifyDataSetChanged.
	 */
	private List<Qiang> list;

	public QiangAdapter(Activity activity, List<Qiang> list) {
		this.activity = activity;
		this.list = list;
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
		// A recycled row is reused as it is; all three views are set again on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_qiang, parent, false);
		}
		Glide.with(activity).load(list.get(position).getGoods_img()).dontAnimate()
				.into((ImageView) convertView.findViewById(R.id.img));
		// Each id call moves MQuery to a new view, so each text lands on the view named just
		// before it. The price string is shown unparsed: "9.9" becomes "¥9.9".
		new MQuery(convertView).id(R.id.title).text(list.get(position).getGoods_title())
				.id(R.id.price).text("¥" + list.get(position).getGoods_price());
		return convertView;
	}
}
