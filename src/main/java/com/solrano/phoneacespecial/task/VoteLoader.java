/*
 * Forwards four string params to fetchVote in the order PageLoader.vote supplies them; fewer than
 * four throws ArrayIndexOutOfBoundsException on the background thread.
 */
package com.solrano.phoneacespecial.task;

import com.solrano.phoneacespecial.databean.VotePageBean;

class VoteLoader implements DataLoader<String, VotePageBean> {
	final PageLoader parent;

	VoteLoader(PageLoader parent) {
		this.parent = parent;
	}

	@Override
	public VotePageBean load(String... params) {
		return parent.api.fetchVote(params[0], params[1],params[2],params[3]);
	}
}
