/*
 * Groups three background operations for a ROM detail screen on one RomModel: the detail itself
 * under task id 1, its comments under id 2, and submitting a comment under id 3. Each call pairs
 * its own loader with this request, and all three loaders read the package-visible service field.
 */
package com.solrano.romload.information.lxtc.request;

import android.app.Activity;

import com.solrano.romload.information.framework.bean.BasePageBean;
import com.solrano.romload.information.framework.bean.RomDetail;
import com.solrano.romload.information.framework.bean.TopicEntityList;
import com.solrano.romload.information.framework.task.TaskListener;
import com.solrano.romload.information.framework.task.TaskRunner;
import com.solrano.romload.information.lxtc.service.RomModel;

public class RomDetailRequest extends TaskRunner {
	
	RomModel service;

	public RomDetailRequest(Activity act) {
		service = new RomModel(act);
	}
	/**
	 * @param romId 资源id
	 */
	public void loadRomDetail(final TaskListener<RomDetail> listener, String romId) {
		executeWithId(1, listener, new RomDetailLoader(this), new String[]{romId});
	}
	
	public void loadTopics(final TaskListener<TopicEntityList> listener,String[] params){
		// TopicListLoader reads two params and BasePageLoader reads four, so callers must size
		// their arrays to match.
		executeWithId(2, listener, new TopicListLoader(this), params);
	}
	
	public void loadBasePage(final TaskListener<BasePageBean> listener,String[] params){
		executeWithId(3, listener, new BasePageLoader(this), params);
	}
}
