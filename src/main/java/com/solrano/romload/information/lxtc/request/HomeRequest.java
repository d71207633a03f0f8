/*
 * Starts the home tool list load under task id 1. It pairs a HomeLoader with the HomeModel this
 * request builds from the Activity, and hands both, with the listener, to the inherited
 * executeWithId.
 */
package com.solrano.romload.information.lxtc.request;

import android.app.Activity;

import com.solrano.romload.information.framework.bean.HometList;
import com.solrano.romload.information.framework.task.TaskListener;
import com.solrano.romload.information.framework.task.TaskRunner;
import com.solrano.romload.information.lxtc.service.HomeModel;

public class HomeRequest extends TaskRunner {

	HomeModel service;

	public HomeRequest(Activity act) {
		service = new HomeModel(act);
	}

	public void loadHomeList(final TaskListener<HometList> listener,
			String[] params) {
		executeWithId(1, listener, new HomeLoader(this), params);
	}
}
