/*
 * Serializable child item of a WidgetsEntity that carries the same text, picture, button, color,
 * vote and topic fields as its parent, but no ids, type, sort or nested lists.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public class WidgetsSubEntity implements Serializable {
	private static final long serialVersionUID = 1L;
    public  String texttitle;
    public  String textcontent;
    public  String textlink;
    public  String textpicpath;
    public  String pictitle;
    public  String picpath;
    public  String piclink;
    public  String button1title;
    public  String button1link;
    public  String button2title;
    public  String button2link;
	public  String color;
    public  int themeid;
    public  int voteid;
    public  int votetotal;
    public  int topicid;
    public  String updatetime;
    public  int topicrlytotal;
    public  float score;
    public  int downloads;
    public  int filesize;
    public  int readtotal;
    
	@Override
	public String toString() {
		// Leaves out the button fields, updatetime, score, downloads, filesize and readtotal, so a
		// logged item does not show their values.
		return "WidgetsSubEntity [texttitle=" + texttitle + ", textcontent="
				+ textcontent + ", textlink=" + textlink + ", textpicpath="
				+ textpicpath + ", pictitle=" + pictitle + ", picpath="
				+ picpath + ", piclink=" + piclink + ", color=" + color
				+ ", themeid=" + themeid + ", voteid=" + voteid
				+ ", votetotal=" + votetotal + ", topicid=" + topicid
				+ ", topicrlytotal=" + topicrlytotal + "]";
	}
}
