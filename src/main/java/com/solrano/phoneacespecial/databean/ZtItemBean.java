/*
 * Serializable entry of ZtListPageBean.list, holding page ids, name, title, about text, path,
 * logo, sort, update time and an int isonline.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public  class ZtItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	public int rid;
	public int pageid;
	public String pagename;
	public int themeid;
	public String pagetitle;
	public String pageabout;
	public String pagepath;
	public String pagelogo;
	public int sort;
	public String updatetime;
	public int isonline;
}
