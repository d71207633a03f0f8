/*
 * Opens the chosen album in a picker screen, passing the album's directory path and display name
 * as the extras dirpath and headtext.
 */
package com.solrano.sendtopic.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sendtopic.PhotoMulSelectAct;
import com.solrano.sendtopic.PhotoSelectActivity;
import com.solrano.sendtopic.bean.CPicdir;

class PhotoDirClickListener implements OnClickListener {

	final PhotoDirAdapter owner;
	private final CPicdir dir;

	PhotoDirClickListener(PhotoDirAdapter owner, CPicdir dir) {
		this.owner = owner;
		this.dir = dir;
	}

	@Override
	public void onClick(View v) {
		Intent it;
		// Mode 10 picks the single-select screen, and any other value opens multi-select. Results
		// return to the adapter's activity with request code 1.
		if (owner.pickMode == 10) {
			it = new Intent(owner.activity, PhotoSelectActivity.class);
		} else {
			it = new Intent(owner.activity, PhotoMulSelectAct.class);
		}
		it.putExtra("dirpath", dir.dirpath);
		it.putExtra("headtext", dir.dirshortname);
		owner.activity.startActivityForResult(it, 1);
	}

}
