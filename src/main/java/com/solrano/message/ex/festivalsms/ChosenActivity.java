/*
 * Shows festival messages on two levels in one ListView: first the stored categories, then the
 * notes of a tapped category. categoryId 0 marks the category level. openCategory and the back
 * listener move between the levels by changing categoryId, the title and the adapter. Tapping a
 * note, through NoteClickListener, returns its text as the result.
 */
package com.solrano.message.ex.festivalsms;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.message.lexunframemessageback.bean.CategoryBean;
import com.solrano.message.lexunframemessageback.bean.NoteBean;
import com.solrano.message.lexunframemessageback.dao.CategoryTable;
import com.solrano.message.lexunframemessageback.dao.NoteDao;
import com.solrano.message.message.MessageBaseActivity;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.List;

public class ChosenActivity extends MessageBaseActivity {

	TextView titleView2;
	ListView listView;
	private View backButton;
	/**
	 * 0 means the category list is showing; BackClickListener reads and resets it.
	 */
	int categoryId = 0;
	private String categoryName = "";
	private BaseAdapter adapter;
	/**
	 * Kept so the back listener can put the category list back without reloading it.
	 */
	CategoryAdapter categoryAdapter = null;
	private NoteAdapter noteAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutRes.solrano_pmsg_acticity_recommend);
		listView = (ListView) findViewById(ViewIds.recommend_list_id);
		titleView2 = (TextView) findViewById(ViewIds.recommend_head_title_text);
		backButton = findViewById(ViewIds.recommend_head_btn_back);
		backButton.setOnClickListener(new BackClickListener(this));

		// categoryId is always 0 at this point, so categories are loaded on every create.
		if (categoryId == 0) {
			loadCategories();
		}

	}

	private void loadCategories() {
		CategoryTable categoryTable = new CategoryTable(this);
		List<CategoryBean> categoryList = categoryTable.getAllCategories();
		// When the table returns null the list stays empty and no adapters are made.
		if (categoryList != null && categoryList != null) {
			categoryAdapter = new CategoryAdapter(this, categoryList);
			// This note adapter is replaced when a category is opened.
			noteAdapter = new NoteAdapter(this);
			adapter = categoryAdapter;
			listView.setAdapter(adapter);
		}
	}

	private void loadNotes() {
		// Finds the same header view as titleView2.
		TextView titleView = (TextView) findViewById(ViewIds.recommend_head_title_text);
		titleView.setText(categoryName);
		NoteDao noteDao = new NoteDao(this);
		List<NoteBean> noteList = noteDao.getNotesByCid(categoryId);
		if (noteList != null && noteList != null) {
			// A fresh adapter is built each time because addNotes appends, so reusing one would
			// mix in notes from the category opened before.
			noteAdapter = new NoteAdapter(this);
			noteAdapter.addNotes(noteList);
			adapter = noteAdapter;
			listView.setAdapter(noteAdapter);
		}
	}

	/**
	 * Called from CategoryClickListener; it stores the id and name before loadNotes reads them.
	 */
	public void openCategory(int _categoryId, String _categoryName) {
		categoryId = _categoryId;
		categoryName = _categoryName;
		loadNotes();
	}

}
