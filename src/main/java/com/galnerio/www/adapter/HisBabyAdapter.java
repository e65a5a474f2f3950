/*
 * Renders a list of previously viewed goods and opens the goods detail screen when a row is
 * tapped. getView fills each row from the HisBaby at that position. The "app_fanli_onoff"
 * preference decides whether the row shows an icon plus an off-string, or a rebate line built from
 * getReturnfb. sendOrder and addfoot post signed requests through the MQuery held in mq.
 * onAccessComplete receives their responses and logs the server's "msg" on success, so mq must
 * already have been set by a getView call before either request is sent.
 */
package com.galnerio.www.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.galnerio.www.R;
import com.galnerio.www.enty.HisBaby;
import com.galnerio.www.network.MQuery;
import com.galnerio.www.network.NetAccess;
import com.galnerio.www.network.NetResult;
import com.galnerio.www.utils.ActivityJump;
import com.galnerio.www.utils.AppNameUtis;
import com.galnerio.www.utils.ImageUtils;
import com.galnerio.www.utils.L;
import com.galnerio.www.utils.SPUtils;
import com.galnerio.www.utils.Sign;
import com.galnerio.www.utils.Token;

import java.util.HashMap;
import java.util.List;

public class HisBabyAdapter extends BaseAdapter implements NetAccess.NetAccessListener {
	/**
	 * Shared by every getView call and overwritten on each one; the click listener reads list and
	 * position, never this field.
	 */
	ViewHolder holder;
	List<HisBaby> list;
	Activity activity;
	/**
	 * Replaced with a new MQuery on every getView, so the request helpers always use the instance
	 * made for the most recently bound row.
	 */
	MQuery mq;

