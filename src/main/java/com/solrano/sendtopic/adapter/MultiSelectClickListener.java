/*
 * Toggles one photo in the multi-select grid between picked and not picked. It keeps the shared
 * upload map, the activity's selectedAdapter, the entry's check flag and the confirm button label
 * in step.
 */
package com.solrano.sendtopic.adapter;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.view.GridItem;

class MultiSelectClickListener implements OnClickListener {
	final MultiSelectPhotoAdapter owner;
	private final GridItem item;
	private final int position;

	MultiSelectClickListener(MultiSelectPhotoAdapter owner, GridItem item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	  public void onClick(View arg0) {
		
		// Unchecking is always allowed, but checking a new photo needs the upload map to hold at
		// most nine entries. With ten entries, tapping an unchecked photo falls to the else
		// branch.
		if (!(CAPP.uploadfileMap.size() > 9) || item.isChecked()) {
			// The copy goes to the upload list in both branches and to selectedAdapter on removal.
			// Adding passes the original entry to selectedAdapter.
			CFileM tempfiles = new CFileM();
			CFileM currfile = owner.files.get(position);
			{
				tempfiles.title = "[图]:";
				tempfiles.prevpath = currfile.prevpath;

				tempfiles.fileid = currfile.fileid;
				tempfiles.check = currfile.check;
				tempfiles.filepathandName = currfile.filepathandName;
				tempfiles.dirPath = currfile.dirPath;
				tempfiles.credate = currfile.credate;
				tempfiles.size = currfile.size;
				tempfiles.position = currfile.position;
				if (item.isChecked()) {
					item.setChecked(false);

					owner.activity.selectedAdapter.removeFile(tempfiles);
					CAPP.removeUploadList(tempfiles);
					owner.files.get(position).check = 0;
				} else {
					item.setChecked(true);
					CAPP.addUploadList(tempfiles);
					owner.activity.selectedAdapter
							.addFile(owner.files.get(position));
					owner.files.get(position).check = 1;
				}

				// The label shows the upload map size against ten, for example 3/10.
				String btnTxt = "确定\n("
						+ CAPP.uploadfileMap.size() + "/"
						+ "10)";
				owner.activity.confirmButton.setText(btnTxt);
			}
		} else {
			// At the limit the handler gets a message whose data holds key=42, which shows the limit toast.
			if (owner.handler != null) {
				Message msg = new Message();
				msg.getData().putInt("key", 42);
				owner.handler.sendMessage(msg);
			}
		}
	}



}
