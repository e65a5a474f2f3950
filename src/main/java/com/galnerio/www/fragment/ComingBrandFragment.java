/*
 * Shows a list of brands fetched from the getDp endpoint with sort 2. The brands load a page at a
 * time into a ListView that has a "load more" footer and sits inside a pull-to-refresh frame.
 * initData wires up the footer, the scroll listener and the refresh handler, and initView then
 * sends the first request and sets up item clicks using the mq that initData created. getData
 * always restarts at page 1 and replaces the list and adapter, while AddData appends the next page
 * to the same list. Both reply to onAccessComplete, told apart by the flags "get" and "add", and
 * is_adding and is_remove decide whether scrolling may ask for more.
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

public class ComingBrandFragment extends BaseFragment implements NetAccess.NetAccessListener {
	private View view;
	private MQuery mq;
	private List<HotBrand> list;
	private HotBrandAdapter adapter;
	private ListView all_list;
	private View loadMoreView;
	PtrClassicFrameLayout mPtrFrame;
	/**
	 * Number of the last page requested: getData resets it to 1, AddData raises it before each
	 * append request, and a failed append lowers it again.
	 */
	private int page;
	/**
	 * Set on the first pull-to-refresh and kept afterwards; getData reads it to choose whether to
	 * call showDialog(false).
	 */
	private boolean is_refresh = false;
	/**
	 * True while the footer is detached because a short or empty page ended the data; it blocks
	 * the scroll trigger until a refresh puts the footer back.
	 */
	private boolean is_remove = false;
	/**
	 * True from AddData until its reply arrives, so a second stop at the bottom does not send the
	 * same page twice.
	 */
	private boolean is_adding = false;
	
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_coming, container, false);
		return view;
	}

	@Override
	public void initData() {
		mq = new MQuery(view);
		all_list = (ListView) view.findViewById(R.id.hot_brand_list);
		loadMoreView = LayoutInflater.from(getActivity()).inflate(
				R.layout.load_more_test, null);// 加载更多
		// Only a footer is added and no header, so positions 0..n-1 map to list entries and
		// position n is the footer.
		all_list.addFooterView(loadMoreView);
		all_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// getCount() includes the footer, so this fires when scrolling stops with the last
				// row in view. Such a stop sends a request for another page while the footer is
				// there and no page is on its way.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1
						&& !is_remove && !is_adding) {
					AddData();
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
	}
	private void initPullToRefresh() {
		mPtrFrame.setLastUpdateTimeRelateObject(this);
		mPtrFrame.setPtrHandler(new PtrHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// is_remove is set when the first page is short or an appended page comes back empty.
				// That footer is put back here because a refresh restarts at page 1.
				if (is_remove) {
					is_remove = false;
					all_list.addFooterView(loadMoreView);
				}
				is_refresh = true;
				getData();
			}
			
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content,
					View header) {
				return PtrDefaultHandler.checkContentCanBePulledDown(frame,
						content, header);
			}
		});
		// Pull tuning: resistance 1.7 makes the header move slower than the finger, and the pull
		// must pass 1.2 times the header height to trigger a refresh.
		mPtrFrame.setResistance(1.7f);
		mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
		mPtrFrame.setDurationToClose(200);
		mPtrFrame.setDurationToCloseHeader(1000);
		// With false, the refresh starts when the finger is released rather than as soon as the
		// threshold is passed; the header then stays open until refreshComplete.
		mPtrFrame.setPullToRefresh(false);
		mPtrFrame.setKeepHeaderWhenRefresh(true);
	}

	@Override
	public void initView() {
		getData();
		mq.id(R.id.hot_brand_list).itemClicked(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// the footer view is not backed by a list entry
				if (list == null || position >= list.size()) {
					return;
				}
				Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
				// Positions equal list indexes because no header view is added; for example, a
				// returnbili of 8 yields the percent extra "最高返8%".
				intent.putExtra("title",list.get(position).getName());
				intent.putExtra("img", list.get(position).getBanner());
				intent.putExtra("dp_id", list.get(position).getDp_id());
				intent.putExtra("type","2");
				intent.putExtra("percent","最高返"+list.get(position).getReturnbili()+"%");
				startActivity(intent);
			}
		});
	}
	private void getData() {
		page = 1;
		HashMap<String, String> map = new HashMap<>();
		map.put("sort", "2");
		map.put("p", page + "");
		map.put("num", "20");
		// The signature receives each parameter as key plus value, so page 1 signs "p1", "sort2"
		// and "num20".
		map.put("sign", Sign.getSign("p" + page,"sort2","num20"));
		// The two requests differ only in showDialog(false), which is called on the first load and
		// not after a pull.
		if (is_refresh) {
			mq.request()
			.setParams(map)
			.setFlag("get")
			.byPost("https://www.shop.example/?act=api&ctrl=getDp", this);
		}else {
			mq.request()
			.setParams(map)
			.setFlag("get")
			.showDialog(false)
			.byPost("https://www.shop.example/?act=api&ctrl=getDp", this);
		}
	}

	private void AddData() {
		is_adding = true;
		page++;
		HashMap<String, String> map = new HashMap<>();
		map.put("p", page + "");
		map.put("sort", "2");
		// No num parameter is sent here, so the signature covers only p and sort; page 3 signs
		// "p3" and "sort2".
		map.put("sign", Sign.getSign("p" + page,"sort2"));
		mq
			.request()
			.setParams(map)
			.setFlag("add")
			.byPost(
				"https://www.shop.example/?act=api&ctrl=getDp", this);

	}
	@Override
	public void onAccessComplete(boolean success, String object,
			VolleyError error, String flag) {
		try {
			if (flag.equals("get")) {
				// Called before the success check so that the pull header closes even when the
				// request fails.
				mPtrFrame.refreshComplete();
				if (NetResult.isSuccess(getActivity(), success, object, error)) {
					JSONObject jsobj = JSONObject.parseObject(object);
					JSONArray jsarr = jsobj.getJSONArray("data");
					// A first page of fewer than 10 rows is taken as the end of the data, so the
					// footer goes and scrolling stops asking for pages.
					if (jsarr.size() < 10) {
						is_remove = true;
						all_list.removeFooterView(loadMoreView);
					}
					list = JSON.parseArray(jsarr.toJSONString(),
							HotBrand.class);
					// A new adapter replaces the old one, so a refresh discards every appended
					// page; later calls to AddData append to this new list.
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
					if (jsonData == null || jsonData.size() == 0) {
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
