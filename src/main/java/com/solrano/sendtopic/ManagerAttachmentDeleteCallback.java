/*
 * Result callback for deleting one topic: on errortype 0 it sets the topic's isdel to 1, refreshes
 * the list and toasts 操作成功. Any other errortype shows the returned message, or 操作失败 when that
 * message is null or empty; a null result also shows 操作失败.
 */
package com.solrano.sendtopic;

import com.solrano.common.util.ToastUtils;
import com.solrano.sendtopic.task.ResultCallback;
import com.solrano.sjgslib.bean.TopicExBean;
import com.solrano.sjgslib.pagebean.BasePageBean;

class ManagerAttachmentDeleteCallback implements ResultCallback{
	private final TopicExBean topic;
	final ManagerAttachmentAct activity;

	ManagerAttachmentDeleteCallback(ManagerAttachmentAct activity,TopicExBean topic){
		this.activity =activity;
		this.topic =topic;
	}

	@Override
	public void onPageLoaded(BasePageBean obj) {
		if(obj!=null){
			if(obj.errortype==0){
				topic.isdel =1;
				activity.adapter.notifyDataSetChanged();
				ToastUtils.showShortToast(activity.context18, "操作成功");
			}else{
				if(obj.msg!=null&&!obj.msg.equals("")){
					ToastUtils.showShortToast(activity.context18, obj.msg);
				}else{
					ToastUtils.showShortToast(activity.context18, "操作失败");
				}
			}
		}else{
			ToastUtils.showShortToast(activity.context18, "操作失败");
		}
	}


}
