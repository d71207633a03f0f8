/*
 * Click handler in a popup that resets browsing to the activity's initialPath: it clears the
 * directory stack and file list, reloads the list from that path on the calling thread, rebuilds
 * the stack with a single root entry and closes the popup.
 */
package com.solrano.sendtopic;

import android.view.View;
import android.widget.PopupWindow;

import com.solrano.parts.StringResources;
import com.solrano.sendtopic.file.FileItem;
import com.solrano.sendtopic.file.FileLoader;
import com.solrano.sendtopic.file.FileNameUtil;

class FileCategoryFilterClickListener implements android.view.View.OnClickListener {
	final AddResActivity activity;
	private final PopupWindow window;

	FileCategoryFilterClickListener(AddResActivity activity, PopupWindow window) {
		this.activity = activity;
		this.window = window;
	}

	@Override
	public void onClick(View v) {
		activity.dirStack.clear();
		activity.currentFiles.clear();
		
		FileLoader.loadFiles(activity.initialPath, activity.currentFiles);
		activity.fileAdapter.notifyDataSetChanged();
		// The flag passed is true when at least one file was loaded.
		activity.updateNoResult(activity.currentFiles.size()>0, StringResources.tips_no_result_file);
		
		// 添加到路径上
		FileItem root = new FileItem();
		root.path = activity.initialPath;
		root.name = FileNameUtil.getFileName(root.path);
		// The root pushed here is the only stack entry, so the path buttons then show just that
		// one directory.
		activity.dirStack.add(root);
		activity.refreshPathButtons();
		window.dismiss();
	}
}
