/*
 * Empty-state panel like SpecialLinearLayout but without a network receiver. It always shows the
 * no-data message, starts hidden, and calls RefreshListener.refresh when tapped. No method here
 * changes its visibility after init, so showing and hiding is left to callers.
 */
package com.solrano.lexunspecalwindow.customerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

public class SpecialLinearLayoutNoBrocast extends LinearLayout implements
		View.OnClickListener {

	private LinearLayout emptyView;
	private ImageView emptyImage;
	private TextView emptyText;
	private Context context;
	private RefreshListener reconnectListener;

	public SpecialLinearLayoutNoBrocast(Context context, AttributeSet attrs, int defStyle) {
		this(context, attrs);
	}

	public SpecialLinearLayoutNoBrocast(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// All setup shares one try, so a failed inflate or lookup may leave the panel partly built
		// and without its click listener.
		try {
			this.context = context;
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
			// The content is fixed here; only the listener can change afterwards.
			emptyImage.setImageResource(DrawableResources.leuxn_ico_no_data);
			emptyText.setText(StringResources.solrano_text_no_data);
			setOnClickListener(this);
			setVisibility(View.GONE);
		} catch (Error e) {
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		if (reconnectListener != null) {
			reconnectListener.refresh();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Despite sharing the method name with SpecialLinearLayout, this takes a RefreshListener, and
	 * taps call refresh.
	 */
	public void setReconnectAndRefreshListenner(RefreshListener listener) {
		this.reconnectListener = listener;
	}
}
