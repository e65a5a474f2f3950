/*
 * Holds one entry of the HisBabyFragment list. fastjson fills it from each object of the answer's
 * data array through the setters, so each field name must match its JSON key. Every value stays
 * the string the server sent, prices and times included, and nothing here parses or checks them.
 */
package com.galnerio.www.enty;

public class HisBaby {
	/**
	 * ActivityJump.toGoodsDetail takes a value under this same name as its extra.
	 */
	private String fnuo_id;
	private String fnuo_url;
	private String goods_title;
	private String goods_img;
	private String goods_price;
	private String goods_shop;
	private String returnfb;
	private String returnbl;
	/**
	 * starttime and endtime are kept as raw strings; no format is assumed here.
	 */
	private String starttime;
	private String endtime;
	private String ico;
	/**
	 * Like the others, filled only when the answer has this key, and null otherwise.
	 */
	private String app_fanli_off_str;

	public String getFnuo_id() {
		return fnuo_id;
	}

	public void setFnuo_id(String fnuo_id) {
		this.fnuo_id = fnuo_id;
	}

	public String getFnuo_url() {
		return fnuo_url;
	}

	public void setFnuo_url(String fnuo_url) {
		this.fnuo_url = fnuo_url;
	}

	public String getGoods_title() {
		return goods_title;
	}

	public void setGoods_title(String goods_title) {
		this.goods_title = goods_title;
	}

	public String getGoods_img() {
		return goods_img;
	}

	public void setGoods_img(String goods_img) {
		this.goods_img = goods_img;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getGoods_shop() {
		return goods_shop;
	}

	public void setGoods_shop(String goods_shop) {
		this.goods_shop = goods_shop;
	}

	public String getReturnfb() {
		return returnfb;
	}

	public void setReturnfb(String returnfb) {
		this.returnfb = returnfb;
	}

	public String getReturnbl() {
		return returnbl;
	}

	public void setReturnbl(String returnbl) {
		this.returnbl = returnbl;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getIco() {
		return ico;
	}

	public void setIco(String ico) {
		this.ico = ico;
	}

	public String getApp_fanli_off_str() {
		return app_fanli_off_str;
	}

	public void setApp_fanli_off_str(String app_fanli_off_str) {
		this.app_fanli_off_str = app_fanli_off_str;
	}
}
