/*
 * Adapts PicListService to the Job interface so the framework's task runner can call it; run hands
 * its args to the controller's service.
 */
package com.solrano.wallpaper.information.lxtc.setting.task;

import com.solrano.wallpaper.information.framework.exception.AppException;
import com.solrano.wallpaper.information.framework.task.Job;
import com.solrano.wallpaper.information.lxtc.setting.pagebean.PicListPageBean;

/**
 * Runs the list request in the background; args hold the seven strings in the order
 * PicListController passes them.
 */
class PicListTask implements Job<String, PicListPageBean> {

	final PicListController controller;

	PicListTask(PicListController client) {
		controller = client;
	}

	@Override
	public PicListPageBean run(String... args) throws AppException {
		// The indexes map to page, pagesize, typeid, classid, orid, width and height; fewer than
		// seven args throws ArrayIndexOutOfBoundsException.
		return controller.service.requestPicList(args[0], args[1], args[2], args[3], args[4], args[5], args[6]);
	}
}
