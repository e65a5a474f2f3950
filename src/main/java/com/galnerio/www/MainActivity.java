/*
 * Builds six tab fragments and binds the tab bar so a tap at position i shows fragments[i]. It
 * then shows the first tab and posts a signed token to fetch the settings. fragments and adapter
 * are static and replaced on every onCreate, and showTab keeps the two in step. The settings
 * answer comes back in onAccessComplete, which stores two values in default prefs;
 * AppNameUtis.getFanliName reads one of them back.
 */
package com.galnerio.www;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.galnerio.www.adapter.MainTabAdapter;
import com.galnerio.www.fragment.ComingBrandFragment;
import com.galnerio.www.fragment.HisBabyFragment;
import com.galnerio.www.fragment.HomeFragment;
import com.galnerio.www.fragment.HotBrandFragment;
import com.galnerio.www.fragment.LingFragment;
import com.galnerio.www.fragment.MallHotFragment;
import com.galnerio.www.network.MQuery;
import com.galnerio.www.network.NetAccess;
import com.galnerio.www.network.NetResult;
import com.galnerio.www.network.Urls;
import com.galnerio.www.utils.SPUtils;
import com.galnerio.www.utils.Token;

import java.util.HashMap;

/**
 * The start screen: the tab bar under the fragment of the checked tab. At start it fetches the
 * app's settings and keeps them in prefs.
 */
public class MainActivity extends FragmentActivity implements NetAccess.NetAccessListener {
	/**
	 * Public and static, and read by AppRun; each onCreate replaces the array, so a reference kept
	 * across a recreation points at the previous fragments.
	 */
	public static Fragment[] fragments;
	public static MainTabAdapter adapter;
	private MQuery mq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Order matters: entry i here must match title i of R.array.main_tabs, since a tap at
		// position i shows fragments[i].
		fragments = new Fragment[] { new HomeFragment(), new HotBrandFragment(),
				new ComingBrandFragment(), withArgument(new MallHotFragment(), "arg"),
				withArgument(new LingFragment(), "type"), new HisBabyFragment() };
		adapter = new MainTabAdapter(this, getResources().getStringArray(R.array.main_tabs));
		mq = new MQuery(this);
		mq.id(R.id.main_tab).adapter(adapter).itemClicked(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showTab(position);
			}
		});
		// The home tab is added and checked before the settings request is sent.
		showTab(0);
		HashMap<String, String> map = new HashMap<>();
		map.put("token", Token.getToken(this));
		// setParams3 adds sign over the token field before the POST goes out, and the answer
		// arrives in onAccessComplete below.
		mq.request().setParams3(map).showDialog(false).byPost(Urls.basesetting, this);
	}

	/**
	 * Gives the fragment a one-entry arguments bundle mapping key to "1", and returns the same
	 * fragment so it can sit inside the array literal.
	 */
	private static Fragment withArgument(Fragment fragment, String key) {
		Bundle bundle = new Bundle();
		bundle.putString(key, "1");
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Adds the fragment on its first show, tagged with its index, then hides every other added
	 * fragment and shows this one in one transaction, so at most one is visible. Example:
	 * showTab(2) from tab 0 adds fragment 2 as "2", hides 0, shows 2 and sets isCheckMap to true
	 * only at 2.
	 */
	private void showTab(int index) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// isAdded keeps a fragment from being added twice; on later taps it is only shown again.
		if (!fragments[index].isAdded()) {
			transaction.add(R.id.layout_fragm, fragments[index], "" + index);
		}
		for (int i = 0; i < fragments.length; i++) {
			if (i != index && fragments[i].isAdded()) {
				transaction.hide(fragments[i]);
			}
			adapter.isCheckMap.put(i, i == index);
		}
		// The commit runs later on the main looper; allowing state loss lets a tap after
		// onSaveInstanceState still commit.
		transaction.show(fragments[index]).commitAllowingStateLoss();
		adapter.notifyDataSetChanged();
		// For a LazyFragment this runs lazyLoad on every show, not only the first.
		fragments[index].setUserVisibleHint(true);
	}

	@Override
	public void onAccessComplete(boolean success, String object, VolleyError error, String flag) {
		// On failure isSuccess has already shown a toast and nothing is stored, so earlier values
		// stay.
		if (NetResult.isSuccess(this, success, object, error)) {
			JSONObject data = JSONObject.parseObject(object).getJSONObject("data");
			// A key missing from data gives null, and putString with null removes the entry, so
			// readers get their default.
			SPUtils.setPrefString(this, "app_fanli_onoff", data.getString("app_fanli_onoff"));
			SPUtils.setPrefString(this, "app_fanli_name", data.getString("app_fanli_name"));
		}
	}
}
