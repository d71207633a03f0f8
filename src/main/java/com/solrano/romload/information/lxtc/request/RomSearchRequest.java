/*
 * Starts a ROM search under task id 1, pairing RomSearchLoader with the RomSearchModel built here
 * from the Activity. The params array is passed through unchanged and must hold four entries.
 */
package com.solrano.romload.information.lxtc.request;

import android.app.Activity;

import com.solrano.romload.information.framework.bean.RomSearchList;
import com.solrano.romload.information.framework.task.TaskListener;
import com.solrano.romload.information.framework.task.TaskRunner;
import com.solrano.romload.information.lxtc.service.RomSearchModel;

public class RomSearchRequest extends TaskRunner {
	
	RomSearchModel service;

	public RomSearchRequest(Activity act) {
		service = new RomSearchModel(act);
	}

	public void searchRoms(final TaskListener<RomSearchList> listener, String[] params) {
		executeWithId(1, listener, new RomSearchLoader(this), params);
	}
}
