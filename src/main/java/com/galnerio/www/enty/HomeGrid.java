/*
 * One icon of the home grid, parsed by HomeFragment from the data array of the home_grid answer.
 * fastjson fills it through the setters, so the keys must match the property names. All values are
 * plain strings as served.
 */
package com.galnerio.www.enty;

public class HomeGrid {
	private String img;
	private String name;
	private String UIIdentifier;
	/**
	 * Kept as a string; nothing in this class maps it to a screen.
	 */
	private String view_type;
	private String url;
	private String goodslist_img;
	private String goodslist_str;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUIIdentifier() {
		return UIIdentifier;
	}

	public void setUIIdentifier(String UIIdentifier) {
		this.UIIdentifier = UIIdentifier;
	}

	public String getView_type() {
		return view_type;
	}

	public void setView_type(String view_type) {
		this.view_type = view_type;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGoodslist_img() {
		return goodslist_img;
	}

	public void setGoodslist_img(String goodslist_img) {
		this.goodslist_img = goodslist_img;
	}

	public String getGoodslist_str() {
		return goodslist_str;
	}

	public void setGoodslist_str(String goodslist_str) {
		this.goodslist_str = goodslist_str;
	}
}
