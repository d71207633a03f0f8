/*
 * Lets the user edit a friend's note name. onCreate builds the views and the save handler, binds
 * the save and cancel buttons, then reads the item number, old note name and friend id from the
 * extras. It fills the edit text with the old name, with the cursor at its end. Saving and
 * cancelling are done by listener classes that receive this activity and read its package-visible
 * fields.
 */
package com.solrano.message.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.solrano.message.friend.customer_view.BlackNoticeDialog;
import com.solrano.message.friendlib.network.FriendRequest;
import com.solrano.message.friendlib.pagebean.EditFriendPageBean;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class FriendPaperChangeNoteActiviy extends MessageBaseActivity {
	private ImageButton titleBackButton;
	EditText noteEdit;
	Context activity2;
	private Button saveButton;
	FriendRequest paperManager;

	private BlackNoticeDialog keyboardHelper = null;
	int userItemNo;
	String oldNoteName;
	String noteText = "";

	/**
	 * A runnable that holds this activity.
	 */
	Runnable updateRunnable = new HideInputRunnable(this);

	private void initViews10() {
		titleBackButton = (ImageButton) findViewById(ViewIds.friend_paper_change_note_name_title_button);
		noteEdit = (EditText) findViewById(ViewIds.friend_paper_change_note_name_edit_text);
		saveButton = (Button) findViewById(ViewIds.friend_paper_change_note_name_btn);
		activity2 = this;
		paperManager = new FriendRequest(this);
		// Creating the handler here ensures it exists before bindListeners wires up the save
		// button.
		noteListener = new SaveNoteHandler(this);
	}

	private void bindListeners() {
		saveButton.setOnClickListener(new SaveNoteClickListener(this));

		titleBackButton.setOnClickListener(new CancelNoteClickListener(this));
	}

	EditFriendPageBean pageBean;
	SaveNoteHandler noteListener;
	int friendId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_friend_paper_change_note_name_main);
		initViews10();
		bindListeners();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Without extras, userItemNo and friendId stay 0, oldNoteName stays null and the edit text
		// stays empty.
		if (bundle != null) {
			userItemNo = bundle
					.getInt("USER_ITEM_NO");
			oldNoteName = bundle
					.getString("USER_NOTE_NAME");
			friendId = bundle.getInt("FRIEND_ID");

			noteEdit.setText(oldNoteName);
			CharSequence text = noteEdit.getText();
			// Placing the selection at the text length puts the cursor after the existing name, so
			// typing appends to it.
			if (text instanceof Spannable) {
				Spannable spanText = (Spannable) text;
				Selection.setSelection(spanText, text.length());
			}
		}
	}

}
