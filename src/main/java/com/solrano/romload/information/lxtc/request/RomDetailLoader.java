/*
 * Background step for ROM detail; it passes the first param as the ROM id to loadRomDetail on the
 * owning RomDetailRequest's RomModel.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.RomDetail;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

class RomDetailLoader implements BackgroundWork<String,RomDetail> {
	
	final RomDetailRequest owner;
	
	RomDetailLoader(RomDetailRequest rd) {
		owner = rd;
	}
	
	@Override
	public RomDetail run(String... params) throws ServerException {
		// RomDetailRequest always wraps a single id, so only params[0] is read.
		return owner.service.loadRomDetail(params[0]);
	}
}
