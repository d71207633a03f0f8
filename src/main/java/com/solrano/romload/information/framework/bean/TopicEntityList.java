/*
 * A paged response wrapper carrying a list of topic post records.
 */
package com.solrano.romload.information.framework.bean;

import java.util.List;

/**  话题帖子实体列表**/
public class TopicEntityList extends BasePageBean{
	public List<TopicEntity> entitylist;
}
