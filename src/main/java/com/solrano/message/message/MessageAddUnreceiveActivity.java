/*
 * Screen with a back button, an add button and a user-id field. On add, the trimmed text is parsed
 * as a number. Any id below 10000 gets a two-second error tip, and a valid id is passed to
 * AddUnreceiveTask.
 */
package com.solrano.message.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solrano.message.view.AutoDismissDialog;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;

/**
 * 添加屏蔽用户: the id typed in is blocked (push flag 2), as the detail screen's shield does.
 */
public class MessageAddUnreceiveActivity extends MessageBaseActivity implements View.OnClickListener {
	EditText userIdInput = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_message_add_unreceive_main);
		findViewById(ViewIds.message_back_id).setOnClickListener(this);
		findViewById(ViewIds.message_add_new_id).setOnClickListener(this);
		userIdInput = (EditText) findViewById(ViewIds.message_user_id);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.message_back_id) {
			finish();
		} else if (id == ViewIds.message_add_new_id) {
			// The id starts at 0, so empty or unparsable input ends up in the below-10000
			// rejection.
			int userId = 0;
			String text = userIdInput.getText().toString().trim();
			// isDigitsOnly rejects a sign or any spaces left inside the text, so an input like
			// "-5" never reaches parseInt.
			if (!TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text)) {
				try {
					// Digits beyond the int range throw NumberFormatException. The exception is
					// caught and the id stays 0.
					userId = Integer.parseInt(text);
				} catch (NumberFormatException e) {
				}
			}
			// For example, "9999" is rejected and "10000" goes on. "99999999999" overflows, stays
			// 0 and is rejected too.
			if (userId < 10000) {
				AutoDismissDialog dialog = new AutoDismissDialog(context, 0.5f, 0,
						DrawableResources.messager_ico120_tip, getString(StringResources.message_contact_input_error));
				dialog.setDelay(2000L);
				dialog.show();
				return;
			}
			new AddUnreceiveTask(this).execute(userId);
		}
	}
}
