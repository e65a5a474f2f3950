/*
 * Shows one page of the home-screen shortcut grid, where curIndex and pageSize pick a slice of the
 * shared list. A page position maps to a list index as curIndex*pageSize+position. Each cell shows
 * an image and a name. A tap is routed one of two ways. When the entry has no view_type, its
 * UIIdentifier either switches MainActivity's fragments and resets its check map, or starts an
 * activity with extras. When view_type is set, one of three view-type activities opens instead.
 */
package com.galnerio.www.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnerio.www.MainActivity;
import com.galnerio.www.R;
import com.galnerio.www.enty.HomeGrid;
import com.galnerio.www.network.MQuery;
import com.galnerio.www.ui.HighReturnNewActivity;
import com.galnerio.www.ui.JDActivity;
import com.galnerio.www.ui.MallReturnActivity;
import com.galnerio.www.ui.ShakeActivity;
import com.galnerio.www.ui.WebActivity;
import com.galnerio.www.ui.limit.LimitTimeActivity;
import com.galnerio.www.ui.newbrand.BrandNewActivity;
import com.galnerio.www.ui.newhomegrid.ViewTypeFristActivity;
import com.galnerio.www.ui.newhomegrid.ViewTypeSecondActivity;
import com.galnerio.www.ui.newhomegrid.ViewTypeZeroActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeGridAdapter extends BaseAdapter {
	ViewHolder holder;
	List<HomeGrid> list;
	FragmentActivity activity;
	MQuery mq;
	private int curIndex;
	private int pageSize;
	/**
	 * Indices of entries with a non-empty view_type, collected once in the constructor, so entries
	 * added later are not included.
	 */
	List<Integer> typeList = new ArrayList<>();

	public HomeGridAdapter(List<HomeGrid> list, FragmentActivity activity,
	                       int curIndex, int pageSize) {
		this.list = list;
		this.activity = activity;
		this.curIndex = curIndex;
		this.pageSize = pageSize;
		getViewType();
	}

	/**
	 * For 10 items and pageSize 8: page 0 gives 10 > 8, so 8; page 1 gives 10 > 16 false, so 10 -
	 * 8 = 2. curIndex must name a page that holds at least one item.
	 */
	@Override
	public int getCount() {
		return list.size() > (curIndex + 1) * pageSize ? pageSize : list.size()
				- curIndex * pageSize;
	}

	@Override
	public Object getItem(int position) {
		// Translates the page-local position to the index in the full list, matching getItemId.
		return list.get(curIndex * pageSize + position);
	}

	@Override
	public long getItemId(int position) {
		return curIndex * pageSize + position;
	}
	private void getViewType() {
		for(int i =0;i<list.size();i++){
			if(list.get(i).getView_type()!=null) {
				if(!list.get(i).getView_type().equals("")) {
					typeList.add(i);
					Log.i("zzz", "" + i);
				}
			}
		}
	}
	/**
	 * Uses the same non-null, non-empty test as getViewType but reads the list live, so the click
	 * handler sees the current view_type.
	 */
	private boolean hasViewType(int position) {
		boolean hasType = false;
		if(list.get(position).getView_type() != null && !"".equals(list.get(position).getView_type())) {
			Log.i("zzz", "" + position);
			hasType = true;
		}
		return hasType;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		mq = new MQuery(activity);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_home_grid, parent, false);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.text = (TextView) convertView
					.findViewById(R.id.home_grid_title);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();

		}

		// Index into the full list, e.g. page 1 of size 8 at position 2 gives 10; it is final so
		// the click listener can capture it.
		final int pos = position + curIndex * pageSize;

		Glide.with(activity).load(list.get(pos).getImg()).dontAnimate()
				.into(holder.img);
		mq.id(holder.text).text(list.get(pos).getName());

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String uiIdentifier = list.get(pos).getUIIdentifier();
				// Runs only when view_type is empty, and the block below only when it is set, so
				// at most one of the two navigation paths fires per tap.
				if (uiIdentifier != null && !hasViewType(pos)) {
					if (uiIdentifier.equals("1")) {
						try {

							// Adds fragment 3 only once, then shows it over fragment 0 in a second
							// transaction that is pushed on the back stack under "HomeFragment".
							if (!MainActivity.fragments[3].isAdded()) {
								activity.getSupportFragmentManager().beginTransaction()
										.add(R.id.layout_fragm, MainActivity.fragments[3], "3")
										.commitAllowingStateLoss();
							}
							activity.getSupportFragmentManager().beginTransaction()
									.show(MainActivity.fragments[3]).hide(MainActivity.fragments[0])
									.addToBackStack("HomeFragment").commit();

							// Clears every tab flag in MainActivity's adapter, refreshes it, and
							// then marks tab 3 as checked.
							Iterator<Map.Entry<Integer, Boolean>> i = MainActivity.adapter.isCheckMap.entrySet().iterator();
							while (i.hasNext()) {
								Map.Entry<Integer, Boolean> entry = i.next();
								entry.setValue(false);
							}
							MainActivity.adapter.notifyDataSetChanged();
							MainActivity.adapter.isCheckMap.put(3, true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (uiIdentifier.equals("2")) {
						Intent intent = new Intent(activity, BrandNewActivity.class);
						activity.startActivity(intent);
					} else if (uiIdentifier.equals("3")) {
						// Identifiers "3", "7", "27" and "28" open this activity with these
						// type_one/type_two pairs: 1/2, 9/7, 3/27 and 3/28.
						Intent intent = new Intent(activity, HighReturnNewActivity.class);

						intent.putExtra("title", list.get(pos).getName());
						intent.putExtra("type_one", "1");
						intent.putExtra("type_two", "2");
						intent.putExtra("item", "0");
						activity.startActivity(intent);
					} else if (uiIdentifier.equals("4")) {
						Intent intent = new Intent(activity, MallReturnActivity.class);

						intent.putExtra("title", list.get(pos).getName());
						activity.startActivity(intent);
					} else if (uiIdentifier.equals("5")) {
						Intent intent = new Intent(activity, ShakeActivity.class);

						activity.startActivity(intent);
					} else if (uiIdentifier.equals("6")) {
						try {
							// Same fragment switch as identifier "1", but it targets fragment 1
							// and marks tab 1 as checked.
							if (!MainActivity.fragments[1].isAdded()) {
								activity.getSupportFragmentManager().beginTransaction()
										.add(R.id.layout_fragm, MainActivity.fragments[1], "1")
										.commitAllowingStateLoss();
							}
							activity.getSupportFragmentManager().beginTransaction()
									.show(MainActivity.fragments[1]).hide(MainActivity.fragments[0])
									.addToBackStack("HomeFragment").commit();
							Iterator<Map.Entry<Integer, Boolean>> i = MainActivity.adapter.isCheckMap.entrySet().iterator();
							while (i.hasNext()) {
								Map.Entry<Integer, Boolean> entry = i.next();
								entry.setValue(false);
							}
							MainActivity.adapter.notifyDataSetChanged();
							MainActivity.adapter.isCheckMap.put(1, true);
						} catch (Exception e) {

							e.printStackTrace();
						}
					} else if (uiIdentifier.equals("0")) {
						Intent intent = new Intent(activity, WebActivity.class);

						intent.putExtra("url", list.get(pos).getUrl());
						activity.startActivity(intent);
					} else if (uiIdentifier.equals("7")) {
						Intent intent = new Intent(activity, HighReturnNewActivity.class);
						intent.putExtra("title", list.get(pos).getName());
						intent.putExtra("type_one", "9");
						intent.putExtra("type_two", "7");
						intent.putExtra("item", "0");
						activity.startActivity(intent);
					} else if (uiIdentifier.equals("16")) {
						Intent intent = new Intent(activity, LimitTimeActivity.class);

						activity.startActivity(intent);

					} else if (uiIdentifier.equals("27")) {
						Intent intent = new Intent(activity, HighReturnNewActivity.class);
						intent.putExtra("title", list.get(pos).getName());
						intent.putExtra("type_one", "3");
						intent.putExtra("type_two", "27");
						intent.putExtra("item", "0");
						activity.startActivity(intent);
					} else if (uiIdentifier.equals("28")) {
						Intent intent = new Intent(activity, HighReturnNewActivity.class);
						intent.putExtra("title", list.get(pos).getName());
						intent.putExtra("type_one", "3");
						intent.putExtra("type_two", "28");
						intent.putExtra("item", "0");
						activity.startActivity(intent);
					} else if (uiIdentifier.equals("29")) {
						Intent intent = new Intent(activity, JDActivity.class);
						intent.putExtra("title", list.get(pos).getName());
						intent.putExtra("type_one", "3");
						intent.putExtra("type_two", "29");
						intent.putExtra("item", "0");
						// The enclosing branch requires hasViewType to be false, so this extra is
						// always "no" here.
						if(hasViewType(pos)){
					intent.putExtra("view_type", list.get(pos).getView_type());
				}else{
					intent.putExtra("view_type", "no");
				}
						activity.startActivity(intent);
					}
				}
				/**
				 * 界面跳转
				 */
				if (hasViewType(pos)) {
					// view_type "0", "1" and "2" each pick a screen and pass UIIdentifier as
					// type_two; any other value opens nothing.
					if (list.get(pos).getView_type().equals("0")) {
						Intent intent = new Intent(activity, ViewTypeZeroActivity.class);
						intent.putExtra("title", list.get(pos).getName());
						intent.putExtra("type_two", list.get(pos).getUIIdentifier());
						intent.putExtra("item", "0");
						intent.putExtra("goodslist_img", list.get(pos).getGoodslist_img());
						intent.putExtra("goodslist_str", list.get(pos).getGoodslist_str());
						activity.startActivity(intent);
					} else if (list.get(pos).getView_type().equals("1")) {
						Intent intent = new Intent(activity, ViewTypeFristActivity.class);
						intent.putExtra("title", list.get(pos).getName());
						intent.putExtra("type_two", list.get(pos).getUIIdentifier());
						intent.putExtra("item", "0");
						intent.putExtra("goodslist_img", list.get(pos).getGoodslist_img());
						intent.putExtra("goodslist_str", list.get(pos).getGoodslist_str());
						activity.startActivity(intent);
					} else if (list.get(pos).getView_type().equals("2")) {
						Intent intent = new Intent(activity, ViewTypeSecondActivity.class);
						intent.putExtra("title", list.get(pos).getName());
						intent.putExtra("type_two", list.get(pos).getUIIdentifier());
						intent.putExtra("goodslist_img", list.get(pos).getGoodslist_img());
						intent.putExtra("goodslist_str", list.get(pos).getGoodslist_str());
						intent.putExtra("item", "0");
					activity.startActivity(intent);
				}
				}
			}
		});

		return convertView;
	}

	/**
	 * Caches the image and title views so a recycled cell skips the findViewById lookups.
	 */
	class ViewHolder {
		ImageView img;
		TextView text;
	}
}
