/*
 * Shows brands from the getDp endpoint with sort 1 and limit 4 in a ListView with a "load more"
 * footer inside a pull-to-refresh frame, and opens the brand detail screen when a row is clicked.
 * initData wires up the change_item click, the footer, the scroll trigger, the refresh handler and
 * the item click, and initView then loads the first page. getData(id) restarts at page 1 under the
 * flag "brand" and replaces the list, while addData fetches the next page under "add" and appends
 * to it. The flags is_adding and is_remove are shared by the scroll listener, the refresh handler
 * and onAccessComplete, and together they decide when another page may be requested.
 */
package com.galnerio.www.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.galnerio.www.R;
import com.galnerio.www.adapter.HotBrandAdapter;
import com.galnerio.www.dao.BaseFragment;
import com.galnerio.www.enty.HotBrand;
import com.galnerio.www.network.MQuery;
import com.galnerio.www.network.NetAccess;
import com.galnerio.www.network.NetResult;
import com.galnerio.www.ui.BrandDetailActivity;
import com.galnerio.www.utils.Sign;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.HashMap;
import java.util.List;

public class HotBrandFragment extends BaseFragment implements NetAccess.NetAccessListener,
		View.OnClickListener {
	private View view;
	private MQuery mq;
	private List<HotBrand> list;
	private HotBrandAdapter adapter;
	private ListView all_list;
	private View loadMoreView;
	PtrClassicFrameLayout mPtrFrame;
	/**
	 * Last page requested: reset to 1 by getData, raised by addData, and lowered again when an
	 * appended page fails.
	 */
	private int page;
	/**
	 * Set on the first pull and never cleared; it only chooses whether getData calls
	 * showDialog(false).
	 */
	private boolean is_refresh = false;
	/**
	 * True while the footer is detached after the data ran out; the scroll listener will not page
	 * and a refresh reattaches the footer.
	 */
	private boolean is_remove = false;
	/**
	 * Set by addData and cleared when its reply arrives, so only one append request is in flight
	 * at a time.
	 */
	private boolean is_adding = false;
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater
				.inflate(R.layout.fragment_hot_brand, container, false);
		return view;
	}

	@Override
	public void initData() {
		mq = new MQuery(view);
		// Routes clicks on change_item to onClick.
		mq.id(R.id.change_item).clicked(this);
		all_list = (ListView) view.findViewById(R.id.hot_brand_list);
		loadMoreView = LayoutInflater.from(getActivity()).inflate(
				R.layout.load_more_test, null);// 加载更多
		all_list.addFooterView(loadMoreView);
		all_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// getCount() counts the footer, so this fires when scrolling stops with the last
				// row visible. A stop sends a new page request while the footer is there and no
				// page is on its way.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1
						&& !is_remove && !is_adding) {
					addData();
				}
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
		mPtrFrame = (PtrClassicFrameLayout) view
				.findViewById(R.id.rotate_header_grid_view_frame);
		initPullToRefresh();
		// Only a footer is added and no header, so a row's position is its index in list.
		mq.id(R.id.hot_brand_list).itemClicked(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// the footer view is not backed by a list entry
				if (list == null || position >= list.size()) {
					return;
				}
				Intent intent = new Intent(getActivity(),BrandDetailActivity.class);
				intent.putExtra("title",list.get(position).getName());
				intent.putExtra("img", list.get(position).getBanner());
				intent.putExtra("dp_id", list.get(position).getDp_id());
				// The type "1" is passed for rows from this list; a returnbili of 6 gives the
				// percent "最高返6%".
				intent.putExtra("type","1");
				intent.putExtra("percent","最高返"+list.get(position).getReturnbili()+"%");
				startActivity(intent);
			}
		});
	}
	private void initPullToRefresh() {
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// The footer removed after a short first page or an empty appended page is restored
				// here, because a refresh starts again at page 1.
				if (is_remove) {
					is_remove = false;
					all_list.addFooterView(loadMoreView);
				}
				is_refresh = true;
				getData("");
			}
			
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				// Lets the pull start only when the list cannot scroll further up, so pulling in
				// the middle of the list just scrolls it.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
		// Resistance 1.7 slows the header against the finger, and a pull must reach 1.2 times the
		// header height before it refreshes.
		mPtrFrame.setResistance(1.7f);
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrFrame.setDurationToClose(200);
		mPtrFrame.setDurationToCloseHeader(1000);
		// The refresh starts on release, and the header is kept open until refreshComplete is
		// called.
		mPtrFrame.setPullToRefresh(false);
		mPtrFrame.setKeepHeaderWhenRefresh(true);
	}


	@Override
	public void initView() {
		// Loads the first page with an empty cate_id, the same cate_id that addData always sends.
		getData("");
	}
	/**
	 * Builds the first-page request for category id; the signature takes each parameter as key
	 * plus value, so id 7 signs "limit4", "sort1", "cate_id7" and "num20".
	 */
	private void getData(String id) {
		page = 1;
		HashMap<String, String> params = new HashMap<>();
		params.put("limit", "4");
		params.put("sort", "1");
		params.put("cate_id", id);
		params.put("num", "20");
		params.put("sign", Sign.getSign("limit4", "sort1", "cate_id"+id, "num20"));
		// The branches differ only in showDialog(false), which is called for the first load but
		// not after a pull.
		if (is_refresh) {
			mq.request().setParams(params).setFlag("brand")
			.byPost("https://www.shop.example/?act=api&ctrl=getDp", this);
		}else {
			mq.request().setParams(params).setFlag("brand")
			.showDialog(false)
			.byPost("https://www.shop.example/?act=api&ctrl=getDp", this);
		}
		
	}

	private void addData() {
		is_adding = true;
		page ++;
		HashMap<String, String> param = new HashMap<>();
		param.put("limit", "4");
		param.put("sort", "1");
		param.put("cate_id", "");
		param.put("p", page + "");
		// Here p is signed last and num is not sent, so page 2 signs "limit4", "sort1", "cate_id"
		// and "p2".
		param.put("sign", Sign.getSign("limit4", "sort1", "cate_id", "p" + page));
		mq.request().setParams(param).setFlag("add")
				.byPost("https://www.shop.example/?act=api&ctrl=getDp", this);
	}

	@Override
	public void onClick(View v) {
		// The switch has no cases, so a click on change_item has no effect.
		switch (v.getId()) {
		
		}
	}

	@Override
	public void onAccessComplete(boolean success, String object,
			VolleyError error, String flag) {
		try {
			if (flag.equals("brand")) {
				// Called before checking success, so the pull header closes on a failed request
				// too.
				mPtrFrame.refreshComplete();
				if (NetResult.isSuccess(getActivity(), success, object, error)) {
					JSONObject jsobj = JSONObject.parseObject(object);
					JSONArray jsarr = jsobj.getJSONArray("data");
					// A first page of fewer than 10 rows ends paging: the footer is removed and
					// is_remove stops the scroll trigger.
					if (jsarr.size() < 10) {
						is_remove = true;
						all_list.removeFooterView(loadMoreView);
					}
					list = JSON.parseArray(jsarr.toJSONString(),
							HotBrand.class);
					// A new adapter replaces the previous one, so a refresh drops all appended
					// rows.
					adapter = new HotBrandAdapter(list, getActivity());
					mq.id(R.id.hot_brand_list).adapter(adapter);
				}
			}
			if (flag.equals("add")) {
				// Cleared before the result is checked, so a failed page does not block later
				// requests.
				is_adding = false;
				if (NetResult.isSuccess(getActivity(), success, object, error)) {
					JSONObject json = JSONObject.parseObject(object);
					JSONArray jsonData = json.getJSONArray("data");
					// A missing or empty data array ends paging: the footer goes, and is_remove
					// keeps the scroll listener from asking again until a refresh.
					if (jsonData == null || jsonData.size()==0) {
						is_remove = true;
						all_list.removeFooterView(loadMoreView);
					}else {
						list.addAll(JSON.parseArray(
								jsonData
										.toJSONString(),
								HotBrand.class));
						adapter.notifyDataSetChanged();
					}
				} else {
					// the page failed: the next stop at the footer asks for it again
					page--;
				}
			}
		} catch (Exception e) {
		}
		
	}
}
