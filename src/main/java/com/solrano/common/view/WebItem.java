/*
 * Vertical item with a title row above a full-width detail text. The title row holds a title text
 * plus copy and download buttons. All four views are public for callers to fill in and wire up,
 * and the download button starts hidden.
 */
package com.solrano.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.common.util.ViewUtils;

public class WebItem extends LinearLayout {

	public WebItem(Context context, AttributeSet attr) {
		super(context, attr);
		initViews();
	}

	public TextView titleView;
	public TextView detailView;
	public Button copyButton;
	public Button downloadButton;

	public void initViews() {
		setOrientation(LinearLayout.VERTICAL);
		Context c = getContext();
		LinearLayout titleLayout = new LinearLayout(c);
		// The title row spans the full width; its height wraps its content.
		addView(titleLayout, ViewUtils.createLinearLayoutParams(-1,
				-2));
		titleView = new TextView(c);
		titleView.setTextColor(Color.BLACK);
		titleLayout.addView(titleView, ViewUtils.createLinearLayoutParams(-2,
				-2));

		copyButton = new Button(c);
		copyButton.setText("复制");

		LinearLayout.LayoutParams p = ViewUtils.createLinearLayoutParams(
				-2, -2);
		// Each button gets a 3 dp gap on its left and right side, converted to pixels.
		p.setMargins((int) ViewUtils.dipToPx(c, 3), 0,
				(int) ViewUtils.dipToPx(c, 3), 0);
		titleLayout.addView(copyButton, p);

		downloadButton = new Button(c);
		downloadButton.setText("下载");

		p = ViewUtils.createLinearLayoutParams(-2, -2);
		p.setMargins((int) ViewUtils.dipToPx(c, 3), 0,
				(int) ViewUtils.dipToPx(c, 3), 0);
		titleLayout.addView(downloadButton, p);

		detailView = new TextView(c);
		detailView.setTextColor(Color.BLACK);
		addView(detailView, ViewUtils.createLinearLayoutParams(-1,
				-2));

		// Hidden with GONE after being added, so it takes no space until a caller shows it.
		downloadButton.setVisibility(GONE);
	}
}
