/*
 * Posts the token once the view exists and turns the data array into a ViewPager of grids. Each
 * page is a four-column GridView built on demand. Every page shares one list and gets its page
 * index and PAGE_SIZE, so its adapter can pick that page's share.
 */
package com.galnerio.www.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.galnerio.www.R;
import com.galnerio.www.adapter.HomeGridAdapter;
import com.galnerio.www.dao.BaseFragment;
import com.galnerio.www.enty.HomeGrid;
import com.galnerio.www.network.MQuery;
import com.galnerio.www.network.NetAccess;
import com.galnerio.www.network.NetResult;
import com.galnerio.www.network.Urls;
import com.galnerio.www.utils.Token;

import java.util.HashMap;
import java.util.List;

/** The home tab: the served icons in pages of 8, one grid a page. */
public class HomeFragment extends BaseFragment implements NetAccess.NetAccessListener {
	/**
	 * With four columns, a full page is two rows.
	 */
	private static final int PAGE_SIZE = 8;
	private View view;
	private MQuery mq;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_home, container, false);
		return view;
	}

	@Override
	public void initData() {
		mq = new MQuery(view);
	}

	@Override
	public void initView() {
		HashMap<String, String> map = new HashMap<>();
		map.put("token", Token.getToken(getActivity()));
		mq.request().setParams3(map).showDialog(false).byPost(Urls.home_grid, this);
	}

	@Override
	public void onAccessComplete(boolean success, String object, VolleyError error, String flag) {
		if (!NetResult.isSuccess(getActivity(), success, object, error)) {
			return;
		}
		// final so the anonymous PagerAdapter can read it; all pages share this one list.
		final List<HomeGrid> list = JSON.parseArray(
				JSONObject.parseObject(object).getJSONArray("data").toJSONString(), HomeGrid.class);
		((ViewPager) view.findViewById(R.id.home_pager)).setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// Rounds up: 17 icons give (17 + 7) / 8 = 3 pages, the last holding one icon, and
				// 0 icons give 0 pages.
				return (list.size() + PAGE_SIZE - 1) / PAGE_SIZE;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the grid itself, so the page key and its view are the
				// same object.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A fresh grid is built each time ViewPager asks for this page.
				GridView grid = new GridView(getActivity());
				grid.setNumColumns(4);
				grid.setAdapter(new HomeGridAdapter(list, getActivity(), position, PAGE_SIZE));
				container.addView(grid);
				return grid;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Undoes the addView done in instantiateItem once ViewPager drops the page.
				container.removeView((View) object);
			}
		});
	}
}
