/*
 * Posts the token as soon as the view exists, then fills his_baby_list with a HisBabyAdapter over
 * the parsed data array. BaseFragment fixes the order: createView keeps view, initData wraps it in
 * mq, and initView sends the request through mq. The request is sent again each time onCreateView
 * runs.
 */
package com.galnerio.www.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.galnerio.www.R;
import com.galnerio.www.adapter.HisBabyAdapter;
import com.galnerio.www.dao.BaseFragment;
import com.galnerio.www.enty.HisBaby;
import com.galnerio.www.network.MQuery;
import com.galnerio.www.network.NetAccess;
import com.galnerio.www.network.NetResult;
import com.galnerio.www.network.Urls;
import com.galnerio.www.utils.Token;

import java.util.HashMap;

/** The goods the user has looked at. */
public class HisBabyFragment extends BaseFragment implements NetAccess.NetAccessListener {
	private View view;
	private MQuery mq;

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_his_baby, container, false);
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
		// No progress dialog is shown; Volley delivers the answer on the main thread to
		// onAccessComplete.
		mq.request().setParams3(map).showDialog(false).byPost(Urls.his_baby, this);
	}

	@Override
	public void onAccessComplete(boolean success, String object, VolleyError error, String flag) {
		// On failure isSuccess has shown a toast, and the list keeps whatever adapter it had.
		if (NetResult.isSuccess(getActivity(), success, object, error)) {
			// Re-serialises data and parses it as a list of HisBaby. A new adapter is set on every
			// answer and replaces the earlier one.
			mq.id(R.id.his_baby_list).adapter(new HisBabyAdapter(JSON.parseArray(JSONObject
					.parseObject(object).getJSONArray("data").toJSONString(), HisBaby.class),
					getActivity()));
		}
	}
}
