/*
 * Receives the NearUserTask result on the main looper and updates NearPersonListAct: it always
 * closes the loading dialog and any pull-to-refresh, then reports failures by toast or fills the
 * list.
 */
package com.solrano.message.location;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solrano.message.dialog.LoadingDialog;
import com.solrano.message.location.bean.NearUserBean;
import com.solrano.message.location.bean.UserBaseLocationBean;
import com.solrano.message.lexunframeservice.control.ToastUtils;
import com.solrano.message.util.StringUtils;

import java.util.ArrayList;

class NearPersonHandler extends Handler {
	final NearPersonListAct owner;

	NearPersonHandler(NearPersonListAct owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		LoadingDialog.dismissLoading();
		// Ends the pull-to-refresh animation whatever the result.
		if (owner.refreshing) {
			owner.pullRefreshListView.onRefreshComplete();
			owner.refreshing = false;
		}
		// Anything other than a UserBaseLocationBean, including null, counts as a fetch or parse
		// failure and leaves the list unchanged.
		if (msg.obj == null || !(msg.obj instanceof UserBaseLocationBean)) {
			ToastUtils.showToast(owner.context, "数据获取或解析失败！");
			return;
		}
		UserBaseLocationBean result = (UserBaseLocationBean) msg.obj;
		if (result.list == null) {
			// A null list empties the rows and shows the server's message, or a no-data default
			// when that message is empty.
			owner.setUsers(new ArrayList<NearUserBean>());
			if (StringUtils.isEmpty(result.msg)) result.msg = "没有数据!";
			ToastUtils.showToast(owner.context, result.msg);
			return;
		}
		owner.updateSexView();
		owner.setUsers(result.list);
	}
}
