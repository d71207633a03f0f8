/*
 * Pairs a URL with the ImageView or TextView it targets, plus a type and a num counter.
 */
package com.solrano.phoneacespecial.databean;

import android.widget.ImageView;
import android.widget.TextView;

public class ImageBean {
	public  ImageView imageView;
	public  TextView textView;
	public String url;
	public int type;
	public int num;
	/**
	 * Each constructor sets only one of the two views and leaves the other null; type stays 0 in
	 * the two-argument form, and num stays 0 until setNum.
	 */
	public ImageBean(ImageView imageView, String url, int type) {
		this.imageView = imageView;
		this.url = url;
		this.type = type;
	}
	public ImageBean(ImageView imageView, String url) {
		this.imageView = imageView;
		this.url = url;
	}
	public ImageBean(String url, TextView textView,int type) {
		this.url = url;
		this.textView = textView;
		this.type = type;
	}
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	
}
