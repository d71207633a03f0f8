/*
 * Starts two forum-related screens from any Context. One is a tutorial article list chosen by the
 * stored phone model id; the other is a forum page in SimpleWebViewAct, addressed by a fixed base
 * address plus the forum id.
 */
package com.solrano.lxsystemmanager.util;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.app.common.SimpleWebViewAct;
import com.solrano.romload.information.lxtc.view.ArticleListAct;

/**
 * Opens the forum pages the menus link to.
 */
public class ForumOpener {
	private static final String FORUM_URL = "http://forum.example/bbs_list.aspx?forumid=";

	/**
	 * The root tutorials are the article list that the app manager's menu opens too, for the
	 * phone model stored under "CURRENT_PID".
	 */
	public static void openRootTutorial(Context context) {
		// 0 when no model id was ever stored.
		int pid = PreferenceManager.getDefaultSharedPreferences(context).getInt("CURRENT_PID", 0);
		Intent intent = new Intent(context, ArticleListAct.class);
		intent.putExtra("pid", pid);
		context.startActivity(intent);
	}

	/**
	 * Shows the forum's page in the in-app browser.
	 */
	public static void openForum(Context context, int forumId, String title) {
		Intent intent = new Intent(context, SimpleWebViewAct.class);
		// The forum id is appended as text to the base address.
		intent.putExtra("url", FORUM_URL + forumId);
		context.startActivity(intent);
	}
}
