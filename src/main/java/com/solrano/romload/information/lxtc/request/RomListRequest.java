/*
 * Loads ROM lists in the background through RomListModel, with the task id supplied by the caller
 * instead of fixed.
 */
package com.solrano.romload.information.lxtc.request;

import android.app.Activity;

import com.solrano.romload.information.framework.bean.RomList;
import com.solrano.romload.information.framework.task.TaskListener;
import com.solrano.romload.information.framework.task.TaskRunner;
import com.solrano.romload.information.lxtc.service.RomListModel;

/**
 * ROM列表请求
 */
public class RomListRequest extends TaskRunner {

	RomListModel service;

	public RomListRequest(Activity act) {
		service = new RomListModel(act);
	}

	public void loadRomList(final TaskListener<RomList> listener, String[] params,int cmdId) {
		// cmdId is passed straight through as the task id, with RomListLoader as the work object.
		executeWithId(cmdId, listener, new RomListLoader(this), params);
	}
}
