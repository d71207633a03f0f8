/*
 * Shows a list of Music items for switching between two article types, with a back button in the
 * header. onCreate reads the requested type from the intent, finds the views, fills the list from
 * one of two static lists in Constant, and attaches click listeners kept in separate listener
 * classes that receive this activity.
 */
package com.solrano.sendtopic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.MusicAdapter;
import com.solrano.sendtopic.bean.Constant;
import com.solrano.sendtopic.bean.Music;

import java.util.List;

public class ArticleTypeActivity extends BaseActivity {
	ListView listView;
	int selectedType;
	List<Music> items;
	MusicAdapter adapter;
	/**
	 * The two type ids are the first and second entries of Constant.article_type_id.
	 */
	public static final int appTypeId = Constant.article_type_id[0];
	public static final int gameTypeId = Constant.article_type_id[1];
	private TextView titleView;
	private View backButton = null;

	public void initViews() {
		this.titleView = (TextView) this
				.findViewById(ViewIds.phone_act_head_title_text_id);
		this.titleView.setText(StringResources.title_switch_type);
		this.backButton = (ImageButton) this
				.findViewById(ViewIds.phone_act_head_imbtn_back_id);
		this.listView = (ListView) findViewById(ViewIds.phone_ace_list_h_public_id);
	}

	public void initData() {
		// A type equal to gameTypeId shows Constant.appList. Any other value, including the -1
		// default when no "type" extra was passed, shows Constant.gameList.
		if (selectedType == gameTypeId) {
			items = Constant.appList;
		} else {
			items = Constant.gameList;
		}
		adapter = new MusicAdapter(this, items);
		listView.setAdapter(adapter);
	}

	public void initListeners() {
		this.backButton.setOnClickListener(new ArticleTypeCloseClickListener(
				this));
		listView.setOnItemClickListener(new ArticleTypeItemClickListener(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		className = "ArticleTypeActivity";
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.phone_ace_list_h31_h32);
		selectedType = getIntent().getIntExtra("type", -1);
		// Order matters: initData needs listView and initListeners needs backButton, and both are
		// found in initViews.
		initViews();
		initData();
		initListeners();
	}
}
