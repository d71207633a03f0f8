/*
 * Activity that shows one empty full-screen LinearLayout and closes itself the second time it
 * resumes.
 */
package com.app.common;

import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.app.common.util.LayoutHelper;

public class InitActivity extends Activity{

	protected LinearLayout contentLayout = null;
	@Override
	public void initViews() {
		contentLayout = new LinearLayout(host);
		contentLayout.setLayoutParams(LayoutHelper.createLinearLayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setContentView(contentLayout);
	}

	@Override
	public void onReady() {
		super.onReady();
	}

	boolean resumed = false;
	@Override
	protected void onResume() {
		super.onResume();
		// The first onResume only sets the flag; any later resume, such as coming back from
		// another screen, finishes this activity.
		if(!resumed) {
			resumed = true;
		} else {
			this.finish();
		}
	}

}
