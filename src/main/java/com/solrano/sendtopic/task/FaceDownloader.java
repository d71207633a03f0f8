/*
 * A ProgressTask that loads face information through FaceInfoCache in runTask and keeps it in a
 * field. In onResult it hands that field to the FaceInfoListener, if one was set.
 */
package com.solrano.sendtopic.task;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.solrano.common.task.ProgressTask;
import com.solrano.sjgslib.api.FaceInfoCache;
import com.solrano.sjgslib.pagebean.FaceInfosJsonBean;

public class FaceDownloader extends ProgressTask {
	private FaceInfosJsonBean result;
	private FaceInfoListener listener;
	private Context context;

	public FaceDownloader(Activity activity) {
		super(activity);
		this.context = activity.getApplicationContext();
	}

	public FaceDownloader setListener(FaceInfoListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected String runTask(String... params) {
		result = new FaceInfoCache(context).loadFaceInfos();
		return null;
	}

	@Override
	protected void onResult(String result) {
		super.onResult(result);
		if (listener != null) {
			Log.v("HXYTASK", "onPostExecute" + this.result);
			// The parameter named result shadows the field, so this.result is needed to reach the
			// loaded face info.
			listener.onFaceInfosLoaded(this.result);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
