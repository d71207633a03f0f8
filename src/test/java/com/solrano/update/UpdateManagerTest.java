/*
 * Runs UpdateManager.checkUpdate against DownloadStub, whose releases map holds a release per soft
 * id and whose files map serves the apk bytes. Before each test, reflection clears the
 * DownloadManager singleton and BaseTask's running-task keys, a downloads screen is opened, and
 * the test waits until that screen's own update check has finished, so that check cannot answer
 * for the test's check. check() starts a check for one soft id and waits for either a new dialog
 * or a toast, then returns the dialog or null. The tests cover an offered and installed update,
 * the home screen's check at start, an unchanged version and a forced update.
 */
package com.solrano.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.Button;
import android.widget.TextView;

import com.solrano.download.manager.DloadMainAct;
import com.solrano.parts.ViewIds;
import com.solrano.common.soft.SoftInfo;
import com.solrano.common.task.BaseTask;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.DownloadStub;
import com.solrano.stubs.Stubs;
import com.solrano.update.check.DownloadManager;
import com.solrano.update.check.UpdateManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;
import java.util.Map;
import java.util.concurrent.Callable;

/** UpdateManager.checkUpdate: asks update.aspx, offers a newer version, downloads it and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private Activity act;

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void open() throws Exception {
        // Nulls DownloadManager's static instance so this test builds a fresh one rather than
        // reusing one left by an earlier test.
        Field instance = DownloadManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // a check started by an earlier test's home screen may still hold UpdateCheckTask's startOnce key
        Field running = BaseTask.class.getDeclaredField("runningTasks");
        running.setAccessible(true);
        final Map<?, ?> keys = (Map<?, ?>) running.get(null);
        // The map is emptied in place, and the same object stays in keys, so the wait below can
        // watch the screen's check register and then drop its key.
        keys.clear();
        act = Robolectric.buildActivity(DloadMainAct.class, StartTest.open("Downloads")).setup().get();
        // The activity's setup starts its own check. Waiting until UpdateCheckTask-1 is no longer
        // in the map means that check has ended before the test starts another.
        await("the home screen's own check", new Callable<Boolean>() {
            public Boolean call() {
                return !keys.containsKey("UpdateCheckTask-1");
            }
        });
    }

    private static void await(String what, Callable<Boolean> cond) throws Exception {
        com.solrano.message.message.MessageTests.await(what, cond);
    }

    private Dialog check(int sid) throws Exception {
        // Remembers the latest dialog, so a dialog shown before the check is not mistaken for the
        // check's answer.
        final Dialog before = ShadowDialog.getLatestDialog();
        // Only sid varies between these tests; it picks which DownloadStub release answers the
        // check.
        new UpdateManager(act, false, sid, 1, "", "", 0).checkUpdate();
        await("the check's answer", new Callable<Boolean>() {
            public Boolean call() {
                // An offer appears as a new dialog and a no-update answer as a toast; either one
                // ends the wait.
                return ShadowDialog.getLatestDialog() != before || ShadowToast.getLatestToast() != null;
            }
        });
        Dialog latest = ShadowDialog.getLatestDialog();
        // Null when no new dialog appeared, which is the toast case.
        return latest == before ? null : latest;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // 120000 random bytes seeded with 3 are served at the apk path; the downloaded file must
        // equal them byte for byte.
        byte[] apk = new byte[120000];
        new Random(3).nextBytes(apk);
        DownloadStub.files.put("/apk/sjgs9.apk", apk);
        DownloadStub.releases.put("901", new DownloadStub.Release(9, 1, "修正了下载", "http://files.example/apk/sjgs9.apk"));
        // Registers an activity that accepts VIEW intents for the apk mime type, so the shadow
        // package manager has a target that resolves the install intent.
        ComponentName installer = new ComponentName("installer", "installer.Install");
        IntentFilter apks = new IntentFilter(Intent.ACTION_VIEW);
        apks.addCategory(Intent.CATEGORY_DEFAULT);
        apks.addDataType("application/vnd.android.package-archive");
        shadowOf(act.getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(act.getPackageManager()).addIntentFilterForActivity(installer, apks);

        Dialog offer = check(901);
        assertEquals("版本更新", text(offer, ViewIds.ace_list_customer_dialog_title));
        assertEquals("修正了下载", text(offer, ViewIds.ace_list_customer_dialog_content));
        Button update = (Button) offer.findViewById(ViewIds.ace_white_dialog_positive_btn);
        assertEquals("立即更新", update.getText().toString());
        update.performClick();
        // Clicking the update button also closes the offer.
        assertFalse(offer.isShowing());

        // The install intent is started only after the download, so the test polls for it rather
        // than reading it at once.
        await("the installer", new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(act).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(act).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data is a file path whose name matches the last segment of the release url.
        File file = new File(install.getData().getPath());
        assertEquals("sjgs9.apk", file.getName());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void theHomeScreenChecksAtStart() throws Exception {
        // The home screen checks with the app's own soft id, so the release is stored under
        // SoftInfo.getSoftId and removed in finally, leaving no offer for other tests' home
        // screens.
        DownloadStub.releases.put(SoftInfo.getSoftId(), new DownloadStub.Release(9, 1, "新的首页", "http://files.example/apk/home.apk"));
        try {
            final Dialog before = ShadowDialog.getLatestDialog();
            StartTest.home();
            await("the offer", new Callable<Boolean>() {
                public Boolean call() {
                    return ShadowDialog.getLatestDialog() != before;
                }
            });
            assertEquals("新的首页", text(ShadowDialog.getLatestDialog(), ViewIds.ace_list_customer_dialog_content));
        } finally {
            DownloadStub.releases.remove(SoftInfo.getSoftId());
        }
    }

    @Test
    public void theSameVersionShowsNoDialog() throws Exception {
        DownloadStub.releases.put("902", new DownloadStub.Release(1, 1, "当前版本", "http://files.example/apk/same.apk"));
        // Null means no new dialog appeared; only the toast answered.
        assertNull(check(902));
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForcedUpdateCannotBeWaivedByBack() throws Exception {
        DownloadStub.releases.put("903", new DownloadStub.Release(9, 3, "必须升级", "http://files.example/apk/forced.apk"));
        Dialog forced = check(903);
        assertEquals("必须更新版本", text(forced, ViewIds.ace_list_customer_dialog_title));
        assertEquals("退出程序", text(forced, ViewIds.ace_white_dialog_negative_btn));
        // Not cancelable, so Back cannot dismiss the forced offer.
        assertFalse(shadowOf(forced).isCancelable());
        assertTrue(forced.isShowing());
    }
}
