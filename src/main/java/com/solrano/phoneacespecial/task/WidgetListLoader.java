/*
 * Reads only params[0], the page id from loadWidgetList, and returns the result of fetchWidgetList
 * as the task's data.
 */
package com.solrano.phoneacespecial.task;

import com.solrano.phoneacespecial.databean.WidgetListPageBean;

class WidgetListLoader implements DataLoader<Integer, WidgetListPageBean> {
	final PageLoader parent;

	WidgetListLoader(PageLoader parent) {
		this.parent = parent;
	}

	@Override
	public WidgetListPageBean load(Integer... params) {
		return parent.api.fetchWidgetList(params[0]);
	}
}
