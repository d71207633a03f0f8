/*
 * Passes the page id and version, params[0] and params[1] in the order loadWidgetListByVersion
 * gives them, to fetchWidgetListPage.
 */
package com.solrano.phoneacespecial.task;

import com.solrano.phoneacespecial.databean.WidgetListPageBean;

class WidgetListVersionLoader implements DataLoader<Integer, WidgetListPageBean> {
	final PageLoader parent;

	WidgetListVersionLoader(PageLoader parent) {
		this.parent = parent;
	}

	@Override
	public WidgetListPageBean load(Integer... params) {
		return parent.api.fetchWidgetListPage(params[0], params[1]);
	}
}
