/*
 * Loads the user's push settings with flag 2 from the local database on a worker thread and shows
 * them on the UI thread. loadPushSettings queries PushSettingDao. showPushSettings replaces the
 * activity's pushSettings list and switches the list, the empty view and editMiddleView to match
 * the result.
 */
package com.solrano.message.message;

import android.os.AsyncTask;
import android.view.View;

import com.solrano.message.lexunframemessageback.bean.PushSettingBean;
import com.solrano.message.lexunframemessageback.dao.PushSettingDao;

import java.util.List;

/**
 * 拒收列表读取
 */
public class PushSettingListLoadTask extends AsyncTask {

	final MessageUnreceiveActivity activity;

	public PushSettingListLoadTask(MessageUnreceiveActivity activity) {
		this.activity = activity;
	}

	protected List<PushSettingBean> loadPushSettings (String... params) {
		List<PushSettingBean> result = null;
		try {
			PushSettingDao pushSettingDao = new PushSettingDao(activity.context);
			result = pushSettingDao.getSettingsByFlag(activity.userId, 2 );
			
		} catch (Exception e) {			
			// On failure the exception is printed and null is returned, which leads to the empty
			// state.
			e.printStackTrace();
		}
		return result;
	}

	
	/**
	 * 显示拒收列表
	 */
	protected void showPushSettings (List<PushSettingBean> result) {
		// 在UI线程执行
		super.onPostExecute(result);
	
		// 显示用户界面列表
		if (result != null && result.size() > 0) {
			// A non-empty result replaces the old entries rather than appending to them, so
			// repeated loads do not duplicate rows.
			activity.pushSettings.clear();
			activity.pushSettings.addAll(result);
			activity.listView.setVisibility(View.VISIBLE);
			// 更新用户列表
			if (activity.blockListAdapter != null) {
				activity.blockListAdapter.notifyDataSetChanged();
			}
			activity.emptyView.setVisibility(View.GONE);
			activity.editMiddleView.setVisibility(View.VISIBLE);
		} else {
			// 没有数据
			activity.emptyView.setVisibility(View.VISIBLE);
			activity.editMiddleView.setVisibility(View.GONE);
			activity.listView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPreExecute () {
		// 在UI线程执行
		super.onPreExecute();
	}

	@Override
	protected Object doInBackground (Object... params) {
		return loadPushSettings((String[]) params);
	}

	@Override
	protected void onCancelled () {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute (Object result) {
		showPushSettings((List<PushSettingBean>) result);
	}

}
