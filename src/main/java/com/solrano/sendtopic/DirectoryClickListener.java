/*
 * Handles taps on AddResActivity's path buttons. A tap on an earlier directory reloads that
 * directory's files into currentFiles, refreshes the list and empty tip, and trims dirStack back
 * to that entry.
 */
package com.solrano.sendtopic;

import android.view.View;

import com.solrano.parts.StringResources;
import com.solrano.sendtopic.file.FileLoader;

class DirectoryClickListener implements View.OnClickListener {
	final AddResActivity activity;

	DirectoryClickListener(AddResActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		Integer pos = (Integer) v.getTag();
		if(pos != null){
			int count  = activity.dirStack.size();
			// Position 0 opens the storage chooser only when more than one storage path exists;
			// with a single path it is handled like any other position.
			if(pos==0 && activity.storagePaths.size()>1){
				activity.showSdcardPopup();
			}else{
				if (pos != count - 1) {
					FileLoader.loadFiles(activity.dirStack.get(pos).path,
							activity.currentFiles);
					activity.fileAdapter.notifyDataSetChanged();
					activity.updateNoResult(activity.currentFiles.size() > 0,
							StringResources.tips_no_result_file);
					// Pops from the top down so lower indices stay valid, e.g. count 4, pos 1
					// removes 3 then 2, leaving 2 entries.
					for (int i = count - 1; i > pos; i--) {
						activity.dirStack.remove(i);
					}
					activity.refreshPathButtons();
				}else{
					System.err.println("已显示当前目录 不刷新....");
				}
			}
		}
	}
}
