/*
 * Shows the service terms. The text is read from a raw resource and rendered as HTML into a
 * TextView, and the back view or the Back key closes the screen. onCreate must assign ruleText
 * before calling loadAgreement, which writes to it.
 */
package com.solrano.login;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.common.util.ConsoleLog;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.MiscResources;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 服务条款 
 * 
 *
 */
public class ServiceTermsAct extends BaseActivity{
	private ImageView backView;
	private TextView titleView;
	TextView ruleText;
	

	private void loadAgreement() {
		// Declared outside the try so the finally block can close it.
		InputStream in = null;
		try {
			
			in = this.getResources().openRawResource(MiscResources.service);   
			
			StringBuilder sb = new StringBuilder();
			if (in != null) {
				InputStreamReader inputReader = new InputStreamReader(in);
				BufferedReader buffreader = new BufferedReader(inputReader);
				String line = "";
				// readLine strips line endings and "\n" is appended back, but Html.fromHtml treats
				// newlines as whitespace, so visible line breaks must come from the markup.
				while ((line = buffreader.readLine()) != null) {
					sb.append(line+"\n");
				}
				// The text is set only after the whole resource is read; a failure partway leaves
				// the view with its layout text.
				ruleText.setText( Html.fromHtml( sb.toString()));
			}
		} catch (IOException e) {
			ConsoleLog.printStackTrace(e);
		}catch (Exception e) {
			ConsoleLog.printStackTrace(e);
		}
	 finally {
		try {
			if (in != null) {
				in.close();
			}
		} catch (IOException e) {
			ConsoleLog.printStackTrace(e);
		}
	}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.user_agreement);
		LinearLayout headLayout = (LinearLayout)findViewById(ViewIds.id_head);
		// The back view is looked up inside the head layout, while the title is searched in the
		// whole window.
		backView = (ImageView)headLayout.findViewById(ViewIds.back);
		backView.setOnClickListener(new ServiceTermsCloseListener(this));
		this.titleView = (TextView) findViewById(ViewIds.title);
		titleView.setText(StringResources.title_service);
		ruleText = (TextView) findViewById(ViewIds.rule_tent);	
		loadAgreement();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		 
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes here, with no flag to prevent it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
