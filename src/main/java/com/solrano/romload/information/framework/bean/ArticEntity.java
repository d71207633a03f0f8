/*
 * A paged response wrapper holding a single article or topic record.
 */
package com.solrano.romload.information.framework.bean;

/***文章,话题实体**/
public class ArticEntity extends BasePageBean {
	public ArticInfo articlentity;
}
