/*
 * Handles the result of posting a comment. A failure only toasts and keeps the typed text. A
 * success toasts the server message, clears the rating and text, and reloads the list from page 1
 * without the loading dialog.
 */
package com.solrano.romload.information.lxtc.view;

import com.solrano.romload.information.framework.bean.BasePageBean;
import com.solrano.romload.information.framework.error.BaseException;
import com.solrano.romload.information.framework.task.SimpleTaskListener;
import com.solrano.romload.information.lxtc.util.MessageUtils;

//发表回复后的回调
class  CommentSubmitCallback extends SimpleTaskListener<BasePageBean> {
	final CommentFragment fragment;
	
	CommentSubmitCallback(CommentFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onFailure(BaseException e) {
		MessageUtils.showToast(fragment.context, "发表失败");
	}

	@Override
	public void onSuccess(BasePageBean result) {
		// A null result does nothing and leaves the form as it is.
		if (result != null) {
			MessageUtils.showToast(fragment.context, result.msg);
			//发表完成，执行刷新
			fragment.ratingBar.setRating(0);
			fragment.contentEdit.setText("");
			//重置到第一页
			fragment.resetToFirstPage();
			
			//加载数据
			fragment.loadData(true);
		}
	}
}
