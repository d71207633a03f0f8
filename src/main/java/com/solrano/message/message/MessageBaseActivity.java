/*
 * Base activity for the private-message screens. It hides the window title and looks up an
 * optional header by id: a back view, a title, a right button and a gap line. Its setters do
 * nothing when the layout lacks those views. On resume it registers a MessageServiceCallback with
 * the shared MsgServiceControl and asks the service to check and refresh; onDestroy removes that
 * listener. A user who is not logged in is sent away on resume unless guardFlag is nonzero.
 * Subclasses call initViews after setContentView, because findViewById returns null before a
 * layout is set.
 */
package com.solrano.message.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solrano.common.config.AppConfig;
import com.solrano.login.utils.LoginHelper;
import com.solrano.message.lexunframeservice.control.MsgServiceControl;
import com.solrano.parts.ViewIds;

public class MessageBaseActivity extends Activity {
	/**
	 * Both point at this activity once onCreate has run and are null before then.
	 */
	public Activity activity;
	public Context context;
	private View backView;
	private TextView titleView;
	private ImageButton rightButton;
	private View rightGapLine;
	/**
	 * Reset to 0 in onCreate. While it stays 0, onResume finishes the activity for a logged-out
	 * user, so a subclass sets it nonzero to keep the screen open.
	 */
	protected int guardFlag = 0;

	/**
	 * A null listener is ignored here, so the handler set earlier stays in place.
	 */
	protected void setBackClickListener(View.OnClickListener l) {
		if (backView != null && l != null) {
			backView.setOnClickListener(l);
		}
	}

	ParsedMessageReceiver callback = null;
	public static MessageDetailActivity detailActivity = null;

	public void setCallback(ParsedMessageReceiver callback) {
		this.callback = callback;
	}

	/**
	 * Unlike setBackClickListener, a null listener is passed on and clears the button's handler.
	 */
	protected void setRightClickListener(View.OnClickListener l) {
		if (rightButton != null) {
			rightButton.setOnClickListener(l);
		}
	}

	protected void setRightImageResource(int resId) {
		if (rightButton != null) {
			rightButton.setImageResource(resId);
		}
	}

	protected void setTitleText(String text) {
		if (titleView != null) {
			titleView.setText(text);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.activity = this;
		this.context = this;
		guardFlag = 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MsgServiceControl.getInstance(this.getApplicationContext()).removeEventListener(messageListener);

	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// getLoginHelper also copies the logged-in user's id, token, nick and face into AppConfig,
		// so AppConfig is fresh whenever onResume runs.
		if (!this.getLoginHelper().isLoggedIn()) {
			if (guardFlag == 0) {
				finish();
			}
		}
		// The listener is registered again on every resume. In this class only onDestroy removes
		// it.
		MsgServiceControl.getInstance(this.context.getApplicationContext()).setEventListener(messageListener);
		MsgServiceControl.getInstance(this.context.getApplicationContext()).checkAndRefresh();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	private MessageServiceCallback messageListener = new MessageServiceCallback(this);

	protected LoginHelper loginHelper;

	/**
	 * Builds a new LoginHelper on each call. When the user is logged in, it overwrites AppConfig's
	 * static fields: appType gets the token, and userFace and faceBig both get the big face.
	 */
	public LoginHelper getLoginHelper() {
		loginHelper = new LoginHelper(this.getApplicationContext());
		if (loginHelper.isLoggedIn()) {
			AppConfig.userId = loginHelper.getUserId();
			AppConfig.appType = loginHelper.getToken();
			AppConfig.nick = loginHelper.getNick();
			AppConfig.userFace = loginHelper.getFaceBig();
			AppConfig.faceBig = loginHelper.getFaceBig();
		}
		return loginHelper;
	}

	/**
	 * Any id missing from the layout leaves its field null, which the setters above allow for.
	 */
	protected void initViews() {
		this.backView = findViewById(ViewIds.solrano_pmsg_head_imbtn_back_id);
		this.titleView = (TextView) findViewById(ViewIds.solrano_pmsg_head_title_text_id);
		this.rightButton = (ImageButton) findViewById(ViewIds.solrano_pmsg_head_imbtn_right_id);
		this.rightGapLine = findViewById(ViewIds.solrano_pmsg_head_imbtn_right_gap_line_id);
	}

	protected void bindBackListener() {
		if (backView != null) {
			backView.setOnClickListener(new CloseActivityListener(this));
		}
	}

	protected void initHeadIcon() {

	}

	/**
	 * Returns an empty string rather than null when there is no title view.
	 */
	public String getTitleText() {
		String value = "";
		if (this.titleView != null) {
			value = this.titleView.getText().toString();
		}
		return value;
	}

}
