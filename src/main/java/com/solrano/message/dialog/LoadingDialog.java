/*
 * Keeps at most one loading dialog in a static field. showLoading dismisses any showing dialog,
 * builds a centered one from the loading layout, sets its message and cancelable flag, and shows
 * it. dismissLoading closes and forgets the dialog only when it is showing. setMessage and the
 * focus handler act on the static instance rather than on this.
 */
package com.solrano.message.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	private static LoadingDialog instance = null;
	private Context context = null;

	private static LoadingDialog createLoadingDialog(Context context) {
		// Dismisses any earlier instance that is still showing before replacing it.
		dismissLoading();
		instance = new LoadingDialog(context,
				StyleIds.solrano_pmsg_loading_dialog);
		instance.setContentView(LayoutRes.solrano_pmsg_tips_loading);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;

		return instance;
	}

	public static void dismissLoading() {
		if (instance != null && instance.isShowing()) {
			instance.dismiss();
			instance = null;
		}
	}

	public static void showLoading(Context context, String msg, boolean cable) {
		createLoadingDialog(context);
		instance.setMessage(msg);
		instance.setCancelable(cable);
		instance.show();
	}

	public LoadingDialog setMessage(String strMessage) {
		TextView tvMsg = (TextView) instance.findViewById(ViewIds.photos_loading_now_id);

		if (tvMsg != null) {
			tvMsg.setText(strMessage);
		}

		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (instance == null) {
			return;
		}

		// Starts the loading image's frame animation on each focus change, because the view is
		// attached to a window by then.
		ImageView imageView = (ImageView) instance.findViewById(ViewIds.loadingImageView);
		AnimationDrawable animationDrawable = (AnimationDrawable) imageView
				.getBackground();
		animationDrawable.start();
	}
}
