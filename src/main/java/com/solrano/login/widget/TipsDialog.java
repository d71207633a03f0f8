/*
 * Builds and shows a two-button prompt as soon as it is constructed. The constructor inflates the
 * layout, binds its views, creates the Dialog and shows it unless the activity is finishing, wires
 * both buttons and sets default texts. Clicks reach the TipsDialogListener through
 * CancelClickListener and ConfirmClickListener, which read the package-visible listener field;
 * neither closes the dialog, so callers call dismiss. For downloads, showProgress replaces the
 * button area with a progress bar counted in 1024-byte units, and updateProgress moves the bar and
 * shows a percentage.
 */
package com.solrano.login.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.common.util.ConsoleLog;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

/**
 * 自定义dialog如是否更新消息或取消
 * 
 * 
 */
public class TipsDialog {
	private Activity activity;
	private View contentView;
	private Dialog dialog;
	/**
	 * Package-visible so the click listeners can read it; while it is null, button clicks do
	 * nothing.
	 */
	TipsDialogListener listener;
	private ViewGroup.LayoutParams layoutParams;

	private TextView title, content;
	private Button negativeButton, positiveButton;

	/** 进度条及按钮区域 */
	private View buttonLayout, progressLayout;
	private TextView progressText;
	private ProgressBar progressBar;

	public TipsDialog(Activity activity) {
		this(activity, "提示信息");
	}

	public TipsDialog(Activity activity, String contentText) {

		this.activity = activity;

		contentView = LayoutInflater.from(this.activity).inflate(
				LayoutRes.update_tips_two_btn_normal, null);
		// Views must be bound before setupButtons and the text setters run, because those check
		// the fields for null.
		bindViews();
		showTipsDialog();
		setupButtons();
		setNegativeText("取消");
		setPositiveText("确定");
		setTitle("提示");
		setContent(contentText);
	}

	private void bindViews() {
		title = (TextView) contentView
				.findViewById(ViewIds.ace_list_customer_dialog_title);
		content = (TextView) contentView
				.findViewById(ViewIds.ace_list_customer_dialog_content);
		negativeButton = (Button) contentView
				.findViewById(ViewIds.ace_white_dialog_negative_btn);
		positiveButton = (Button) contentView
				.findViewById(ViewIds.ace_white_dialog_positive_btn);

		/** 进度条所在的区域 */
		progressLayout = contentView.findViewById(ViewIds.progress_layout);
		buttonLayout = contentView.findViewById(ViewIds.button_layout);

		/** 进度条 */
		progressText = (TextView) contentView.findViewById(ViewIds.progress_tv);
		progressBar = (ProgressBar) contentView.findViewById(ViewIds.progressBar);

	}

	private void setupButtons() {
		if (negativeButton != null) {
			negativeButton.setOnClickListener(new CancelClickListener(this));
		}

		if (positiveButton != null) {
			positiveButton.setOnClickListener(new ConfirmClickListener(this));
		}
	}

	/**
	 * The Dialog is always created, but it is shown only when the activity is not finishing.
	 */
	private void showTipsDialog() {
		dialog = new Dialog(activity, StyleIds.community_query_dialog);
		layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		dialog.addContentView(contentView, layoutParams);
		dialog.setCancelable(true);
		if (activity.isFinishing()) {
			ConsoleLog.println("act销毁了");

		} else {
			ConsoleLog.println("显示啊 擦");

			dialog.show();
			// Reads the window's width and height after show and applies them back as the layout.
			int width = dialog.getWindow().getAttributes().width;
			int heigh = dialog.getWindow().getAttributes().height;
			dialog.getWindow().setLayout(width, heigh);
		}
	}
	
	/**
	 * 让对话框取消不掉
	 */
	public void makeUncancelable(){
		// With this, the back key and outside taps no longer close the dialog; dismiss still does.
		dialog.setCancelable(false);
	}

	/**
	 * 隐藏按钮，显示从0%开始的进度条
	 */
	public void showProgress(int maxDownloadSize) {
		buttonLayout.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		// The maximum is in 1024-byte units; 5242880 bytes gives a max of 5120.
		progressBar.setMax(maxDownloadSize / 1024);
		progressText.setText("0%");
	}

	/**
	 * 
	 * @param currentPosition
	 *            当前下载多少了
	 */
	public void updateProgress(int maxDownloadSize, int currentPosition) {
		progressBar.setProgress(currentPosition / 1024);
		// The multiplication is done in double so that a large position times 100 cannot overflow
		// int; 2621440 of 5242880 shows "50%".
		progressText.setText(String.valueOf((int) ((double) currentPosition * 100 / maxDownloadSize))	+ "%");
	}

	public void setListener(TipsDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * 修改提示
	 * 
	 * @param contentText
	 */
	public void setContent(String contentText) {
		if (content != null) {
			content.setText(contentText);
		}
	}

	/**
	 * Does nothing if the dialog was never shown or has already been closed.
	 */
	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public void setNegativeText(String cancel) {
		if (negativeButton != null) {
			negativeButton.setText(cancel);
		}

	}

	public void setPositiveText(String confirm) {
		if (positiveButton != null) {
			positiveButton.setText(confirm);
		}
	}

	public void setTitle(String title) {
		if (this.title != null)
			this.title.setText(title);
	}

}
