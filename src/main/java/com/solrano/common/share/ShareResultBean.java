/*
 * Response bean that adds a share link string, empty by default, to the base JSON fields.
 */
package com.solrano.common.share;

import com.solrano.common.json.bean.BaseJsonBean;

public class  ShareResultBean extends BaseJsonBean {
	private static final long serialVersionUID = 1L;
	/** 分享链接 */
	public String shareUrl = "";
	public ShareResultBean() {
		
	}

}