	/**
	 * The list reference is kept as given, so the caller's later edits show up after
	 * notifyDataSetChanged.
	 */
	public HisBabyAdapter(List<HisBaby> list, Activity activity) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		mq = new MQuery(activity);
		holder = new ViewHolder();
		// Inflates and looks up the child views only for a fresh row; a recycled row gets its
		// views back from the holder stored in its tag.
		if (convertView == null) {

			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_his_baby, null);
			holder.img = (ImageView) convertView.findViewById(R.id.img);
			holder.title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.price = (TextView) convertView
					.findViewById(R.id.tv_goods_discount_price);
			holder.fan = (TextView) convertView.findViewById(R.id.fan);
			holder.store = (TextView) convertView.findViewById(R.id.store);
			holder.percent = (TextView) convertView.findViewById(R.id.percent);
			holder.start_time = (TextView) convertView.findViewById(R.id.start_time);
			holder.end_time = (TextView) convertView.findViewById(R.id.end_time);
			holder.ling_price = (TextView) convertView.findViewById(R.id.ling_price);
			holder.ling = (LinearLayout)convertView.findViewById(R.id.ling);
			holder.ll_fan_one = (LinearLayout)convertView.findViewById(R.id.ll_fan_one);
			holder.fan_img = (ImageView)convertView.findViewById(R.id.fan_img);
			convertView.setTag(holder);
		} else {

			holder = (ViewHolder) convertView.getTag();

		}
		Glide.with(activity).load(list.get(position).getGoods_img()).dontAnimate()
				.into(holder.img);
		mq.id(holder.title).text(list.get(position).getGoods_title());
		mq.id(holder.price).text("¥"+list.get(position).getGoods_price());
		// Only the exact value "0" takes the icon branch; an absent preference yields the default,
		// which is not "0", so it falls to the rebate-line branch.
		if(SPUtils.getPrefString(activity, "app_fanli_onoff", "").equals("0")){
			if(list.get(position).getIco()!=null){
				holder.fan_img.setVisibility(View.VISIBLE);
				ImageUtils.setImage(activity,list.get(position).getIco(),holder.fan_img);
			}else{
				holder.fan_img.setVisibility(View.GONE);
			}
			// A null off-string still clears the text, so a recycled row never keeps the previous
			// item's label.
			if (list.get(position).getApp_fanli_off_str() != null) {
				mq.id(holder.fan).text(list.get(position).getApp_fanli_off_str());
			} else {
				mq.id(holder.fan).text("");
			}
			// Each branch sets the visibility of both fan_img and ll_fan_one, because a recycled
			// row may carry either state from its last item.
			holder.ll_fan_one.setVisibility(View.GONE);
		}else{
			holder.fan_img.setVisibility(View.GONE);
			holder.ll_fan_one.setVisibility(View.VISIBLE);
			mq.id(holder.fan).text("返" + list.get(position).getReturnfb() +
					AppNameUtis.getFanliName(activity));
		}
		if(list.get(position).getGoods_shop()!=null) {
			// a recycled row may have hidden the store label
			mq.id(holder.store).visibility(View.VISIBLE);
			mq.id(holder.store).text("来自：" + list.get(position).getGoods_shop());
		}else{
			mq.id(holder.store).visibility(View.GONE);
		}
		mq.id(holder.percent).text(list.get(position).getReturnbl());
		mq.id(holder.start_time).text("首次查看:" + list.get(position).getStarttime());
		mq.id(holder.end_time).text("最后查看:" + list.get(position).getEndtime());
		// A new listener is attached on every bind and captures the final position, so a recycled
		// row opens its current item, not its old one.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The four product fields are written to preferences before toGoodsDetail runs, so
				// they are already stored when the jump starts.
				SPUtils.setPrefString(activity, "fnuo_id", list.get(position).getFnuo_id());
				SPUtils.setPrefString(activity, "goods_title", list.get(position).getGoods_title());
				SPUtils.setPrefString(activity, "goods_img", list.get(position).getGoods_img());
				SPUtils.setPrefString(activity, "fnuo_url", list.get(position).getFnuo_url());
				ActivityJump.toGoodsDetail(activity, list.get(position).getFnuo_id());
			}
		});
		return convertView;
	}

	/**
	 * The sign is built from name+value pairs in the same order as the params, e.g. order_id "12"
	 * contributes "order_id12"; the reply arrives in onAccessComplete under flag "send".
	 */
	private void sendOrder(String order_id, String goods_id) {
		HashMap<String, String> map = new HashMap<>();
		map.put("token", Token.getToken(activity));
		map.put("order_id", order_id);
		map.put("goods_id", goods_id);
		map.put("sign", Sign.getSign("token" + Token.getToken(activity), "order_id" +
						order_id, "goods_id" + goods_id));
		mq.request()
				.setParams(map)
				.setFlag("send")
				.byPost("http://www.shop.example/?act=api&ctrl=updateOrder", this);
	}

	/**
	 * Also tags its request "send", so its reply is handled by the "send" branch of
	 * onAccessComplete.
	 */
	private void addfoot(String goodsid) {
		HashMap<String, String> map = new HashMap<>();
		map.put("token", Token.getToken(activity));
		map.put("goodsid", goodsid);
		map.put("sign", Sign.getSign("token" + Token.getToken(activity), "goodsid" + goodsid));
		mq.request()
				.setParams(map)
				.setFlag("send")
				.byPost("http://www.shop.example/?act=api&ctrl=addfootmark", this);
	}

	class ViewHolder {
		ImageView img;
		TextView title;
		TextView price;
		TextView ling_price;
		TextView fan;
		TextView store;
		TextView percent;
		TextView start_time;
		TextView end_time;
		LinearLayout ling;
		LinearLayout ll_fan_one;
		ImageView fan_img;
	}

	/**
	 * For either flag, logs the response's "msg" field only when NetResult.isSuccess accepts it;
	 * any exception thrown while parsing is caught and dropped.
	 */
	@Override
	public void onAccessComplete(boolean success, String object,
								 VolleyError error, String flag) {
		try{
			if(flag.equals("send")){
				if(NetResult.isSuccess(activity, success, object, error)){
					L.i(JSONObject.parseObject(object).getString("msg"));
				}
			}
			if(flag.equals("addfoot")){
				if(NetResult.isSuccess(activity, success, object, error)){
					L.i(JSONObject.parseObject(object).getString("msg"));
				}
			}
		}catch(Exception e){}
	}
}
