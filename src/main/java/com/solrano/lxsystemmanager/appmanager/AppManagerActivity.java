/*
 * Hosts the app-manager screen: a ViewPager of tab fragments, a RadioGroup of four tabs, and a
 * header with back and menu buttons. Tapping the menu button picks one of four popup menus by the
 * static currentTab and drops it below the button. Each popup is inflated from the same
 * sys_app_more layout on first use, with a different set of buttons made visible, then cached in
 * its field and reused. Button clicks go to listener objects built with this activity, which can
 * call back into selectTab, openHelp, openArticleList and openRecycleBin. onCreate must set the
 * window feature, then the content view, then views, then the pager listener, in that order.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solrano.lxsystemmanager.HelpAct;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.romload.information.lxtc.view.ArticleListAct;

public class AppManagerActivity extends FragmentActivity implements
		View.OnClickListener {

	ViewPager viewPager;
	AppListFragment appListFragment;
	DalvikFragment dalvikFragment;
	AppManagerFragment appManagerFragment;
	RecycleBinFragment recycleBinFragment;
	private RadioGroup tabRadioGroup;
	ImageView menuButton;
	Context context;

	/**
	 * Each popup stays null until its menu is first opened, then it is kept and shown again.
	 */
	PopupWindow appMenu, cacheMenu, uninstallMenu, trashMenu;

	private final String refreshLabel = "刷新列表";
	private final String helpLabel = "帮助说明";
	private final String uninstallLabel = "一键卸载";
	private final String backupLabel = "备份应用";

	/**
	 * Created during construction with a reference to this activity.
	 */
	Handler handler = new ActivityButtonHandler(this);

	/**
	 * Static, so one value is shared by every instance and outlives a single activity. onClick
	 * reads it to choose the menu: 0 uninstall, 1 cache, 2 trash, 3 app.
	 */
	public static int currentTab = 0;

	/**
	 * context is set first because the show*Menu methods inflate their popups through it.
	 */
	private void initViews() {
		context = this;

		// The menu button is made visible here, so the header layout's default visibility for it
		// does not matter on this screen.
		menuButton = (ImageView) findViewById(ViewIds.include_head_nomal_right_menu);
		menuButton.setVisibility(View.VISIBLE);
		menuButton.setOnClickListener(this);

		TextView title = (TextView) findViewById(ViewIds.include_head_nomal_title);
		if (title != null) {
			title.setText("应用管理");
		}

		// No null check: the activity layout must contain the back view, or this line throws.
		findViewById(ViewIds.include_head_nomal_back).setOnClickListener(this);
		viewPager = (ViewPager) findViewById(ViewIds.my_dynamic_viewpager);
		TabPagerAdapter adapter = new TabPagerAdapter(this,
				getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		Log.i("deic", android.os.Build.DEVICE);
		tabRadioGroup = (RadioGroup) findViewById(ViewIds.sys_app_radgroupbtn);

		tabRadioGroup.setOnCheckedChangeListener(new TabCheckListener(this));
	}

	// 切换tab
	void selectTab(int tab) {
		// RadioGroup.check fires the TabCheckListener set in initViews, so selecting a tab here
		// goes through the same path as a user tap. Values outside 0 to 3 are ignored.
		switch (tab) {
		case 0:
			tabRadioGroup.check(ViewIds.sys_app_radbtn_id_application);
			break;
		case 1:
			tabRadioGroup.check(ViewIds.sys_app_radbtn_id_cache);
			break;
		case 2:
			tabRadioGroup.check(ViewIds.sys_app_radbtn_id_system);
			break;
		case 3:
			tabRadioGroup.check(ViewIds.sys_app_radbtn_id_dalvik);
			break;
		}
	}

	/**
	 * The menu-to-tab mapping is fixed here. Any other tab value opens nothing.
	 */
	private void showMenu(int tab, View v) {
		switch (tab) {
		case 0:
			showUninstallMenu(v);
			break;
		case 1:
			showCacheMenu(v);
			break;
		case 2:
			showTrashMenu(v);
			break;
		case 3:
			showAppMenu(v);
			break;
		}
	}

	/**
	 * Builds the app menu once, with refresh, one-key clear, root tutorials and help buttons. All
	 * of them share appMenuClickListener.
	 */
	private void showAppMenu(View anchor) {
		if (appMenu == null) {
			View menuContent = LayoutInflater.from(context).inflate(
					LayoutRes.sys_app_more, null);
			Button btn_one = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_refresh_list);
			Button btn_two = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_onekey_clear);
			btn_two.setVisibility(View.VISIBLE);

			Button btn_root = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_root_tutorials);
			btn_root.setVisibility(View.VISIBLE);
			btn_root.setOnClickListener(appMenuClickListener);

			Button btn_three = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_help_explain);

			btn_one.setOnClickListener(appMenuClickListener);
			btn_two.setOnClickListener(appMenuClickListener);
			btn_three.setOnClickListener(appMenuClickListener);
			appMenu = new PopupWindow(menuContent,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// A background drawable is set together with outside-touchable so that touches outside
			// the popup dismiss it. PopupWindow needs a background for that.
			appMenu.setOutsideTouchable(true);
			appMenu.setBackgroundDrawable(new BitmapDrawable());
			appMenu.setOnDismissListener(menuDismissListener);
		}
		if (appMenu != null) {
			appMenu.showAsDropDown(anchor);
		}
	}

	/**
	 * Needs viewPager, which initViews assigns, so it runs after initViews.
	 */
	private void initPager() {
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * Each menu inflates its own copy of sys_app_more. Relabelling or showing buttons here
	 * therefore never changes the other three menus.
	 */
	private void showCacheMenu(View anchor) {
		if (cacheMenu == null) {
			View menuContent = LayoutInflater.from(context).inflate(
					LayoutRes.sys_app_more, null);
			Button btn_one = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_refresh_list);
			// Only this menu's copy of the refresh button gets the new label.
			btn_one.setText("刷新缓存");
			Button btn_two = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_onekey_clear);
			btn_two.setVisibility(View.VISIBLE);
			Button btn_three = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_help_explain);
			btn_one.setOnClickListener(cacheMenuClickListener);
			btn_two.setOnClickListener(cacheMenuClickListener);
			btn_three.setOnClickListener(cacheMenuClickListener);
			cacheMenu = new PopupWindow(menuContent,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			cacheMenu.setOutsideTouchable(true);
			cacheMenu.setBackgroundDrawable(new BitmapDrawable());
			cacheMenu.setOnDismissListener(menuDismissListener);
		}
		if (cacheMenu != null) {
			cacheMenu.showAsDropDown(anchor);
		}
	}

	/**
	 * type 0 makes HelpAct load the app help layout.
	 */
	final void openHelp() {
		Intent intent = new Intent(context, HelpAct.class);
		intent.putExtra("type", 0);
		context.startActivity(intent);
	}

	/**
	 * The uninstall menu shows refresh, one-key uninstall, APK export, backup box and help. All
	 * five go to uninstallMenuClickListener.
	 */
	private void showUninstallMenu(View anchor) {
		if (uninstallMenu == null) {
			View menuContent = LayoutInflater.from(context).inflate(
					LayoutRes.sys_app_more, null);
			Button btn_one = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_refresh_list);
			Button btn_two = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_onekey_uninstall);
			btn_two.setVisibility(View.VISIBLE);

			Button btn_export = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_export_apk);
			btn_export.setVisibility(View.VISIBLE);

			Button btn_box = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_backup_box);
			btn_box.setOnClickListener(uninstallMenuClickListener);
			btn_box.setVisibility(View.VISIBLE);

			Button btn_three = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_help_explain);
			btn_one.setOnClickListener(uninstallMenuClickListener);
			btn_two.setOnClickListener(uninstallMenuClickListener);
			btn_three.setOnClickListener(uninstallMenuClickListener);
			btn_export.setOnClickListener(uninstallMenuClickListener);
			uninstallMenu = new PopupWindow(menuContent,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			uninstallMenu.setOutsideTouchable(true);
			uninstallMenu.setBackgroundDrawable(new BitmapDrawable());
			uninstallMenu.setOnDismissListener(menuDismissListener);
		}
		if (uninstallMenu != null) {
			uninstallMenu.showAsDropDown(anchor);
		}
	}

	/**
	 * Reads CURRENT_PID from the default shared preferences and passes it on as "pid". It falls
	 * back to 0 when the preference was never stored.
	 */
	final void openArticleList() {
		int lxpid = PreferenceManager.getDefaultSharedPreferences(context)
				.getInt("CURRENT_PID", 0);
		Intent intent = new Intent(context, ArticleListAct.class);
		intent.putExtra("pid", lxpid);
		context.startActivity(intent);
	}

	/**
	 * The trash menu shows refresh, trash, root tutorials and help, all handled by
	 * trashMenuClickListener.
	 */
	private void showTrashMenu(View anchor) {
		if (trashMenu == null) {
			View menuContent = LayoutInflater.from(context).inflate(
					LayoutRes.sys_app_more, null);
			Button btn_one = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_refresh_list);
			Button btn_two = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_trash);
			btn_two.setVisibility(View.VISIBLE);
			btn_two.setOnClickListener(trashMenuClickListener);

			Button btn_root = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_root_tutorials);
			btn_root.setVisibility(View.VISIBLE);
			btn_root.setOnClickListener(trashMenuClickListener);

			Button btn_three = (Button) menuContent
					.findViewById(ViewIds.sys_app_btn_help_explain);
			btn_one.setOnClickListener(trashMenuClickListener);
			btn_three.setOnClickListener(trashMenuClickListener);
			trashMenu = new PopupWindow(menuContent,
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			trashMenu.setOutsideTouchable(true);
			trashMenu.setBackgroundDrawable(new BitmapDrawable());
			trashMenu.setOnDismissListener(menuDismissListener);
		}
		if (trashMenu != null) {
			trashMenu.showAsDropDown(anchor);
		}
	}

	/**
	 * backupType 1 makes RecycleBinActivity list the phone-app backup directory under the
	 * backup-box title.
	 */
	final void openRecycleBin() {
		Intent intent = new Intent(context, RecycleBinActivity.class);
		intent.putExtra("backupType", 1);
		context.startActivity(intent);
	}

	/**
	 * Declared after the methods, but field initialisers run at construction. These listeners
	 * therefore exist before any show*Menu call can read them.
	 */
	private View.OnClickListener appMenuClickListener = new SystemMenuClickListener(
			this);

	private View.OnClickListener cacheMenuClickListener = new UserMenuClickListener(
			this);

	private View.OnClickListener uninstallMenuClickListener = new ExportMenuClickListener(
			this);

	private PopupWindow.OnDismissListener menuDismissListener = new MenuDismissListener(
			this);

	private View.OnClickListener trashMenuClickListener = new TrashMenuClickListener(
			this);

	@Override
	public void onClick(View view) {
		// Only the menu and back ids are handled. Any other view passed in is ignored.
		if (view.getId() == ViewIds.include_head_nomal_right_menu) {
			showMenu(AppManagerActivity.currentTab, view);
			// Once a popup is shown, the menu button stops taking clicks, so repeated taps cannot
			// open it a second time.
			menuButton.setClickable(false);
		} else if (view.getId() == ViewIds.include_head_nomal_back) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android requires window features to be requested before content is added, so this must
		// precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.activity_app_manager);

		initViews();
		initPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
