/*
 * Click handler for one grid cell that tells the adapter's Handler which cell was tapped, sending
 * a message with what 9 and the position in arg1.
 */
package com.solrano.sendtopic.adapter;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.solrano.sendtopic.file.FileItem;

class PictureClickListener implements OnClickListener {

	private final FileItem picture;

	private final int position;
	
	PictureClickListener(PictureGridAdapter adapter,
			FileItem picture,
			int position){
		this.adapter = adapter;
		this.picture = picture;
		this.position = position;
	}
	
	final PictureGridAdapter adapter;

	@Override
	public void onClick(View v) {

		System.out.println("click0...................................................");
		Log.e("imageView   onClick", picture.path+"");
		// Only the position is sent, not the FileItem, so the receiver has to look the picture up
		// by index.
		Message msg = new Message();
		msg.what = 9;
		msg.arg1 = position;
		adapter.handler.sendMessage(msg);

	}

}
