package com.solrano.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.solrano.download.manager.DloadMainAct;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.DownloadStub;
import com.solrano.stubs.Stubs;
import com.solrano.update.bean.SoftUpdateJsonBean;
import com.solrano.update.check.DownloadManager;
import com.solrano.update.download.UpdateCallback;
import com.solrano.update.download.UpdateCheckTask;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The update check's request to update.aspx and its download of the new APK. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    private static void await(String what, boolean[] done) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (!done[0]) {
            fail("timed out waiting for " + what);
        }
    }

    private Activity host() {
        return Robolectric.buildActivity(DloadMainAct.class, StartTest.open("Downloads")).setup().get();
    }

    @Test
    public void theCheckHandsOnTheNewestRelease() throws Exception {
        DownloadStub.releases.put("856", new DownloadStub.Release(9, 3, "新版本", "http://files.example/apk/sjgs.apk"));
        final SoftUpdateJsonBean[] result = new SoftUpdateJsonBean[1];
        final boolean[] done = {false};
        new UpdateCheckTask(host()).setParams(856, 1, "", 1, "").setListener(new UpdateCallback() {
            public void onUpdateChecked(SoftUpdateJsonBean bean) {
                result[0] = bean;
                done[0] = true;
            }
        }).startOnce();
        await("the check", done);
        assertEquals(9, result[0].newversion);
        assertEquals(3, result[0].force);
        assertEquals("新版本", result[0].msg);
        assertEquals("http://files.example/apk/sjgs.apk", result[0].downurl);
    }

    @Test
    public void theApkDownloadsWithProgressAndLandsUnderItsName() throws Exception {
        byte[] apk = new byte[150000];
        new Random(7).nextBytes(apk);
        DownloadStub.files.put("/apk/new.apk", apk);
        final List<Integer> progress = new ArrayList<Integer>();
        final String[] path = new String[1];
        final boolean[] done = {false};
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    progress.add(msg.getData().getInt("fileLen"));
                } else if (msg.what == 1) {
                    progress.add(msg.getData().getInt("done"));
                } else {
                    path[0] = msg.what == 2 ? msg.getData().getString("filepath") : "failed " + msg.what;
                    done[0] = true;
                }
            }
        };
        DownloadManager.getInstance(host(), handler).startDownload("http://files.example/apk/new.apk", 1);
        await("the apk", done);

        assertEquals(Integer.valueOf(150000), progress.get(0));
        assertEquals(Integer.valueOf(150000), progress.get(progress.size() - 1));
        File file = new File(path[0]);
        assertEquals("new.apk", file.getName());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertFalse(new File(file.getParent(), "loadernew.apk").exists());
        assertTrue(DownloadStub.requests.contains("GET /apk/new.apk bytes=0-149999"));
    }
}
