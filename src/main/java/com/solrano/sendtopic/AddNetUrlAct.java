/*
 * Lets the user enter a link name and address and returns them to the calling activity. onCreate
 * sets the layout, then initViews finds the views and routes both header buttons and the help text
 * to onClick, and only then is the title written. onClick closes the screen, submits, or opens a
 * help page in WebViewAct. submitUrl validates both inputs and, when they pass, sets a RESULT_OK
 * intent with name and url extras and finishes.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrano.common.util.ToastUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.webview.WebViewAct;

public class AddNetUrlAct extends BaseActivity implements View.OnClickListener {

	private Context context;

	private EditText nameInput, urlInput;
	private TextView titleText;
	private View helpLink;

	private void openHelpPage() {
		Intent intent = new Intent(context, WebViewAct.class);
		intent.putExtra("url",
				"http://forum.example/topicvideohelp.aspx?&ForumId=18423");
		startActivity(intent);
	}

	private void submitUrl() {
		String name = nameInput.getText().toString();
		String url = urlInput.getText().toString();

		if (name == null || name.equals("")) {
			ToastUtils.showShortToast(context, "名称不能为空");
			return;
		}

		if (url == null || url.equals("")) {
			ToastUtils.showShortToast(context, "地址不能为空");
			return;
		}

		if (!(url.startsWith("http://") || url.startsWith("https://"))) {
			ToastUtils.showShortToast(context, "输入网址不合法");
			return;
		}

		// Hides the soft keyboard before the activity closes.
		AndroidUtil.hideSoftInput(this);

		Intent intent = new Intent();
		// Commas are stripped from the name, so "a,b,c" becomes "abc"; the url is passed
		// unchanged.
		intent.putExtra("name", name.replaceAll(",", ""));
		intent.putExtra("url", url);
		setResult(Activity.RESULT_OK, intent);
		this.finish();

	}

	public void initViews() {

		// context is assigned here because submitUrl and openHelpPage use it for toasts and
		// intents.
		context = this;

		findViewById(ViewIds.phone_act_head_imbtn_wrong_id)
				.setOnClickListener(this);
		findViewById(ViewIds.phone_act_head_imbtn_right_id)
				.setOnClickListener(this);
		titleText = (TextView) findViewById(ViewIds.phone_act_head_title_text_id);

		nameInput = (EditText) findViewById(ViewIds.phone_ace_link_name_id);
		urlInput = (EditText) findViewById(ViewIds.phone_ace_link_url_id);

		helpLink = (View) findViewById(ViewIds.phone_ace_text_link_help_id);
		helpLink.setOnClickListener(this);

	}

	public void setTitleText() {
		titleText.setText("添加链接");
	}

	public void onInitDone() {

	}

	@Override
	public void onClick(View v) {
		// phone_act_head_imbtn_wrong_id finishes without setting a result;
		// phone_act_head_imbtn_right_id submits.
		if (v.getId() == ViewIds.phone_act_head_imbtn_wrong_id) {
			this.finish();
		} else if (v.getId() == ViewIds.phone_act_head_imbtn_right_id) {
			submitUrl();
		} else if (v.getId() == ViewIds.phone_ace_text_link_help_id) {
			openHelpPage();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The layout must be set before initViews looks up views, and initViews must run before
		// setTitleText writes to titleText.
		setContentView(LayoutRes.new_phone_ace_add_link_5_6);

		initViews();

		onInitDone();

		setTitleText();

	}

}
