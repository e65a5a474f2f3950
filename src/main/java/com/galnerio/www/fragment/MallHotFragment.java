/*
 * Fetches MallGrid entries from the getmallalliance endpoint for the type given in the "arg"
 * argument and shows them in the mall_grid view. onResume sends the request each time the fragment
 * resumes, and onAccessComplete replaces the list and adapter with each successful reply, so the
 * grid shows the latest response.
 */
package com.galnerio.www.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.galnerio.www.R;
import com.galnerio.www.adapter.MallGridAdapter;
import com.galnerio.www.dao.BaseFragment;
import com.galnerio.www.enty.MallGrid;
import com.galnerio.www.network.MQuery;
import com.galnerio.www.network.NetAccess;
import com.galnerio.www.network.NetResult;
import com.galnerio.www.utils.Sign;
import com.galnerio.www.utils.Token;

import java.util.ArrayList;
import java.util.HashMap;

public class MallHotFragment extends BaseFragment implements NetAccess.NetAccessListener {

	private View view;
	private MQuery mq;
	private ArrayList<MallGrid> list;
	private MallGridAdapter adapter;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_mall_item, container, false);
		// mq is bound here rather than in initData, which is empty, so that it exists before
		// onResume sends a request.
		mq = new MQuery(view);
		return view;
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void initView() {
		
	}

	private void getData(String type) {
		HashMap<String, String> map = new HashMap<>();
		map.put("type", type);
		map.put("token", Token.getToken(getActivity()));
		// The signature takes each key plus value, so type 3 signs "type3" followed by "token"
		// joined to the token, read a second time here.
		map.put("sign", Sign.getSign("type"+type,"token"+Token.getToken(getActivity())));
		// No flag is set, and onAccessComplete does not look at one.
		mq.request().setParams(map)
				.byPost("https://www.shop.example/?act=api&ctrl=getmallalliance", this);
	}
	@Override
	public void onAccessComplete(boolean success, String object,
			VolleyError error, String flag) {
		try {
			// Parsed before the success check; only the data array of a successful reply is used.
			JSONObject json = JSONObject.parseObject(object);
			if (NetResult.isSuccess(getActivity(), success, object, error)) {
				JSONArray jsarr = json.getJSONArray("data");
				list = (ArrayList<MallGrid>) JSON.parseArray(jsarr.toJSONString(), MallGrid.class);
				adapter = new MallGridAdapter(list,getActivity());
				mq.id(R.id.mall_grid).adapter(adapter);
			}
		} catch (Exception e) {
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		Bundle bundle = getArguments();
		String type = bundle.getString("arg");
		getData(type);
	}
}
