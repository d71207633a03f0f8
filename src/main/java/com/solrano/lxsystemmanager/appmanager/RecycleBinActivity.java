/*
 * Lists the package archives found in a backup directory and asks for confirmation before
 * restoring one. The intent's backupType picks the directory: 0 for system apps, 1 for phone apps
 * under the backup-box title. scanBackups turns each readable archive into an AppEntry. Tapping an
 * item leads to showRestoreConfirm, whose confirm button carries that entry to
 * RestoreClickListener through its tag.
 */
package com.solrano.lxsystemmanager.appmanager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.lxsystemmanager.BaseAct;
import com.solrano.lxsystemmanager.util.BackupPaths;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecycleBinActivity extends BaseAct {

	private RestoreAppListAdapter recycleAdapter;
	private ListView listView;
	Context context;
	/**
	 * At most one confirmation popup is open at a time. It is tracked here so it can be dismissed
	 * before a new one replaces it.
	 */
	PopupWindow confirmPopup = null;

	/**
	 * 0 if the intent has no extra. Any value other than 0 or 1 gives no directory and no list.
	 */
	int backupType = 0;

	/**
	 * Dismisses any open popup before building a new one, so repeated taps never stack dialogs.
	 * The popup is full-screen and focusable.
	 */
	void showRestoreConfirm(AppEntry e) {

		if (confirmPopup != null) {
			confirmPopup.dismiss();
			confirmPopup = null;
		}

		View contentView = LayoutInflater.from(context).inflate(
				LayoutRes.ring_hint_page, null);
		TextView content1 = (TextView) contentView
				.findViewById(ViewIds.sys_app_dialog_content_1_id);
		TextView content2 = (TextView) contentView
				.findViewById(ViewIds.sys_app_dialog_content_2_id);
		content2.setVisibility(View.GONE);

		content1.setText("确定还原" + e.label + "?");

		Button button_confirm = (Button) contentView
				.findViewById(ViewIds.preserve_ring_confirm_text_id);
		// The tag is how the confirm listener learns which entry to restore.
		button_confirm.setTag(e);

		Button button_cancel = (Button) contentView
				.findViewById(ViewIds.preserve_ring_cancel_text_id);
		button_confirm.setOnClickListener(new RestoreClickListener(this));
		button_cancel.setOnClickListener(new DismissClickListener(this));

		confirmPopup = new PopupWindow(contentView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

		// Anchored on the list; showAtLocation needs a view attached to a window, and in touch
		// mode nothing has focus.
		confirmPopup.showAtLocation(listView, Gravity.CENTER, 0, 0);

	}

	final void showToast(String msg) {
		Toast.makeText(getBaseContext(), msg, Toast.LENGTH_SHORT).show();
	}

	private void initViews() {
		// The window feature has to be requested before setContentView. listView must be found
		// before loadBackups attaches the adapter.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutRes.activity_recycle_bin_list);
		listView = (ListView) findViewById(ViewIds.recycle_list_view);
		context = this;
		super.initBackButton();

		loadBackups();
	}

	/**
	 * backupType is read here, before scanBackups uses it to choose the directory.
	 */
	private void loadBackups() {
		Intent intent = getIntent();
		backupType = intent.getIntExtra("backupType", 0);
		if (backupType == 1) {
			super.setHeaderTitle("备份箱");
		}

		List<AppEntry> data = scanBackups();
		// A null result, from no directory or an empty or unreadable one, leaves the list with no
		// adapter at all. A directory whose files all fail to parse still gets an adapter over an
		// empty list.
		if (data != null) {
			recycleAdapter = new RestoreAppListAdapter(this, data);
			recycleAdapter
					.setClickListener(new ActivityItemClickListener(this));
			listView.setAdapter(recycleAdapter);
		}
	}

	/**
	 * Example: a directory with three files, one of which is not a valid package archive, gives a
	 * list of two entries.
	 */
	private List<AppEntry> scanBackups() {
		List<AppEntry> data = null;
		String root = null;
		if (backupType == 0) {
			root = BackupPaths.getSystemAppsBackupDir();
		} else if (backupType == 1) {
			// 备份箱
			root = BackupPaths.getPhoneAppsBackupDir();
		}
		if (root != null) {
			File path = new File(root);
			// listFiles returns null when the path is not a directory or cannot be read, and that
			// case falls through to return null.
			File[] files = path.listFiles();
			if (files != null && files.length > 0) {
				data = new ArrayList<AppEntry>();
				for (int i = 0; i < files.length; i++) {
					File f = files[i];

					PackageInfo pkg = BackupPaths.getArchivePackageInfo(getPackageManager(),
							f.getAbsolutePath());
					// Files that BackupPaths cannot read as a package are skipped.
					if (pkg != null) {
						AppEntry entry = new AppEntry();
						entry.packageName = pkg.packageName;
						entry.sourceDir = f.getAbsolutePath();
						entry.label = getPackageManager().getApplicationLabel(
								pkg.applicationInfo).toString();
						entry.size = f.length();
						entry.sizeText = Formatter.formatFileSize(this, f.length());
						entry.totalSize = f.length();
						// If loading the icon throws, the entry falls back to the bundled launcher
						// icon, so every entry still has an icon.
						try {
							entry.icon = pkg.applicationInfo
									.loadIcon(getPackageManager());
						} catch (Exception e) {
							entry.icon = getResources().getDrawable(
									DrawableResources.gs_ic_launcher);
							e.printStackTrace();
						}

						entry.version = pkg.versionName;
						data.add(entry);
					}
				}
			}
		}
		return data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initViews();
	}
}
