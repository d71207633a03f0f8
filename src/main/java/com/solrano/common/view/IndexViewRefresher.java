/*
 * Runnable whose only work is to call refresh on the index view it was built with.
 */
package com.solrano.common.view;

import com.app.common.view.IndexView;

class IndexViewRefresher implements Runnable {

	final IndexView indexView;
	
	IndexViewRefresher(IndexView indexView) {
		this.indexView = indexView;
	}

	public void run() {
		indexView.refresh();
	}
}
