/*
 * Tests RecycleBinActivity in the two modes chosen by the backupType extra. Mode 1 lists user-app
 * backups and passes the chosen APK to the installer. Mode 0 lists system-app backups and tries a
 * restore that fails without root. Each test places the build's APK in the matching backup folder,
 * opens the screen, then restores the first row through its confirm popup.
 */
package com.solrano.lxsystemmanager.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.lxsystemmanager.util.BackupPaths;
import com.solrano.parts.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * The backup box lists the backed-up APKs and hands one to the installer; the system-app recycle
 * bin puts one back into /system, which needs root.
 */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    /** The build's resource package is an APK of this app: package com.solrano.sjgs, version 1.0. */
    static File copyApk(String dir) throws Exception {
        // The folder must already exist, as nothing here creates it. The file is copied in 8 KB
        // chunks until read returns -1.
        File apk = new File(dir, "sjgs.apk");
        FileInputStream in = new FileInputStream("target/resources.ap_");
        FileOutputStream out = new FileOutputStream(apk);
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0;) {
            out.write(b, 0, n);
        }
        in.close();
        out.close();
        return apk;
    }

    @Before
    public void mounted() {
        // The backup folders sit on external storage, which must read as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * backupType 1 opens the backup box, and 0 opens the system-app recycle bin.
     */
    static RecycleBinActivity open(int backupType) {
        return Robolectric.buildActivity(RecycleBinActivity.class,
                new Intent().putExtra("backupType", backupType)).setup().get();
    }

    /**
     * A fresh view of row 0 supplies the restore button, and the restore only runs once the
     * confirm popup's button is pressed.
     */
    static void restoreFirstRow(RecycleBinActivity screen) {
        ListView list = (ListView) screen.findViewById(ViewIds.recycle_list_view);
        list.getAdapter().getView(0, null, list).findViewById(ViewIds.img_btn_restore).performClick();
        screen.confirmPopup.getContentView().findViewById(ViewIds.preserve_ring_confirm_text_id).performClick();
    }

    @Test
    public void backupBoxHandsTheApkToTheInstaller() throws Exception {
        File apk = copyApk(BackupPaths.getPhoneAppsBackupDir());
        RecycleBinActivity screen = open(1);
        assertEquals("备份箱", ((TextView) screen.findViewById(ViewIds.include_head_nomal_title)).getText().toString());
        ListView list = (ListView) screen.findViewById(ViewIds.recycle_list_view);
        assertEquals(1, list.getAdapter().getCount());
        AppEntry entry = (AppEntry) list.getAdapter().getItem(0);
        // The entry's package and version are read from the APK file itself.
        assertEquals("com.solrano.sjgs", entry.packageName);
        assertEquals("1.0", entry.version);

        restoreFirstRow(screen);
        Intent install = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent carries a file URI of the backup and the APK MIME type, and the
        // confirm popup is closed afterwards.
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(screen.confirmPopup.isShowing());
    }

    @Test
    public void systemAppRestoreNeedsRoot() throws Exception {
        copyApk(BackupPaths.getSystemAppsBackupDir());
        RecycleBinActivity screen = open(0);
        restoreFirstRow(screen);
        // Without root, the system restore ends with a failure toast.
        assertEquals("还原失败", ShadowToast.getTextOfLatestToast());
    }
}
