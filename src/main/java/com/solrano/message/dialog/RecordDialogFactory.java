/*
 * Builds and shows a cancelable, centered recording dialog; a null context yields null, and any
 * dialog returned is already showing.
 */
package com.solrano.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

public class RecordDialogFactory {

	/**
	 * 录制语音提示信息
	 */
	public static Dialog createRecordDialog(Context cx) {
		Dialog dialog = null;
		if (cx == null) {
			return dialog;
		}

		LayoutInflater inflater = (LayoutInflater) cx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(LayoutRes.solrano_pmsg_message_record_dialog, null);
		dialog = new Dialog(cx, StyleIds.message_record_dialog);
		dialog.addContentView(view, new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// Sizes the window at 360 by 360 pixels regardless of screen density.
		dialog.getWindow().setLayout(360, 360);
		dialog.getWindow().setGravity(Gravity.CENTER);
		ImageView logoImage = (ImageView) view.findViewById(ViewIds.id_delete_logo);
		ImageView animImage = (ImageView) view.findViewById(ViewIds.id_record_anim);
		AnimationDrawable anim = (AnimationDrawable) animImage.getBackground();
		// The animation starts from a pre-draw listener, once the image is about to be drawn,
		// rather than immediately.
		animImage.getViewTreeObserver().addOnPreDrawListener(new AnimationStarter(anim));
		dialog.setCancelable(true);
		dialog.show();

		return dialog;
	}

}
