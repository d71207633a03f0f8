/*
 * Standard page frame: initViews builds a vertical LinearLayout holding a TitleBar, a subBar, a
 * body and a footer, sets it as the content view, and then applies the drawable named by
 * ResourceNames.background as the page background. Subclasses fill the public subBar, body and
 * footer containers after initViews has run.
 */
package com.app.common;

import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.app.common.settings.ResourceNames;
import com.app.common.util.LayoutHelper;
import com.app.common.view.TitleBar;

public class MainActivity extends Activity{
	
	protected LinearLayout root = null;
	protected TitleBar titleBar = null;
	
	public LinearLayout subBar = null;
	public LinearLayout body = null;
	public LinearLayout footer = null;

	@Override
	public void initViews() {
		root = new LinearLayout(host);
		titleBar = new TitleBar(host);
		subBar = new LinearLayout(host);
		body = new LinearLayout(host);
		footer = new LinearLayout(host);
		
		root.setLayoutParams(LayoutHelper.createLayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		root.setOrientation(LinearLayout.VERTICAL);
		titleBar.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		subBar.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// A weight of 1.0 makes body take the height left over after the title bar, subBar and
		// footer, which wrap their content, so the footer stays at the bottom.
		body.setLayoutParams(LayoutHelper.createLinearLayoutParamsWithWeight(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1.0f));
		// Resource id 0 removes any background from body, so the root background shows through.
		body.setBackgroundResource(0);
		footer.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		this.root.addView(titleBar);
		this.root.addView(subBar);
		this.root.addView(body);
		this.root.addView(footer);
		setContentView(this.root);
		/** 设置背景 */
		try{
			// If the background bitmap is too large to decode, the OutOfMemoryError is swallowed
			// and the page is shown without a background.
			root.setBackgroundResource(LayoutHelper.getDrawableId(host,ResourceNames.background));
		}catch (OutOfMemoryError e) {
			/**
			 * 忽略OOM异常
			 */
		}
	}
	
}
