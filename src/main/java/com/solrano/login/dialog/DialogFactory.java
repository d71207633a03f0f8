/*
 * Builds the login screens' dialogs but never shows them, so callers must call show() themselves.
 * The tips dialog inflates a layout, fills its text view and wires its button to a
 * DismissListener. The progress dialog is a plain spinner with a message.
 */
package com.solrano.login.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

public class DialogFactory {
	
	public static Dialog createTipsDialog(Context context, String content){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent, so the root's layout params are dropped and
		// the size is set explicitly below.
		View view = inflater.inflate(LayoutRes.tips_enter_error, null);
		Button button = (Button)view.findViewById(ViewIds.kown);
		TextView tv = (TextView) view.findViewById(ViewIds.id_tips_content);
		Dialog dialog = new Dialog(context, StyleIds.dialog);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display m = wm.getDefaultDisplay(); 
		// Sizes the content to the whole display, for example 1080 by 1920 pixels on a screen of
		// that size.
		dialog.setContentView(view, new ViewGroup.LayoutParams(m.getWidth(), m.getHeight()));
		// Null or empty content, or a layout without the text view, leaves the layout's own text
		// in place.
		if (!TextUtils.isEmpty(content)&&tv!=null) {
			tv.setText(content);
		}
		button.setOnClickListener(new DismissListener(dialog));
		return dialog;
	}
	
	public static ProgressDialog createProgressDialog(Activity activity, String textTips) {

		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(textTips);
		dialog.setIndeterminate(true);
		// Being cancelable, it is closed by the back key.
		dialog.setCancelable(true);
		return dialog;
	}
	
}
