/*
 * Serializable text block with a title, content, link, picture path and color, used in both the
 * title list and the content list of a WidgetsEntity.
 */
package com.solrano.phoneacespecial.databean;

import java.io.Serializable;

public class WidgetsTextEntity implements Serializable {
	private static final long serialVersionUID = 1L;
     public String texttitle;
     public String textcontent;
     public String textlink;
     public String textpicpath;
     public String color;
	@Override
	public String toString() {
		return "WidgetsTextEntity [texttitle=" + texttitle + ", textcontent="
				+ textcontent + ", textlink=" + textlink + ", textpicpath="
				+ textpicpath + ", color=" + color + "]";
	}
}
