/*
 * Background step that submits a comment: it sends the first four params to submitComment on the
 * owning RomDetailRequest's RomModel and returns the BasePageBean.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.BasePageBean;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

class BasePageLoader implements BackgroundWork<String, BasePageBean> {
	final RomDetailRequest owner;
	
	BasePageLoader(RomDetailRequest r) {
		owner = r;
	}

	@Override
	public BasePageBean run(String... params) throws ServerException {
		// At least four params are required; RomDetailRequest.loadBasePage passes its array
		// through unchanged.
		return owner.service.submitComment(params[0], params[1],params[2], params[3]);
	}

}
