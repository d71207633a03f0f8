/*
 * Runs the update check through BaseTask. setParams and setListener configure the task, runTask
 * calls UpdateApi.checkUpdate and stores the bean, and onResult hands that bean to the listener.
 */
package com.solrano.update.download;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.solrano.common.task.BaseTask;
import com.solrano.common.util.ToastUtils;
import com.solrano.update.bean.SoftUpdateJsonBean;
import com.solrano.update.data.UpdateApi;

public class UpdateCheckTask extends BaseTask {
	/**
	 * sid defaults to 856, and cd and scode default to empty, until setParams replaces them.
	 */
	private int sid = 856, version;
	private String cd = "", scode = "";
	private int force;
	private SoftUpdateJsonBean result;
	private Context context;
	private UpdateCallback listener;

	public UpdateCheckTask(Activity context) {
		super(context);
		this.context = context;
	}

	public UpdateCheckTask setParams(int sid, int version, String scode,
			int force, String cd) {

		this.sid = sid;
		this.version = version;
		this.scode = scode;
		this.force = force;
		this.cd = cd;
		return this;
	}

	public UpdateCheckTask setListener(UpdateCallback listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String runTask(String... params) {

		try {
			// Failures, including Errors, are caught here and shown as a toast; result keeps its
			// earlier value, which is null on a first run, and onResult still passes it on.
			result = UpdateApi.checkUpdate(sid, version, scode, force, cd);
		} catch (Error e) {
			ToastUtils.showShortToast(context, "暂时无法更新");
		} catch (Exception e) {
			ToastUtils.showShortToast(context, "暂时无法更新");
		}
		// The bean reaches onResult through the result field, not through this return value.
		return null;
	}

	@Override
	protected void onResult(String aVoid) {
		super.onResult(aVoid);
		// Without a listener the result is dropped.
		if (listener != null) {
			Log.v("HXYTASK", "onPostExecute" + result);
			listener.onUpdateChecked(result);
		}
	}

}
