/*
 * Keeps the screen itself as activity and context for subclasses, and turns off the window title
 * before the subclass sets its layout. initViews wires the head only where the layout has one, so
 * screens without a head still work.
 */
package com.solrano.htc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.lexunspecalwindow.customerview.BottomLinearLayout;

/**
 * Base of the forum screens: the head's title, going back with the screen's intent as the result,
 * and a loading footer for lists. Subclasses set their layout, then run initViews, initListeners
 * and initData.
 */
public class BaseActivity extends Activity {
	protected Activity activity;
	protected Application application;
	protected Context context;
	/** The title of the layout's head, if the layout has one. */
	protected TextView titleView;
	/** The layout draws its own head, so the window shows no title. */
	protected boolean useTitleBar = true;

	protected void initViews() {
		// Null when the layout has no head title; setTitleText checks for that.
		titleView = (TextView) findViewById(R.id.htc_head_title);
		View back = findViewById(R.id.htc_head_back);
		if (back != null) {
			back.setOnClickListener(new BackClickListener(this));
		}
	}

	protected void initListeners() {
	}

	protected void initData() {
	}

	public void setTitleText(String title) {
		// The window title is set as well, so a title exists even where the head view is absent.
		setTitle(title);
		if (titleView != null) {
			titleView.setText(title);
		}
	}

	/** Closes the screen, handing its intent (with the extras the screen put) back as the result. */
	public void goBack() {
		// Using the screen's own intent as the result lets the caller read extras put on it, for
		// example refresh from WriteForumNote.
		setResult(RESULT_OK, getIntent());
		finish();
	}

	/** A loading footer under the list, shown while its first page loads. */
	public View createLoadingView(ListView listView) {
		BottomLinearLayout view = new BottomLinearLayout(this);
		view.showLoading(null);
		// Added as not selectable, so taps on the footer are not item clicks.
		listView.addFooterView(view, null, false);
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activity = this;
		this.context = this;
		application = getApplication();
		// requestWindowFeature must run before setContentView, so subclasses call super.onCreate
		// before setting their layout. A subclass that wants the window title must clear
		// useTitleBar before this runs.
		if (useTitleBar) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
	}
}
