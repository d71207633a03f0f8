/*
 * Passes params[0] to params[2], which are page, pagesize and ztcid from loadZtList, to
 * fetchZtList in that order.
 */
package com.solrano.phoneacespecial.task;

import com.solrano.phoneacespecial.databean.ZtListPageBean;

class ZtListLoader implements DataLoader<Integer, ZtListPageBean> {
	final PageLoader parent;

	ZtListLoader(PageLoader parent) {
		this.parent = parent;
	}

	@Override
	public ZtListPageBean load(Integer... params) {
		return parent.api.fetchZtList(params[0], params[1], params[2]);
	}
}
