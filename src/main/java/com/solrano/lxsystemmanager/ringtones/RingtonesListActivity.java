/*
 * Loads every audio file's title and path from MediaStore and sorts them by index letter, then
 * title. The list is shown through SectionAlphabetAdapter, whose SectionIndexer serves the section
 * header and the A-Z bar. The scroll, touch and item click listeners all get this activity and
 * share its view and index fields.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.solrano.lxsystemmanager.BaseAct;
import com.solrano.lxsystemmanager.adapter.SectionAlphabetAdapter;
import com.solrano.lxsystemmanager.model.AppSortItem;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.R;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone's audio files from MediaStore, sorted under their first letter with an A-Z index bar;
 * a tap opens the file in the ringtone editor.
 */
public class RingtonesListActivity extends BaseAct {
	/**
	 * "#" comes first, matching AppSortItem's order, where "#" sorts before A.
	 */
	final String alphabet = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	ListView listView;
	SectionAlphabetAdapter adapter;
	SectionIndexer sectionIndexer;
	/**
	 * Starts at -1, below any list position.
	 */
	int lastFirstVisibleItem = -1;

	View sectionHeader;
	TextView sectionHeaderText;
	View indexBar;
	View indexOverlay;
	TextView indexOverlayText;

	private List<AppSortItem> loadAudioFiles() {
		List<AppSortItem> items = new ArrayList<AppSortItem>();
		// With no selection, every audio row in external storage is listed, in MediaStore's order
		// until sorted.
		Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA }, null, null, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 0 is TITLE and column 1 DATA, the file path.
				items.add(new AppSortItem(cursor.getString(0), cursor.getString(1)));
			}
			cursor.close();
		}
		// AlphabetIndexer needs the rows in the order of its alphabet, "#" first
		Collections.sort(items);
		return items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_ringtones_list);
		setHeaderTitle("铃声列表");
		initBackButton();

		listView = (ListView) findViewById(ViewIds.listview);
		sectionHeader = findViewById(ViewIds.title_layout);
		sectionHeaderText = (TextView) findViewById(ViewIds.title);
		indexBar = findViewById(R.id.alphabet);
		indexOverlay = findViewById(ViewIds.section_toast_layout);
		indexOverlayText = (TextView) findViewById(ViewIds.section_toast_text);

		List<AppSortItem> items = loadAudioFiles();
		adapter = new SectionAlphabetAdapter(this, LayoutRes.ringtone_list_item, items);
		// Fetched once, since the list is not reloaded after onCreate.
		sectionIndexer = adapter.getSectionIndexer();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RingtoneItemClickListener(this));
		// With no rows there is no first section, so the floating header is hidden and no scroll
		// listener is set to update it.
		if (items.isEmpty()) {
			sectionHeader.setVisibility(View.GONE);
		} else {
			listView.setOnScrollListener(new SectionScrollListener(this));
		}
		// The index bar gets its touch listener even when the list is empty.
		indexBar.setOnTouchListener(new SectionTouchListener(this));
	}
}
