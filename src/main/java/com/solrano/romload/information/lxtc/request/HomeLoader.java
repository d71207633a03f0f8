/*
 * Background step for the home tool list; it forwards the first two params to loadHomeTools on the
 * owning HomeRequest's HomeModel.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.HometList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

class HomeLoader implements BackgroundWork<String, HometList> {
	final HomeRequest owner;

	HomeLoader(HomeRequest h) {
		owner = h;
	}

	@Override
	public HometList run(String... params) throws ServerException {
		// Params with fewer than two entries throw ArrayIndexOutOfBoundsException.
		return owner.service.loadHomeTools(params[0], params[1]);
	}
}
