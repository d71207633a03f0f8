/*
 * Widget-list response that adds a version number, a time and a list of WidgetsEntity items.
 */
package com.solrano.phoneacespecial.databean;

import java.util.List;

public class WidgetListPageBean extends BasePageBean {
	private static final long serialVersionUID = 1L;
	  public  int versionnum;
      public  long time;
      public  List<WidgetsEntity> list;
	@Override
	public String toString() {
		// Prints only the three added fields, not the inherited paging fields.
		return "WidgetListPageBean [versionnum=" + versionnum + ", time="
				+ time + ", list=" + list + "]";
	}
}
