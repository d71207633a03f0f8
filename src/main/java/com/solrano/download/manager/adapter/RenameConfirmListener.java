/*
 * Click handler for the rename dialog's confirm button. It rejects a name that is empty or equal
 * to the old one with a toast. Otherwise it renames the task in storage, closes the dialog and
 * updates the row's name in the adapter.
 */
package com.solrano.download.manager.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solrano.download.manager.dao.DownloadTasks;

class RenameConfirmListener implements View.OnClickListener {
	final DownloadingAdapter adapter;
	private final EditText nameInput;
	private final String oldName;
	private final int taskId;
	private final Dialog dialog;
	private final int position;

	RenameConfirmListener(DownloadingAdapter adapter, EditText nameInput,
			String oldName, int taskId, Dialog dialog, int position) {
		this.adapter = adapter;
		this.nameInput = nameInput;
		this.oldName = oldName;
		this.taskId = taskId;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		DownloadTasks dao = new DownloadTasks();
		String newName = nameInput.getText().toString();
		// On rejection the dialog stays open, so the user can edit the name again.
		if (oldName.equals(newName)) {
			Toast.makeText(adapter.context, "请输入新名称", 100).show();
			return;
		}
		if (newName != null && !"".equals(newName)) {
			dao.renameTaskFile(adapter.application, taskId, newName);
			dialog.dismiss();
			adapter.setItemName(position, newName);
		}else{
			Toast.makeText(adapter.context, "请输入新名称", 100).show();
		}
	}
}
