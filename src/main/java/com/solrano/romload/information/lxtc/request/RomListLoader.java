/*
 * Background work that forwards its seven string parameters, in order, to the owning request's
 * service.loadRomList and returns the list that comes back.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.RomList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

/**
 * Loads one page of the ROM list; params are phone id, class id, system id, sort, page, page size
 * and source, so fewer than seven entries throw.
 */
class RomListLoader implements BackgroundWork<String, RomList> {
	final RomListRequest owner;

	RomListLoader(RomListRequest r) {
		owner = r;
	}

	@Override
	public RomList run(String... params) throws ServerException {
		// A ServerException from the service reaches the caller of run unchanged.
		return owner.service.loadRomList(params[0], params[1], params[2], params[3], params[4],
				params[5], params[6]);
	}
}
