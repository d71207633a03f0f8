/*
 * Wraps a list of picture entries under the field phonelist.
 */
package com.solrano.romload.information.framework.bean;

import java.util.List;

public class PicturePage {
	public List<PictureInfo> phonelist;
}
