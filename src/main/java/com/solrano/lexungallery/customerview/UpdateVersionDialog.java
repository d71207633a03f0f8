/*
 * Cancelable dialog that inflates its layout in the constructor, puts the given text in it, and
 * makes the root's background partly transparent. It then sets the root as wrap-content content.
 */
package com.solrano.lexungallery.customerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

public class UpdateVersionDialog extends Dialog 
{
	private View dialogView;
	
	public UpdateVersionDialog(Context context, String text) 
	{
		super(context, StyleIds.updating_version_dialog_style);
		
		LayoutInflater lai = LayoutInflater.from(context);
		dialogView = lai.inflate(LayoutRes.updat_version_dialog, null);
		TextView tipTxt = (TextView)dialogView.findViewById(ViewIds.update_dialog_text);
		tipTxt.setText(text);
		
		// Alpha runs from 0 to 255, so 170 is about two-thirds opaque; the layout root must have a
		// background drawable.
		dialogView.getBackground().setAlpha(170); //0~255透明度值
		setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		this.setCancelable(true);
		
	}
	
}
