/*
 * Background step for ROM search; it forwards the first four params to searchRoms on the owning
 * RomSearchRequest's RomSearchModel.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.RomSearchList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

class RomSearchLoader implements BackgroundWork<String,RomSearchList> {
	
	final RomSearchRequest owner;
	
	RomSearchLoader(RomSearchRequest rd) {
		owner = rd;
	}
	
	@Override
	public RomSearchList run(String... params) throws ServerException {
		// Fewer than four params throws ArrayIndexOutOfBoundsException.
		return owner.service.searchRoms(params[0], params[1],params[2],params[3]);
	}
}
