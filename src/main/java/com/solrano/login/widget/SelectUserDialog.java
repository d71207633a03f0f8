/*
 * Dialog that lists accounts so the user can choose one. The constructor only stores its
 * arguments. onCreate inflates the layout sized to the full display, writes the masked phone
 * number into the tips text when the phone has exactly 11 characters, and binds a
 * HandlerAccountAdapter over the users and the given Handler. setUsers only works once onCreate
 * has made the adapter; calls made before that are ignored, and onCreate uses the list passed to
 * the constructor.
 */
package com.solrano.login.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.json.bean.BaseUserBean;
import com.solrano.login.adapter.HandlerAccountAdapter;
import com.solrano.login.utils.CommonUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;

import java.util.List;

public class SelectUserDialog extends Dialog {

	ListView userList;
	TextView tipsView;
	Activity activity;
	List<BaseUserBean> users;
	Button knownButton;
	String phone;
	HandlerAccountAdapter adapter;
	Handler handler;

	public SelectUserDialog(Activity activity, String phone,
			List<BaseUserBean> users, Handler handler) {
		super(activity, StyleIds.dialog);
		this.activity = activity;
		this.phone = phone;
		this.users = users;
		this.handler = handler;
	}

	/**
	 * Swaps the adapter's list and refreshes it; before onCreate the adapter is null and nothing
	 * happens.
	 */
	public void setUsers(List<BaseUserBean> users) {
		if (this.adapter != null) {
			this.adapter.users = users;
			this.adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(LayoutRes.login_select_user, null);
		Display display = ((WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// The content takes the display's full width and height.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(display.getWidth(),
				display.getHeight());
		this.setContentView(view, params);

		knownButton = (Button) findViewById(ViewIds.kown);
		tipsView = (TextView) findViewById(ViewIds.id_tips_content);
		userList = (ListView) findViewById(ViewIds.id_list_user);
		// The tip is written only for an 11-character phone; for "12345" the layout's own text
		// stays.
		if (tipsView != null && !TextUtils.isEmpty(phone)
				&& phone.length() == 11) {
			// The masked number is wrapped in orange, underlined HTML between the prefix and
			// suffix string resources.
			tipsView.setText(Html.fromHtml(activity
					.getString(StringResources.tips_login_sel_user_pre)
					+ "<font color='#fb7d32'><U>"
					+ CommonUtils.maskPhone(phone)
					+ "</U></font>"
					+ activity
							.getString(StringResources.tips_login_sel_user_end)));
		}

		adapter = new HandlerAccountAdapter(this.activity, this.users, handler);

		userList.setAdapter(adapter);
	}

}
