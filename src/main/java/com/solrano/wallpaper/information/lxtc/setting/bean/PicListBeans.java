/*
 * Serializable wrapper that carries a whole list of PicListBean entries as one object; the
 * constructor stores the given list reference as is.
 */
package com.solrano.wallpaper.information.lxtc.setting.bean;

import java.io.Serializable;
import java.util.List;

public class PicListBeans implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public List<PicListBean> listBean ;
	
	public PicListBeans(List<PicListBean> listBean) {
		super();
		this.listBean = listBean;
	}
	
}
