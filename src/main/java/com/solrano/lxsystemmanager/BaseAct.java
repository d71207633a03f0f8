/*
 * Base activity that wires a shared header's back button and title text for its subclasses.
 * Subclasses call the helpers only after setContentView, because both look the header views up by
 * id and quietly do nothing when those views are absent.
 */
package com.solrano.lxsystemmanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solrano.parts.ViewIds;

/**
 * 基类Activity
 */
public class BaseAct extends Activity {

	/**
	 * Built once per activity and bound to this instance, so the back button ends up calling the
	 * goBack below.
	 */
	private View.OnClickListener backClickListener = new BackClickListener(this);

	/**
	 * Does nothing if the layout has no back view, so subclasses may call it on any layout.
	 */
	protected void initBackButton() {
		View iv = findViewById(ViewIds.include_head_nomal_back);
		if (iv != null) {
			iv.setOnClickListener(backClickListener);
		}
	}

	/**
	 * A null title, or a layout without a title view, leaves the header text as it is.
	 */
	protected void setHeaderTitle(String t) {
		TextView title = (TextView) findViewById(ViewIds.include_head_nomal_title);
		if (title != null && t != null) {
			title.setText(t);
		}
	}

	/**
	 * Subclasses can override this to change back behaviour; by default it just closes the
	 * activity.
	 */
	protected void goBack() {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
}
