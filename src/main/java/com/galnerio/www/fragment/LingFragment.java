/*
 * Lists Qiang entries for the category id passed as the "type" argument, loaded from the
 * yhq_goodslist endpoint one page at a time into a ListView with a "load more" footer.
 * onCreateView builds the view and sets up the footer and scroll listener through initData, then
 * calls lazyLoad, which requests page 1 only when the fragment is prepared, visible and has no
 * adapter yet. Scrolling onto the footer calls addData for the next page, and onAccessComplete
 * sorts the replies by the flags "get" and "add".
 */
package com.galnerio.www.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.galnerio.www.R;
import com.galnerio.www.adapter.QiangAdapter;
import com.galnerio.www.enty.Qiang;
import com.galnerio.www.network.MQuery;
import com.galnerio.www.network.NetAccess;
import com.galnerio.www.network.NetResult;
import com.galnerio.www.widget.LazyFragment;

import java.util.HashMap;
import java.util.List;

public class LingFragment extends LazyFragment implements NetAccess.NetAccessListener {

	private View view;
	private MQuery mq;
	private boolean isPrepared;
	/**
	 * Category id read from the arguments and sent as cid on every request.
	 */
	private String type;

	private List<Qiang> list;
	private ListView listView;
	private View loadMoreView;
	private QiangAdapter adapter;
	private int visibleLastIndex = 0;// 最后的可视项索引
	/**
	 * Last page requested: getData sets it to 1, addData raises it, and a failed append lowers it
	 * again.
	 */
	private int page;
	private boolean adding;// 正在加载下一页

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_ling, container, false);
		isPrepared = true;
		// a new view needs its own first load, even when this fragment kept its adapter
		adapter = null;
		mq = new MQuery(view);
		type = getArguments().getString("type");
		initData();
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		// adapter == null limits this to the first load of each view, so later visibility changes
		// keep the current data.
		if (isPrepared && isVisible && adapter == null) {
			getData();
		}
	}

	public void initData() {

		// 设置加载更多
		loadMoreView = LayoutInflater.from(getActivity()).inflate(
				R.layout.load_more_test, null);
		listView = (ListView) view.findViewById(R.id.list_lingjuangou);
		listView.addFooterView(loadMoreView);
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// nothing to page through until the first page has loaded
				if (adapter == null) {
					return;
				}
				// Compared with visibleLastIndex, this matches only when the footer is the last
				// visible row; with no header, 20 rows put the footer at position 20. Once the
				// footer is removed, the last position becomes getCount()-1, so this never matches
				// again.
				int itemsLastIndex = adapter.getCount();// 数据集最后一项的索引
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& visibleLastIndex == itemsLastIndex)
				{
					addData();

				}

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// For example, a first visible row of 14 with 7 visible rows gives 14 + 7 - 1 =
				// 20.
				visibleLastIndex = firstVisibleItem + visibleItemCount - 1;
				// visibleLastIndex表示ListView所加载渲染的最后一条记录的索引
			}
		});

	}

	private void getData() {
		page = 1;
		HashMap<String, String> map = new HashMap<>();
		map.put("cid", type);
		mq.request().setParams3(map).showDialog(false).setFlag("get")
				.byPost("https://www.shop.example/?mod=appapi&act=yhq_goods&ctrl=yhq_goodslist", this);

	}

	private void addData() {
		// Guards against a second stop at the bottom while a page is still on its way.
		if (adding) {
			return;
		}
		adding = true;
		page++;
		HashMap<String, String> map = new HashMap<>();
		map.put("p", "" + page);
		map.put("cid", type);
		mq.request().setParams3(map).setFlag("add")
				.byPost("https://www.shop.example/?mod=appapi&act=yhq_goods&ctrl=yhq_goodslist", this);

	}

	@Override
	public void onAccessComplete(boolean success, String object,
			VolleyError error, String flag) {
		if (flag.equals("get")) {
			if (NetResult.isSuccess(getActivity(), success, object, error)) {
				JSONArray jsarr = JSONObject.parseObject(object).getJSONObject(
						"data").getJSONArray("list");
				list = JSON.parseArray(jsarr.toJSONString(), Qiang.class);
				adapter = new QiangAdapter(getActivity(), list);
				listView.setAdapter(adapter);
				// A first page shorter than 20 rows means there is nothing more to fetch, so the
				// footer is dropped and the scroll check can no longer match.
				if (jsarr.size() < 20) {
					listView.removeFooterView(loadMoreView);
				}
			}
		}
		if (flag.equals("add")) {
			// Cleared before the success check, so a failed request does not block the next try.
			adding = false;
			if (NetResult.isSuccess(getActivity(), success, object, error)) {
				JSONArray jsarr = JSONObject.parseObject(object).getJSONObject(
						"data").getJSONArray("list");
				list.addAll(JSON.parseArray(jsarr.toJSONString(), Qiang.class));
				// The same 20-row test ends paging after a short appended page.
				if (jsarr.size() < 20) {
					listView.removeFooterView(loadMoreView);
				}
			} else {
				// the page failed: the next stop at the footer asks for it again
				page--;
			}
			// Runs whether or not the page arrived, so the list redraws in both cases.
			adapter.notifyDataSetChanged();
		}
	}

}
