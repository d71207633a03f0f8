/*
 * Builds a fixed menu in onCreate. Each add call appends a label and an intent to two parallel
 * lists, the label list feeds a plain ArrayAdapter, and a tap starts the intent at the same index.
 * After the list is shown, onCreate runs an update check against the installed version code.
 */
package com.solrano.sjgs;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.app.common.SimpleWebViewAct;
import com.solrano.common.config.AppConfig;
import com.solrano.common.soft.SoftInfo;
import com.solrano.common.util.ParseUtils;
import com.solrano.download.manager.DloadMainAct;
import com.solrano.htc.AboutAct;
import com.solrano.htc.BWBBSManagerAct;
import com.solrano.lexunlottery.CircleActivity;
import com.solrano.login.LoginAct;
import com.solrano.lxsystemmanager.appmanager.AppManagerActivity;
import com.solrano.lxsystemmanager.deviceinfor.DeviceInforActivity;
import com.solrano.lxsystemmanager.deviceinfor.SystemInforActivity;
import com.solrano.lxsystemmanager.fontmanager.FontManagerActivity;
import com.solrano.lxsystemmanager.ringtones.RingtonesListActivity;
import com.solrano.message.chatroom.ChatRoomListAct;
import com.solrano.message.friend.activity.FriendListActivity;
import com.solrano.message.group.MySolranoGroupAct;
import com.solrano.message.location.NearPersonListAct;
import com.solrano.message.message.MessageConversationList;
import com.solrano.phoneacespecial.SpecialListAct;
import com.solrano.romload.information.lxtc.view.ArticleListAct;
import com.solrano.romload.information.lxtc.view.RomListAct;
import com.solrano.sendtopic.SendingActivity;
import com.solrano.sendtopic.WriteTopicActivity;
import com.solrano.socketuploadfile.test.MainActivity;
import com.solrano.test.MainAct;
import com.solrano.update.check.UpdateManager;
import com.solrano.wallpaper.information.lxtc.setting.test.ListViewForLoading;
import com.solrano.wallpaper.information.lxtc.setting.view.WallpaperMainAct;
import com.solrano.webview.WebViewAct;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: one entry for each part of the app, each opening that part's first screen.
 */
public class HomeActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * Parallel to entries: index i of each list is the same menu row, so the two lists must only
	 * grow together through add.
	 */
	private final List<String> labels = new ArrayList<String>();
	private final List<Intent> entries = new ArrayList<Intent>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order of these calls is the order of the rows, and each intent and its extras are
		// built once here, not at tap time.
		add("Web page", new Intent(this, SimpleWebViewAct.class).putExtra("url", "http://wap.portal.example/"));
		add("Test screen", new Intent(this, MainAct.class));
		add("Upload", new Intent(this, MainActivity.class));
		add("Messages", new Intent(this, MessageConversationList.class));
		add("Chat rooms", new Intent(this, ChatRoomListAct.class));
		add("Friends", new Intent(this, FriendListActivity.class));
		add("Groups", new Intent(this, MySolranoGroupAct.class));
		add("Downloads", new Intent(this, DloadMainAct.class));
		add("Wallpapers", new Intent(this, WallpaperMainAct.class));
		add("Log in", new Intent(this, LoginAct.class));
		add("Browser", new Intent(this, WebViewAct.class).putExtra("url", "http://wap.portal.example/"));
		// the forum's admin menu for an admin who may set the logo and the rules (canmanage 2|4)
		add("Forum admin", new Intent(this, BWBBSManagerAct.class).putExtra("canmanage", 6).putExtra("type", 0));
		add("Lottery", new Intent(this, CircleActivity.class).putExtra("activity_id", 9));
		// AppConfig.userId is read when onCreate runs, so a user id set later does not reach this
		// entry until the activity is created again.
		add("Write a post", new Intent(this, WriteTopicActivity.class)
				.putExtra("userid", AppConfig.userId).putExtra("forumid", 1001)
				.putExtra("forumname", "Samsung"));
		add("Outbox", new Intent(this, SendingActivity.class));
		add("ROMs", new Intent(this, RomListAct.class));
		add("Tutorials", new Intent(this, ArticleListAct.class));
		add("App manager", new Intent(this, AppManagerActivity.class));
		add("Fonts", new Intent(this, FontManagerActivity.class));
		add("System info", new Intent(this, SystemInforActivity.class));
		// Fully qualified because this file already imports another class named MainActivity.
		add("Layout preview", new Intent(this, com.example.systemmanagerui.MainActivity.class));
		add("Topics", new Intent(this, SpecialListAct.class).putExtra("title", "专题"));
		// screens of the parts that nothing else in the app opens
		add("Device info", new Intent(this, DeviceInforActivity.class));
		add("Ringtones", new Intent(this, RingtonesListActivity.class));
		add("Nearby people", new Intent(this, NearPersonListAct.class));
		add("About", new Intent(this, AboutAct.class));
		add("Loading list", new Intent(this, ListViewForLoading.class));
		add("Login test", new Intent(this, com.solrano.loginlib.MainActivity.class));
		add("Awards", new Intent(this, com.solrano.clientaward.MainActivity.class));
		add("Message settings", new Intent(this, com.solrano.message.message.MessageSettingActNew.class));
		add("About messages", new Intent(this, com.solrano.message.message.MessageAboutAct.class));
		add("Add message account", new Intent(this, com.solrano.message.message.MessageAddNewUserActivity.class)
				.putExtra("user_id", AppConfig.userId));
		add("Messages loading", new Intent(this, com.solrano.message.message.MessageLodingAct.class));
		add("Feedback", new Intent(this, com.solrano.message.friend.activity.MineSuggestionActivity.class));
		add("Joined groups", new Intent(this, com.solrano.message.group.GroupDetailListAct.class));
		ListView list = new ListView(this);
		// The adapter reads labels directly, so a row's position is also its index into entries.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
		list.setOnItemClickListener(this);
		// The list is the whole content view; this screen uses no layout resource.
		setContentView(list);
		checkUpdate();
	}

	/** The silent check at each start; UpdateManager offers a newer version at most every 12 hours. */
	private void checkUpdate() {
		// Stays 0 if the package lookup fails, and that 0 is then what UpdateManager receives as
		// the current version.
		int version = 0;
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		new UpdateManager(this, true, ParseUtils.parseInt(SoftInfo.getSoftId()), version, "",
				SoftInfo.getChannelKey(), android.R.drawable.stat_sys_download).checkUpdate();
	}

	/**
	 * Appends to both lists in one step, which keeps their indexes aligned.
	 */
	private void add(String label, Intent intent) {
		labels.add(label);
		entries.add(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Starts the intent stored at the row's index; the same Intent object is reused for every
		// tap on that row.
		startActivity(entries.get(position));
	}
}
