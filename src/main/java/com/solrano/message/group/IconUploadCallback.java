package com.solrano.message.group;

import com.solrano.message.lexunframemessageback.GroupApi;
import com.solrano.message.lexunframemessageback.bean.BaseJsonBean;
import com.solrano.socketuploadfile.UploadListener;
import com.solrano.socketuploadfile.bean.UploadResult;

/**
 * Finishes a group-icon upload. When the upload succeeds (isok 1), it calls GroupApi.setGroupIcon,
 * and the outcome reaches GroupCardHandler as code 5 or 7. An isok of -1 posts code 6, and any
 * other value posts nothing.
 */
class IconUploadCallback implements UploadListener {

	final GroupCardHostAct activity;

	IconUploadCallback(GroupCardHostAct activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(UploadResult result) {
		if (result.isok == 1) {
			BaseJsonBean base = GroupApi.setGroupIcon(activity.groupId,
					result.prevpath, activity.context);
			if (base != null && base.result == 1) {
				// Set before code 5 is posted, because the handler rebinds the header from
				// groupBean.
				activity.groupBean.groupicon = result.prevpath;
				activity.handler.obtainMessage(5, result).sendToTarget();
			} else {
				activity.sendHandlerMessage(7, null);
			}
		} else if (result.isok == -1) {
			activity.handler.obtainMessage(6, result).sendToTarget();
		}
	}
}
