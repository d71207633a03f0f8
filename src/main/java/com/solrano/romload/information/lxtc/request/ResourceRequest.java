/*
 * A TaskRunner holding a CommonModel created without a context; it defines no request methods of
 * its own.
 */
package com.solrano.romload.information.lxtc.request;

import com.solrano.romload.information.framework.task.TaskRunner;
import com.solrano.romload.information.lxtc.service.CommonModel;

public class ResourceRequest extends TaskRunner { 
	
	private CommonModel resourceService;

	public ResourceRequest() {
		resourceService = new CommonModel();
	}
	
}
