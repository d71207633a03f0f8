/*
 * A paged response wrapper carrying a list of article or topic records.
 */
package com.solrano.romload.information.framework.bean;

import java.util.List;

/** 文章,话题实体列表**/
public class ArticleList extends BasePageBean {
	public List<ArticInfo> articlist;
//			,文章，话题列表字段说明参照文章，话题实体
}
