/*
 * Callback that receives the page AttachmentActionTask produces.
 */
package com.solrano.sendtopic.task;

import com.solrano.sjgslib.pagebean.BasePageBean;

public interface ResultCallback {
	public void onPageLoaded(BasePageBean page);
}
