/*
 * Queries all contacts, sorted by display name, into a single-choice list. The ringtone URI comes
 * from the starting intent's data and is kept until a contact is chosen. The item click listener
 * is bound to this activity. onContactSelected writes CUSTOM_RINGTONE on the checked contact's
 * row, shows a toast and finishes.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import com.solrano.lxsystemmanager.BaseAct;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

/**
 * Lists the contacts; the one tapped gets the intent's data as its ringtone.
 */
public class ChooseContactActivity extends BaseAct {
	private ListView listView;
	private SimpleCursorAdapter adapter;
	private Uri ringtoneUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_choose_contact);
		setHeaderTitle("选择联系人");
		initBackButton();
		// This is the intent's data URI; on selection it is stored in its string form.
		ringtoneUri = getIntent().getData();
		// Column 0 is _ID and column 1 DISPLAY_NAME, and onContactSelected reads them by these
		// indexes. Sorting in the query keeps the list alphabetical.
		Cursor cursor = getContentResolver().query(Contacts.CONTENT_URI,
				new String[] { Contacts._ID, Contacts.DISPLAY_NAME }, null, null, Contacts.DISPLAY_NAME);
		adapter = new SimpleCursorAdapter(this, LayoutRes.contact_row, cursor,
				new String[] { Contacts.DISPLAY_NAME }, new int[] { ViewIds.row_display_name });
		listView = (ListView) findViewById(ViewIds.contacts_list_view);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ContactItemClickListener(this));
	}

	/** Gives the checked contact the ringtone and closes. */
	void onContactSelected() {
		// The adapter item is the shared cursor moved to that position, so the getString calls
		// read that contact's row.
		Cursor row = (Cursor) adapter.getItem(listView.getCheckedItemPosition());
		String name = row.getString(1);
		ContentValues values = new ContentValues();
		values.put(Contacts.CUSTOM_RINGTONE, String.valueOf(ringtoneUri));
		// The contact's URI is CONTENT_URI plus its _ID, so the update changes only that one
		// contact.
		getContentResolver().update(Uri.withAppendedPath(Contacts.CONTENT_URI, row.getString(0)), values, null, null);
		Toast.makeText(this, "已设为" + name + "的来电铃声", Toast.LENGTH_SHORT).show();
		finish();
	}
}
