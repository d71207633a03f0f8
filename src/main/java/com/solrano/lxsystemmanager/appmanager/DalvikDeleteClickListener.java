/*
 * Asks the user to confirm deleting the AppEntry tagged on the clicked view; only the positive
 * button goes on to DeleteConfirmListener, the negative one just closes the dialog.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.app.AlertDialog;
import android.view.View;

class DalvikDeleteClickListener implements View.OnClickListener {
	final DalvikCacheAdapter adapter;

	DalvikDeleteClickListener(DalvikCacheAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		AppEntry app = (AppEntry)v.getTag();
		if(app!=null){
			AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
			builder.setTitle("确定删除?")
			.setPositiveButton("确定", new DeleteConfirmListener(this, app))
			.setNegativeButton("取消", null)
			.show();
		}
	}
}
