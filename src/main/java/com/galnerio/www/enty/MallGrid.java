/*
 * A mall's name and image URL, which is all MallGridAdapter shows.
 */
package com.galnerio.www.enty;

public class MallGrid {
	private String name;
	private String img;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
