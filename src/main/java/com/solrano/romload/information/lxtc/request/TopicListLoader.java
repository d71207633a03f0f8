/*
 * Background step that loads a ROM's comments; it forwards the first two params to loadComments on
 * the owning RomDetailRequest's RomModel.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.bean.TopicEntityList;
import com.solrano.romload.information.framework.error.ServerException;
import com.solrano.romload.information.framework.task.BackgroundWork;

class TopicListLoader implements BackgroundWork<String, TopicEntityList> {
	final RomDetailRequest owner;

	TopicListLoader(RomDetailRequest rl) {
		owner = rl;
	}

	@Override
	public TopicEntityList run(String... params) throws ServerException {
		// Requires two params; RomDetailRequest.loadTopics passes its array through unchanged.
		return owner.service.loadComments(params[0], params[1]);
	}

}
