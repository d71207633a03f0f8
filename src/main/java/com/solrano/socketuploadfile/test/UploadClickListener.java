/*
 * On click, starts an upload of a fixed file when external storage is mounted, otherwise shows an
 * error toast.
 */
package com.solrano.socketuploadfile.test;

import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.solrano.socketuploadfile.StringRes;
import com.solrano.socketuploadfile.UploadManager;

import java.io.File;

class UploadClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	UploadClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.filenameField.getText().toString();
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// The file is always hxy.zip in the external storage root; the field text read above
			// does not choose it.
			File file = new File(Environment.getExternalStorageDirectory(), "hxy.zip");
			UploadManager manager = UploadManager.getInstance(activity.context, activity.listener, activity.executor);
			String fileName="上传文本文件a";
			manager.uploadFile(file,fileName,1,33316);
		}else{
			Toast.makeText(activity, StringRes.sdcarderror, Toast.LENGTH_LONG).show();
		}
	}
	
}
