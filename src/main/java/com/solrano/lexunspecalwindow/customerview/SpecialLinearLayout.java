/*
 * Full-size empty-state panel that shows a no-network or no-data message and hides itself when
 * data is present. init inflates the status layout as the first child, registers a connectivity
 * receiver when offline, and sets visibility from the current connection. status (1 no network, 2
 * no data, 3 has data) is package-visible. ConnectivityReceiver reads it to decide whether to
 * change the message when the network returns, then calls unregisterNetworkReceiver.
 */
package com.solrano.lexunspecalwindow.customerview;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.update.check.UpdateManager;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

public class SpecialLinearLayout extends LinearLayout implements
		View.OnClickListener {

	private LinearLayout emptyView;
	ImageView emptyImage;
	TextView emptyText;
	/**
	 * Starts at 1, the no-network case; init does not change it even when online.
	 */
	int status = 1;
	private Context context;
	private ConnectivityReceiver networkReceiver;
	ReconnectListener reconnectListener;

	public SpecialLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public SpecialLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// The inflate has no parent, so params are set here. The ids below are looked up after
		// addView so they resolve inside the inflated view.
		emptyView = (LinearLayout) LayoutInflater.from(context).inflate(LayoutRes.inlcude_list_empty_status,
				null, true);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setLayoutParams(layoutParams);
		addView(emptyView, 0);
		emptyImage = (ImageView) findViewById(ViewIds.no_wlan_layout_img_tip_id);
		emptyText = (TextView) findViewById(ViewIds.no_wlan_layout_text_tip_id);
		setOnClickListener(this);
		// registerNetworkReceiver itself checks the connection, so an online start registers no
		// receiver.
		registerNetworkReceiver();
		try {
			if (UpdateManager.isNetworkConnected(context)) {
				setVisibility(View.GONE);
			} else {
				emptyText
						.setText(StringResources.solrano_text_notwork);
				setVisibility(View.VISIBLE);
			}
		} catch (Error e) {
		} catch (Exception e) {
		}
	}

	public void registerNetworkReceiver() {
		IntentFilter intentFilter;
		try {
			if (!UpdateManager.isNetworkConnected(context)) {
				// The null check prevents double registration. unregisterNetworkReceiver does not
				// clear the field, so once unregistered, later calls here do not register again.
				if (networkReceiver == null) {
					intentFilter = new IntentFilter();
					intentFilter
							.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
					intentFilter.setPriority(Integer.MAX_VALUE);
					networkReceiver = new ConnectivityReceiver(this, context);
					context.registerReceiver(networkReceiver, intentFilter);
				}
			}
		} catch (Error e) {
		} catch (Exception e) {
		}
	}

	public void unregisterNetworkReceiver() {
		try {
			// Unregistering a receiver that is not registered throws IllegalArgumentException,
			// which the catch absorbs.
			if (networkReceiver != null && context != null) {
				context.unregisterReceiver(networkReceiver);
			}
		} catch (Error e) {
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (reconnectListener != null) {
			reconnectListener.reconnect();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public void setDataStatus(boolean hasData) {
		if (!hasData) {
			// With no data, the message depends on the connection at call time: online gives no
			// data (status 2) and offline gives no network (status 1).
			if (UpdateManager.isNetworkConnected(context)) {
				emptyImage.setImageResource(DrawableResources.leuxn_ico_no_data);
				emptyText.setText(StringResources.solrano_text_no_data);
				status = 2;
			} else {
				emptyImage.setImageResource(DrawableResources.leuxn_ico_wifi_gray_new_ui);
				emptyText.setText(StringResources.solrano_text_notwork);
				status = 1;
			}
			setVisibility(View.VISIBLE);
		} else {
			status = 3;
			setVisibility(View.GONE);
		}
	}

	/**
	 * The listener serves both taps and ConnectivityReceiver's delayed reconnect.
	 */
	public void setReconnectAndRefreshListenner(ReconnectListener listener) {
		this.reconnectListener = listener;
	}
}
