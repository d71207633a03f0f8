/*
 * Shows two kinds of single-instance dialog over an activity: a right-aligned no-network tip that
 * slides in and out, and a centred loading dialog with a timeout. Each kind is held in a static
 * field. A show call returns null and does nothing if the activity is null or finishing, or if
 * that field is already set. A dismiss listener or dismissLoadingDialog clears the field again, so
 * the next show can succeed. Timers are Handlers built on the calling thread, which therefore
 * needs a Looper; if building fails, the exception is swallowed and the method returns null.
 */
package com.solrano.lexunspecalwindow.dialog;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.lexunspecalwindow.config.Timeouts;
import com.solrano.lexunspecalwindow.receiver.WlanStatusChangeReceiver;

public class DialogHelper {

	private static WlanStatusChangeReceiver wlanReceiver = null;
	public static Activity activity = null;
	public static boolean enabled = true;

	private static Dialog tipDialog = null;
	/**
	 * Package-private so the dismiss listeners in this package can reset these fields.
	 */
	static Dialog noWlanDialog = null;
	static Dialog loadingDialog = null;

	/**
	 * Registers the network-change receiver on the application, and keeps the resumed activity in
	 * activity so that the receiver shows the no-network tip on it. Called once, at start-up.
	 */
	public static void registerWlanReceiver(Application app) {
		wlanReceiver = new WlanStatusChangeReceiver();
		app.registerReceiver(wlanReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		app.registerActivityLifecycleCallbacks(new TopActivityTracker());
	}

	public static Dialog showNoWlanDialog(Activity actTop) {
		{
			// One tip at a time: a set noWlanDialog means one is up or not yet dismissed.
			if (null != actTop && null == noWlanDialog
					&& !actTop.isFinishing()) {
				try {


					final LayoutInflater inflater = (LayoutInflater) actTop
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					View layout = inflater.inflate(
							com.solrano.parts.LayoutRes.tips_h1_notwork, null);
					// Assigned before setup so the catch blocks can roll it back to null if
					// anything below fails.
					noWlanDialog = new Dialog(actTop,
							com.solrano.parts.StyleIds.nowlan_dialog_style);
					Dialog dialog = noWlanDialog;
					dialog.addContentView(layout, new ViewGroup.LayoutParams(
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
					dialog.getWindow().setGravity(Gravity.RIGHT);

					final WindowManager.LayoutParams windowParams = dialog.getWindow()
							.getAttributes();
					// Makes the tip window 70% opaque.
					windowParams.alpha = 0.7f;
					dialog.getWindow().setAttributes(windowParams);

					ImageView imgTipNoWlan = (ImageView) layout
							.findViewById(com.solrano.parts.ViewIds.solrano_no_wlan_tip_img_id);
					TextView text = (TextView) layout
							.findViewById(com.solrano.parts.ViewIds.solrano_text_notwork_id);


					Animation anim = AnimationUtils.loadAnimation(actTop,
							com.solrano.parts.AnimResources.dialog_enter_from_right);

					Animation animEnd = AnimationUtils.loadAnimation(actTop,
							com.solrano.parts.AnimResources.dialog_exit_from_right);

					// Outside taps can close the tip only after it has slid in, and the exit
					// animation dismisses it when it finishes.
					anim.setAnimationListener(new CancelOnAnimEnd(dialog));
					animEnd.setAnimationListener(new DismissOnAnimEnd(dialog));

					dialog.setOnDismissListener(new ClearNoWlanRef());

					// After shortDelay the exit animation starts on the layout; its end dismisses
					// the dialog, and the dismiss listener then clears noWlanDialog.
					Handler noWlanAppearHandler = new Handler(
							new StartAnimHandler(layout, animEnd));
					noWlanAppearHandler.sendEmptyMessageDelayed(0,
							Timeouts.shortDelay);
					dialog.setCancelable(true);

					layout.startAnimation(anim);

					dialog.show();

				} catch (Error e) {
					noWlanDialog = null;
				} catch (Exception e) {
					noWlanDialog = null;
				}
				// Null here means building the dialog failed.
				return noWlanDialog;
			}

			return null;
		}
	}

	public static Dialog showLoadingDialogWithTimeout(final Activity actTop,
			final TimeoutListener timeoutListener, boolean isAutoDismiss) {
		// Same single-instance guard as the tip, keyed on loadingDialog.
		if (null != actTop && null == loadingDialog && !actTop.isFinishing()) {
			try {
				final LayoutInflater inflater = (LayoutInflater) actTop
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(
						com.solrano.parts.LayoutRes.tips_h3_loading_new, null);
				loadingDialog = new Dialog(actTop,
						com.solrano.parts.StyleIds.nowlan_dialog_style);
				final Dialog dialog = loadingDialog;
				dialog.addContentView(layout, new ViewGroup.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

				dialog.getWindow().setGravity(Gravity.CENTER);

				final WindowManager.LayoutParams windowParams = dialog.getWindow()
						.getAttributes();
				windowParams.alpha = 0.7f;
				dialog.getWindow().setAttributes(windowParams);
				dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				windowParams.dimAmount = 0.0f;


				dialog.setOnDismissListener(new ClearLoadingRefA());

				// Only with isAutoDismiss: after longDelay, the callback tells timeoutListener (if
				// any) and dismisses the dialog if it is still showing.
				if (isAutoDismiss) {
					final Handler endLoadingHandler = new Handler(
							new LoadingTimeoutHandler(dialog, timeoutListener));
					endLoadingHandler.sendEmptyMessageDelayed(0,
							Timeouts.longDelay);
				}

				// Outside taps leave it open, but it stays cancelable, so the back key can still
				// close it.
				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(true);

				dialog.show();

			} catch (Error e) {
				loadingDialog = null;
			} catch (Exception e) {
				loadingDialog = null;
			}
			return loadingDialog;
		}

		return null;
	}

	/**
	 * titleTxt is passed through as the text but never shown; with no listener, the timeout just
	 * dismisses the dialog.
	 */
	public static Dialog showLoadingDialog(final Activity actTop, String titleTxt) {
		return showLoadingDialogWithListener(actTop, titleTxt, null);
	}
	
		/**
		 * Unlike showLoadingDialogWithTimeout, this always schedules the timeout; timeoutListener
		 * may be null.
		 */
		public static Dialog showLoadingDialogWithListener(final Activity actTop, String titleTxt, final TimeoutListener timeoutListener) {
		if (null != actTop && null == loadingDialog && !actTop.isFinishing()) {
			try {
				final LayoutInflater inflater = (LayoutInflater) actTop
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(
						com.solrano.parts.LayoutRes.tips_h3_loading_new, null);
				loadingDialog = new Dialog(actTop,
						com.solrano.parts.StyleIds.nowlan_dialog_style);
				final Dialog dialog = loadingDialog;
				dialog.addContentView(layout, new ViewGroup.LayoutParams(
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

				dialog.getWindow().setGravity(Gravity.CENTER);

				final WindowManager.LayoutParams windowParams = dialog.getWindow()
						.getAttributes();
				windowParams.alpha = 0.7f;
				dialog.getWindow().setAttributes(windowParams);
				dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
				windowParams.dimAmount = 0.0f;


				dialog.setOnDismissListener(new ClearLoadingRefB());

				final Handler endLoadingHandler = new Handler(
						new LoadingTimeoutHandlerB(dialog, timeoutListener));
				endLoadingHandler.sendEmptyMessageDelayed(0,
						Timeouts.longDelay);

				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(true);

				dialog.show();

			} catch (Error e) {
				loadingDialog = null;
			} catch (Exception e) {
				loadingDialog = null;
			}
			return loadingDialog;
		}

		return null;
	}

	public static void dismissLoadingDialog() {
		// Does nothing if no loading dialog exists or it isn't showing.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			try {
				loadingDialog.dismiss();
			} catch (Exception e) {
			} catch (Error e) {
			}
			// Cleared here directly as well as by the dismiss listener, so the field is null even
			// if dismiss threw.
			loadingDialog = null;
		}
	}

	/**
	 * No listener, timeout on: the dialog closes itself after longDelay.
	 */
	public static Dialog showLoadingDialogAutoDismiss(final Activity actTop) {
		return showLoadingDialogWithTimeout(actTop, null, true);
	}

}
