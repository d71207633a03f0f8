/*
 * Builds a management menu from a permission bit mask passed in the intent. The intent's type
 * picks forum management (0) or user management (1). buildMenu appends only the entries whose bits
 * are set, and ManagerMenuAdapter shows them, with ManagerItemClickListener handling taps.
 */
package com.solrano.htc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.common.util.SignPrefs;
import com.solrano.htc.adapter.ManagerMenuAdapter;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.sendtopic.bean.ArticleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description:论坛管理
 */
public class BWBBSManagerAct extends BaseActivity implements View.OnClickListener {

	private TextView titleText;
	private ListView listView;
	private ManagerMenuAdapter adapter;
	Context thisContext;
	int forumId = 0;
	int canManage = 0;
	private List<ArticleType> menuItems = new ArrayList<ArticleType>();

	private int type = 0;

	/**
	 * Entries are appended to menuItems and never cleared; this is called once, from initViews.
	 * Example: canManage 0x26 has bits 2, 4 and 0x20. Type 0 then lists both the LOGO and rules
	 * entries, and type 1 lists only the moderator entry, since none of 8, 0x10 or 0x800000 is
	 * set.
	 */
	private void buildMenu(int t) {
		switch (t) {
		// 0是论坛管理，1是用户管理
		case 0:
			if ((canManage & 2) > 0) {
				menuItems.add(new ArticleType(0, "设置LOGO"));
			}
			if ((canManage & 4) > 0) {
				menuItems.add(new ArticleType(1, "个性版规"));
			}
			break;
		case 1:
			if ((canManage & 0x800000) > 0 || (canManage & 8) > 0
					|| (canManage & 0x10) > 0) {
				menuItems.add(new ArticleType(2, "用户禁言"));
				menuItems.add(new ArticleType(3, "用户解禁"));
			}
			if ((canManage & 0x20) > 0 || (canManage & 0x1000000) > 0) {
				menuItems.add(new ArticleType(4, "版主添加罢免"));
			}

			if ((canManage & 0x40) > 0) {
				menuItems.add(new ArticleType(5, "副版主添加罢免"));
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void initViews() {
		super.initViews();
		thisContext = this;
		listView = (ListView) findViewById(R.id.act_bwmanager_list);
		titleText = (TextView) findViewById(R.id.small_title);
		// The intent must be read here, before buildMenu, because the menu is built from canmanage
		// and type.
		Intent it = this.getIntent();
		canManage = it.getIntExtra("canmanage", 0);
		type = it.getIntExtra("type", 0);
		buildMenu(type);
		adapter = new ManagerMenuAdapter(thisContext, menuItems);
		adapter.setItemListener(new ManagerItemClickListener(this));
		listView.setAdapter(adapter);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initData() {
		super.initData();
		useTitleBar = false;
		forumId = SignPrefs.getInt(this, "forumid", 0);
		if (forumId == 0) {
			ToastHelper.showToast(thisContext, "论坛信息错误");
			this.finish();
		}
		switch (type) {
		case 0:
			setTitleText("论坛管理");
			titleText.setText("论坛管理");
			break;
		case 1:
			setTitleText("用户管理");
			titleText.setText("用户管理");
			break;
		default:
			break;
		}
		canManage = getIntent().getIntExtra("canmanage", 0);
	}

	@Override
	public void onClick(View v) {
		// Every click opens BWSendGroupMsgAct for this forum with an empty title, whichever view
		// was tapped.
		Intent intent = new Intent(this, BWSendGroupMsgAct.class);
		intent.putExtra("forumid", forumId);
		v.getId();
		intent.putExtra("title", "");
		thisContext.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bw_luntan_manager_page);
		// initViews comes before initData, which writes into the titleText found there.
		initViews();
		initListeners();
		initData();
	}
}
