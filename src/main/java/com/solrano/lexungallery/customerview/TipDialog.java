/*
 * Dialog that shows a short message in a centred, wrap-content window and then closes itself.
 * onCreate sets the layout and fills in the text. A click on the tips layout or a touch outside
 * dismisses it. Each show() call also starts a TipDismissTask thread that dismisses the dialog
 * after durationMs.
 */
package com.solrano.lexungallery.customerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

public class TipDialog extends Dialog implements View.OnClickListener {
	private String message;
	private Context context;
	/**
	 * Delay before the automatic dismiss; TipDismissTask raises anything below 1500 ms to 1500.
	 */
	long durationMs;
	private TextView tipsText;
	private LinearLayout tipsLayout;

	public TipDialog(Context context, String message) {
		super(context, StyleIds.meitu_my_black_dialog_layout_style);
		this.context = context;
		this.message = message;
		this.durationMs = 1500;
	}

	protected void initViews() {
		tipsLayout = (LinearLayout) this.findViewById(ViewIds.tips_layout);
		tipsText = (TextView) this.findViewById(ViewIds.tips_content);
		tipsText.setText(this.message);

		this.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		this.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutRes.gallery_customer_dialog_black_no_btn);
		initViews();

		tipsLayout.setOnClickListener(this);
	}

	@Override
	public void show() {
		super.show();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		// Window sizing and the dismiss thread run only when the window manager and its default
		// display are available; otherwise the dialog stays until it is clicked or touched
		// outside.
		if (wm != null && wm.getDefaultDisplay() != null) {
			WindowManager.LayoutParams params = this.getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			this.getWindow().setAttributes(params);
			this.getWindow().setGravity(Gravity.CENTER);
			// 启动后台线程进行消失处理，退出dialog
			Thread t = new Thread(new TipDismissTask(this));
			t.start();
		}
	}
}
