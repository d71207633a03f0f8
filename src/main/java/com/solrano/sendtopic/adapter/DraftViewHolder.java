/*
 * Holds the child views of one draft row, so DraftBoxAdapter.getView can rebind a recycled row
 * without looking them up again.
 */
package com.solrano.sendtopic.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DraftViewHolder {
	public TextView titleView;
	public TextView statusView;
	public ProgressBar progressBar;
	public TextView failureView;
	public Button resendButton;
	public LinearLayout layout;
	final DraftBoxAdapter adapter;

	public DraftViewHolder(DraftBoxAdapter adapter) {
		this.adapter = adapter;
	}
}
