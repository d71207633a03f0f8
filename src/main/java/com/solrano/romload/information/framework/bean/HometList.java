/*
 * A paged response wrapper carrying a list of ROM tool records.
 */
package com.solrano.romload.information.framework.bean;

import java.util.List;

public class HometList extends BasePageBean {
	public List<RomTools> hometlist;//,附带说明参考ROM分页实体
}
