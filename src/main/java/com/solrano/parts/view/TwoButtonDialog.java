/*
 * Builds a dialog with a title, a message and two buttons from a layout resource, and shows it
 * straight away. The constructor binds the views, creates and shows the dialog, attaches the two
 * click listeners and then fills the default texts. Callers therefore set the callback, or
 * override texts, after construction. Button clicks reach the callback field through
 * CancelClickListener and ConfirmClickListener. Those listeners do not close the dialog, so
 * dismiss has to be called separately.
 */
package com.solrano.parts.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

/**
 * 用于确定消息框
 * 
 */
public class TwoButtonDialog {

	private Activity activity;
	private Dialog dialog;
	private View rootView;
	private TextView titleView;
	private TextView contentView;
	private Button negativeButton;
	private Button positiveButton;
	/**
	 * Package-private so the two listener classes can read it; it stays null until setCallback,
	 * and until then clicks do nothing.
	 */
	DialogCallback callback;
	private ViewGroup.LayoutParams layoutParams;

	public TwoButtonDialog(Activity activity) {
		this(activity, "提示信息");
	}

	public TwoButtonDialog(Activity activity, String content) {
		this.activity = activity;
		rootView = LayoutInflater.from(this.activity).inflate(
				LayoutRes.tips_two_btn_normal, null);
		bindViews();
		// The dialog is shown before the texts are filled, so the defaults are written into views
		// that are already visible.
		showDialog();
		bindListeners();
		setNegativeText("取消");
		setPositiveText("确定");
		setTitle("提示");
		setContent(content);
	}

	private void bindViews() {
		titleView = (TextView) rootView
				.findViewById(ViewIds.ace_list_customer_dialog_title);
		contentView = (TextView) rootView
				.findViewById(ViewIds.ace_list_customer_dialog_content);
		negativeButton = (Button) rootView
				.findViewById(ViewIds.ace_white_dialog_negative_btn);
		positiveButton = (Button) rootView
				.findViewById(ViewIds.ace_white_dialog_positive_btn);
	}

	private void bindListeners() {
		negativeButton.setOnClickListener(new CancelClickListener(this));
		positiveButton.setOnClickListener(new ConfirmClickListener(this));
	}

	private void showDialog() {
		dialog = new Dialog(activity, StyleIds.dialog);
		layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		dialog.addContentView(rootView, layoutParams);
		dialog.setCancelable(true);
		// Showing is skipped once the activity is finishing, but the window layout below is still
		// applied.
		if (activity != null && !activity.isFinishing()) {
			dialog.show();
		}
		// Reads the window's current width and height and writes them straight back through
		// setLayout.
		int width = dialog.getWindow().getAttributes().width;
		int height = dialog.getWindow().getAttributes().height;
		dialog.getWindow().setLayout(width, height);
	}

	public void dismiss() {
		// Only a dialog that is showing, and whose activity is not finishing, is dismissed;
		// otherwise the call does nothing.
		if (dialog != null && dialog.isShowing() && activity != null
				&& !activity.isFinishing()) {
			dialog.dismiss();
		}
	}

	public void setCallback(DialogCallback callback) {
		this.callback = callback;
	}

	public void setContent(String content) {
		// The view is null when the layout lacks the matching id, so the setters skip it rather
		// than throw.
		if (contentView != null) {
			contentView.setText(content);
		}
	}

	public void setNegativeText(String text) {
		if (negativeButton != null) {
			negativeButton.setText(text);
		}
	}

	public void setPositiveText(String text) {
		if (positiveButton != null) {
			positiveButton.setText(text);
		}
	}

	public void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

}
