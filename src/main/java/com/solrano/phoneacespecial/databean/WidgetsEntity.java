/*
 * Serializable description of one page widget: its page and widget ids, type, sort order and
 * parent id, then text, picture, button, color, vote and topic fields, and four nested lists. The
 * fields from texttitle through readtotal match those of WidgetsSubEntity in name, type and order.
 * The lists hold TTopicRlyInfo, WidgetsTextEntity and WidgetsSubEntity items, and each of these
 * element types is Serializable.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;
import java.util.List;

public class WidgetsEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	  public  int rid;
      public  int pageid;
      public  String pagename;
      public  String widgetid;
      public  String widgetname;
      public  int widgettype;
      public  String widgettypename;
      public  int sort;
      public  int parentid;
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
      
      /**
       * The four lists are declared as List, so Java serialization succeeds only when the runtime
       * list object is itself Serializable, as ArrayList is.
       */
      public  List<TTopicRlyInfo> topiclist;
      public  List<WidgetsTextEntity> widgetstitlelist;
      public  List<WidgetsTextEntity> widgetscontentlist;
      public  List<WidgetsSubEntity> widgetssublist;
      
	@Override
	public String toString() {
		// Each nested list is appended through its own toString, which calls toString on every
		// element, so the output grows with the size of all four lists.
		return "WidgetsEntity [rid=" + rid + ", pageid=" + pageid
				+ ", pagename=" + pagename + ", widgetid=" + widgetid
				+ ", widgetname=" + widgetname + ", widgettype=" + widgettype
				+ ", widgettypename=" + widgettypename + ", sort=" + sort
				+ ", parentid=" + parentid + ", texttitle=" + texttitle
				+ ", textcontent=" + textcontent + ", textlink=" + textlink
				+ ", textpicpath=" + textpicpath + ", pictitle=" + pictitle
				+ ", picpath=" + picpath + ", piclink=" + piclink
				+ ", button1title=" + button1title + ", button1link="
				+ button1link + ", button2title=" + button2title
				+ ", button2link=" + button2link + ", color=" + color
				+ ", themeid=" + themeid + ", voteid=" + voteid
				+ ", votetotal=" + votetotal + ", topicid=" + topicid
				+ ", updatetime=" + updatetime + ", topicrlytotal="
				+ topicrlytotal + ", score=" + score + ", downloads="
				+ downloads + ", filesize=" + filesize + ", readtotal="
				+ readtotal + ", topiclist=" + topiclist
				+ ", widgetstitlelist=" + widgetstitlelist
				+ ", widgetscontentlist=" + widgetscontentlist
				+ ", widgetssublist=" + widgetssublist + "]";
	}
      
}
