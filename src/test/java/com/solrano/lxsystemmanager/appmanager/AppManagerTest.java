/*
 * Drives AppManagerActivity under Robolectric against a shadow package manager that phone() fills
 * before every test. It holds the app itself plus Notes, Calculator, Settings and the framework,
 * each with fixed sizes, and the build's resource APK is copied onto the emulated SD card as the
 * Notes and Calculator files. Tests switch tabs by clicking radio buttons and reach each tab's
 * popup through menu(), which picks it by the static AppManagerActivity.currentTab. Background
 * loading is awaited with idleUntil, which polls a condition while running the main looper, and
 * rows are found by label with row().
 */
package com.solrano.lxsystemmanager.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrano.lxsystemmanager.HelpAct;
import com.solrano.lxsystemmanager.util.BackupPaths;
import com.solrano.parts.ViewIds;
import com.solrano.sjgs.StartTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The app manager's four tabs over the packages the test installs: user apps listed, backed up
 * and uninstalled, cache sizes, system apps backed up before a removal that needs
 * root, and the dalvik cache that needs root to be read.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    /**
     * Shadow of the application's package manager, set in phone(). install() uses it, and the
     * cache test uses it to register an activity for an intent.
     */
    private ShadowPackageManager packages;
    /**
     * The Notes APK on the emulated SD card, kept so the backup's length can be compared with it.
     */
    private File notesApk;

    /**
     * Creates the target's parent folders, copies the source in 8 KB chunks until read returns -1,
     * and returns the target so callers can chain getPath().
     */
    static File copy(String from, File to) throws Exception {
        to.getParentFile().mkdirs();
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out = new FileOutputStream(to);
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0;) {
            out.write(b, 0, n);
        }
        in.close();
        out.close();
        return to;
    }

    /**
     * Builds the size record a package is registered with. cacheSize feeds the cache tab, and the
     * three sizes together feed the user-app size text.
     */
    static PackageStats stats(String name, long cache, long code, long data) {
        PackageStats s = new PackageStats(name);
        s.cacheSize = cache;
        s.codeSize = code;
        s.dataSize = data;
        return s;
    }

    /**
     * versionName is derived from the code, so 3 becomes "3.0" as the list shows it. system sets
     * FLAG_SYSTEM, which keeps Calculator, Settings and the framework out of the user list.
     * installPackage makes the package visible to queries, and addPackage attaches its
     * PackageStats.
     */
    void install(String name, String label, int versionCode, String sourceDir, boolean system, PackageStats stats) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.versionName = versionCode + ".0";
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = sourceDir;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        packages.installPackage(info);
        packages.addPackage(info, stats);
    }

    @Before
    public void phone() throws Exception {
        // currentTab is static and outlives an activity, so each test starts from the first tab;
        // menu() indexes its popups with this value.
        AppManagerActivity.currentTab = 0;
        // External storage must read as mounted for the SD paths and backup folders to be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        File sd = Environment.getExternalStorageDirectory();
        // The build's resource package is an APK of this app at version 1.0. Copied as notes.apk,
        // it gives Notes a real file to back up, while Notes itself is registered as version 3.
        notesApk = copy("target/resources.ap_", new File(sd, "data/app/notes.apk"));
        PackageInfo self = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("com.solrano.sjgs", 0);
        // The app itself gets sizes too. With Notes it makes up the two user apps, and its 4096
        // cache bytes count in the cache tab's total.
        packages.addPackage(self, stats("com.solrano.sjgs", 4096, 1 << 20, 8192));
        install("com.demo.notes", "Notes", 3, notesApk.getPath(), false, stats("com.demo.notes", 2048, 3 << 20, 1 << 20));
        // Calculator gets a real file on the SD card so its backup can be made; Settings and the
        // framework point at paths that are never created.
        install("com.android.calculator", "Calculator", 1,
                copy("target/resources.ap_", new File(sd, "system/app/Calculator.apk")).getPath(), true, stats("com.android.calculator", 0, 1 << 20, 0));
        install("com.android.settings", "Settings", 1, "/system/app/Settings.apk", true, stats("com.android.settings", 0, 1 << 20, 0));
        install("android", "Framework", 1, "/system/framework/framework-res.apk", true, stats("android", 0, 1 << 20, 0));
    }

    /**
     * Polls done for up to 10 s of wall time, running the main looper and sleeping 20 ms between
     * polls so background threads can post their results. A last idle runs what was posted at the
     * end, and a timeout returns quietly, leaving the failure to the caller's assertions.
     */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        long until = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asks the adapter for a fresh view of each row and returns the first whose name text equals
     * label. The view isn't attached to the list, but its click listeners still run, and no match
     * fails the test.
     */
    static View row(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(ViewIds.name)).getText().toString().equals(label)) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * The header's right button shows the current tab's popup. The array order must follow tab
     * indexes 0 to 3.
     */
    static PopupWindow menu(AppManagerActivity screen) {
        screen.findViewById(ViewIds.include_head_nomal_right_menu).performClick();
        PopupWindow[] all = { screen.uninstallMenu, screen.cacheMenu, screen.trashMenu, screen.appMenu };
        return all[AppManagerActivity.currentTab];
    }

    AppManagerActivity open() {
        // setup() takes the activity through create, start and resume with the intent
        // StartTest.open gives for that name.
        return Robolectric.buildActivity(AppManagerActivity.class, StartTest.open("App manager")).setup().get();
    }

    @Test
    public void userAppsAreListedBackedUpAndUninstalled() throws Exception {
        final AppManagerActivity screen = open();
        final AppManagerFragment tab = screen.appManagerFragment;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The two user apps are this app and Notes. The second entry's size text arrives
                // after the list, so the wait covers both.
                return tab.apps.size() == 2 && tab.apps.get(1).sizeText != null;
            }
        });
        assertEquals("当前手机应用：共2个", tab.headView.getText().toString());
        ListView list = (ListView) tab.getView().findViewById(ViewIds.app_listview);
        View notes = row(list, "Notes");
        // Notes' sizes add up to 2048 + 3,145,728 + 1,048,576 = 4,196,352 bytes, shown as 4.20 MB
        // in units of 1,000,000 bytes.
        assertEquals("  大小  4.20 MB", ((TextView) notes.findViewById(ViewIds.size)).getText().toString());
        assertEquals("版本 3.0", ((TextView) notes.findViewById(ViewIds.version)).getText().toString());

        // backup mode: check Notes, then the bar copies its APK into the backup folder
        menu(screen).getContentView().findViewById(ViewIds.sys_app_btn_export_apk).performClick();
        // The export item puts the tab in backup mode, which shows the bottom bar labelled as
        // one-key backup.
        View bar = tab.getView().findViewById(ViewIds.sys_app_onekeyuninstall);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("一键备份", ((TextView) bar.findViewById(ViewIds.sys_app_btn_onekey_clear_id)).getText().toString());
        ((CheckBox) row(list, "Notes").findViewById(ViewIds.chb_delete)).setChecked(true);
        bar.performClick();
        // The copy runs in the background, and the wait ends on the completion toast.
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "备份完成".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("备份完成", ShadowToast.getTextOfLatestToast());
        File backup = new File(BackupPaths.getPhoneAppsBackupDir(), "notes.apk");
        // Equal lengths show the whole APK was copied, under its file name, into the phone-apps
        // backup folder.
        assertEquals(notesApk.length(), backup.length());

        // the backup is version 1 and Notes is version 3: opened again, the list shows Notes as
        // newer than its backup (red)
        final AppManagerFragment again = open().appManagerFragment;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The second entry's textColor is polled away from -1, the value treated here as
                // not yet coloured.
                return again.apps.size() == 2 && again.apps.get(1).textColor != -1;
            }
        });
        for (AppEntry e : again.apps) {
            // Only Notes has a backup to compare against; every other entry, this app included,
            // must stay black.
            assertEquals(e.label, e.packageName.equals("com.demo.notes") ? Color.RED : Color.BLACK, e.textColor);
        }

        // uninstalling asks the system, and the removal broadcast takes the row away
        row(list, "Notes").findViewById(ViewIds.img_btn_delete).performClick();
        // The row button only starts ACTION_DELETE with the package URI; the removal itself is
        // left to the system.
        Intent delete = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals(Uri.parse("package:com.demo.notes"), delete.getData());
        // The removal broadcast is sent by hand, and the first screen's list, still held here,
        // must lose the Notes row.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.demo.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void cacheTabShowsSizesAndClears() throws Exception {
        final AppManagerActivity screen = open();
        screen.findViewById(ViewIds.sys_app_radbtn_id_cache).performClick();
        // Idling lets the tab switch settle before the static currentTab is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, AppManagerActivity.currentTab);
        final AppListFragment tab = screen.appListFragment;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The header only starts with this prefix once the cache scan has reported.
                return tab.headerText.getText().toString().startsWith("共扫描到");
            }
        });
        // All five registered packages count, even those with zero cache, and the total is 4096 +
        // 2048 = 6144 bytes, shown as 6.14 kB.
        assertEquals("共扫描到5个应用产生缓存6.14 kB", tab.headerText.getText().toString());

        // a refresh scans again and shows the same total; one-key clear reports it as freed
        final AppEntry first = tab.apps.get(0);
        menu(screen).getContentView().findViewById(ViewIds.sys_app_btn_refresh_list).performClick();
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return tab.apps.get(0) != first;
            }
        });
        assertEquals("共扫描到5个应用产生缓存6.14 kB", tab.headerText.getText().toString());
        // Runs main-looper work posted up to 100 ms ahead before the menu is opened again.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        menu(screen).getContentView().findViewById(ViewIds.sys_app_btn_onekey_clear).performClick();
        // Robolectric never calls back when the storage is freed: send what the callback sends
        new ClearResultHandler(tab).sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The freed amount reported is the scanned total of 6144 bytes.
        assertEquals("共清除6.14 kB", ShadowToast.getTextOfLatestToast());
        ListView list = (ListView) tab.getView().findViewById(ViewIds.app_listview);
        // Notes' row still reads its registered 2048 cache bytes as 2.05 kB.
        assertEquals("  缓存  2.05 kB", ((TextView) row(list, "Notes").findViewById(ViewIds.cache)).getText().toString());

        // the row button opens the system's details page of that app
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.demo.notes"));
        // An activity standing for the Settings app is registered so the details intent resolves
        // in the shadow package manager.
        ResolveInfo settingsApp = new ResolveInfo();
        settingsApp.activityInfo = new ActivityInfo();
        settingsApp.activityInfo.packageName = "com.android.settings";
        settingsApp.activityInfo.name = "InstalledAppDetails";
        packages.addResolveInfoForIntent(details, settingsApp);
        // On the cache tab, the same row button opens the app's system details page instead of
        // uninstalling.
        row(list, "Notes").findViewById(ViewIds.img_btn_delete).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());
        assertEquals(Uri.parse("package:com.demo.notes"), opened.getData());
    }

    @Test
    public void systemAppsAreBackedUpBeforeARemovalThatNeedsRoot() throws Exception {
        final AppManagerActivity screen = open();
        screen.findViewById(ViewIds.sys_app_radbtn_id_system).performClick();
        final RecycleBinFragment tab = screen.recycleBinFragment;
        idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The two system apps expected are Calculator and Settings.
                return tab.apps.size() == 2;
            }
        });
        assertEquals("共有2个系统应用", tab.headView.getText().toString());
        ListView list = (ListView) tab.getView().findViewById(ViewIds.app_listview);
        // the framework is left out; Settings is a core app, Calculator may go
        assertEquals("不可卸载 版本 1.0", ((TextView) row(list, "Settings").findViewById(ViewIds.version)).getText().toString().replace('\u00a0', ' '));
        row(list, "Settings").findViewById(ViewIds.img_btn_delete).performClick();
        // Settings can't be removed; its button only shows a toast.
        assertEquals("不可卸载", ShadowToast.getTextOfLatestToast());

        row(list, "Calculator").findViewById(ViewIds.img_btn_delete).performClick();
        // Confirming backs Calculator up and then tries the removal, which fails without root
        // while the backup file stays.
        tab.popupWindow.getContentView().findViewById(ViewIds.preserve_ring_confirm_text_id).performClick();
        assertEquals("卸载失败,卸载系统应用需要root权限,请检查是否获得root权限", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(BackupPaths.getSystemAppsBackupDir(), "Calculator.apk").exists());

        // the recycle bin lists that backup
        menu(screen).getContentView().findViewById(ViewIds.sys_app_btn_trash).performClick();
        // The trash item starts the recycle bin, and the screen built from that intent lists the
        // single system backup.
        Intent bin = shadowOf(screen).getNextStartedActivity();
        RecycleBinActivity recycle = Robolectric.buildActivity(RecycleBinActivity.class, bin).setup().get();
        assertEquals(1, ((ListView) recycle.findViewById(ViewIds.recycle_list_view)).getAdapter().getCount());
    }

    @Test
    public void dalvikCacheNeedsRootAndTheMenusOpenTheirPages() throws Exception {
        AppManagerActivity screen = open();
        screen.findViewById(ViewIds.sys_app_radbtn_id_dalvik).performClick();
        DalvikFragment tab = screen.dalvikFragment;
        // Without root, the dalvik tab reports this in its header instead of a scan result.
        assertEquals("需要root权限", tab.headerText.getText().toString());
        menu(screen).getContentView().findViewById(ViewIds.sys_app_btn_onekey_clear).performClick();
        // The one-key clear item still brings up the bottom bar.
        assertEquals(View.VISIBLE, tab.getView().findViewById(ViewIds.sys_app_onekeyuninstall).getVisibility());

        // Runs work posted up to 100 ms ahead before the next menu tap, as between every menu tap
        // here.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        menu(screen).getContentView().findViewById(ViewIds.sys_app_btn_help_explain).performClick();
        Intent help = shadowOf(screen).getNextStartedActivity();
        assertEquals(HelpAct.class.getName(), help.getComponent().getClassName());
        // Help type 0 belongs to the app manager; the font screen asks for type 1.
        assertEquals(0, help.getIntExtra("type", -1));

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        menu(screen).getContentView().findViewById(ViewIds.sys_app_btn_root_tutorials).performClick();
        assertEquals("com.solrano.romload.information.lxtc.view.ArticleListAct",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Back on the first tab, whose menu holds the backup-box item.
        screen.findViewById(ViewIds.sys_app_radbtn_id_application).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        menu(screen).getContentView().findViewById(ViewIds.sys_app_btn_backup_box).performClick();
        Intent box = shadowOf(screen).getNextStartedActivity();
        // backupType 1 opens the recycle bin as the backup box of user apps, the mode
        // RecycleBinTest checks.
        assertEquals(1, box.getIntExtra("backupType", 0));
    }
}
