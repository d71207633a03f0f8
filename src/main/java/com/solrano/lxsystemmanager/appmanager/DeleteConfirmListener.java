/*
 * Runs after the delete is confirmed: asks DalvikCacheUtil to delete by the entry's label and
 * shows a success or failure toast from its boolean result.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.DialogInterface;
import android.widget.Toast;

import com.solrano.lxsystemmanager.util.DalvikCacheUtil;

  class DeleteConfirmListener implements DialogInterface.OnClickListener{
	final DalvikDeleteClickListener outer;
	private final AppEntry app;

	DeleteConfirmListener(DalvikDeleteClickListener outer, AppEntry app){
		this.outer = outer;
		this.app = app;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try{
			if(DalvikCacheUtil.deleteDalvikCache(app.label))
			Toast.makeText(outer.adapter.context, "删除成功" , Toast.LENGTH_SHORT).show();
			else
			Toast.makeText(outer.adapter.context, "删除失败" , Toast.LENGTH_SHORT).show();
		}catch(Exception e){
			// An exception only prints its stack trace; no toast is shown and the adapter's list
			// is left as it is.
			e.printStackTrace();
		}
	}
}
