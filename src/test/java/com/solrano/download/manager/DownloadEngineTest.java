/*
 * Calls DownloadManager.init and addTask directly, with a DloadMainAct as host, and checks the
 * resulting files, the Range requests and the DAO records. Each test starts from Downloads.reset
 * and points the engine at a "roms" folder under the app's files folder. The requests logged by
 * DownloadStub show the flow: first a HEAD, then one GET per part, and a GET for any part that
 * broke off. The first test also runs the NotificationService intents the engine started, and
 * checks the notification they post and cancel.
 */
package com.solrano.download.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.solrano.download.manager.dao.DownloadDao;
import com.solrano.download.manager.service.NotificationService;
import com.solrano.download.manager.util.AppConfig;
import com.solrano.sjgs.StartTest;
import com.solrano.stubs.DownloadStub;
import com.solrano.stubs.Stubs;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/** The engine other parts call: DownloadManager.init and addTask, parts over Range requests, the database and the notification. */
@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    private Application app;
    private DloadMainAct host;
    private File dir;
    private final DownloadDao dao = new DownloadDao();

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    @Before
    public void fresh() throws Exception {
        Downloads.reset();
        app = RuntimeEnvironment.getApplication();
        // addTask takes this activity as its host. The toast and the repeat dialog in the tests
        // below depend on it.
        host = Robolectric.buildActivity(DloadMainAct.class, StartTest.open("Downloads")).setup().get();
        dir = new File(app.getFilesDir(), "roms");
        // The folder path is passed with a trailing "/".
        DownloadManager.init(app, null, dir.getPath() + "/");
    }

    private void awaitState(final String url, final int state) throws Exception {
        Downloads.await("state " + state, new Callable<Boolean>() {
            public Boolean call() {
                return dao.getFileByUrl(app, url).state == state;
            }
        });
    }

    /**
     * Returns only the range token of each GET for path. For example, "GET /rom/full.zip
     * bytes=0-199999" gives "bytes=0-199999". The loop runs over a copy, so appends by the server
     * during the loop do not touch it.
     */
    private static List<String> gets(String path) {
        List<String> gets = new ArrayList<String>();
        for (String request : new ArrayList<String>(DownloadStub.requests)) {
            if (request.startsWith("GET " + path + " ")) {
                gets.add(request.substring(request.lastIndexOf(' ') + 1));
            }
        }
        return gets;
    }

    @Test
    public void fiveEvenPartsLandWholeAndTheNotificationFollows() throws Exception {
        // With 1000003 bytes, each of the five parts is 200000 bytes and the last one also takes
        // the 3 left over.
        byte[] data = Downloads.serve("/rom/full.zip", 1000003);
        String url = Downloads.url("/rom/full.zip");
        // A new url is accepted: addTask returns true and shows a toast.
        assertTrue(DownloadManager.addTask(app, host, url));
        assertEquals("已加入下载列表", ShadowToast.getTextOfLatestToast());
        awaitState(url, 4);
        // the last notification follows on the main looper, when the finished row leaves the list
        Downloads.await("the finished row handled", new Callable<Boolean>() {
            public Boolean call() {
                return AppConfig.downloadEngine.getCount() == 0;
            }
        });

        assertArrayEquals(data, Downloads.read(new File(dir, "full.zip")));
        // The first request is a HEAD with an open range, sent before any GET.
        assertEquals("HEAD /rom/full.zip bytes=0-", DownloadStub.requests.get(0));
        Set<String> expected = new HashSet<String>();
        for (int i = 0; i < 5; i++) {
            // Builds the ranges 0-199999, 200000-399999 and so on. The last is 800000-1000002 and
            // ends on the final byte.
            expected.add("bytes=" + i * 200000 + "-" + (i == 4 ? 1000002 : (i + 1) * 200000 - 1));
        }
        assertEquals(expected, new HashSet<String>(gets("/rom/full.zip")));

        Intent last = null;
        // Drains every service start, each of which must be NotificationService, and keeps the
        // last one.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            assertEquals(NotificationService.class.getName(), i.getComponent().getClassName());
            last = i;
        }
        assertEquals(url, last.getStringExtra("fileUrl"));
        // upsize in the last intent equals the whole file size.
        assertEquals(1000003L, last.getLongExtra("upsize", 0));
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, last).create();
        service.startCommand(0, 1);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        // The notification for the finished download is not ongoing, so it can be dismissed.
        assertEquals(0, shown.get(0).flags & Notification.FLAG_ONGOING_EVENT);
        // A start with isDelete true for the same url cancels the notification.
        service.get().onStartCommand(new Intent().putExtra("fileUrl", url).putExtra("isDelete", true), 0, 2);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    @Test
    public void addingAFinishedUrlAgainAsksThenDownloadsItAfresh() throws Exception {
        byte[] data = Downloads.serve("/rom/small.zip", 20000);
        String url = Downloads.url("/rom/small.zip");
        DownloadManager.addTask(app, host, url);
        awaitState(url, 4);
        DownloadStub.requests.clear();

        // A url that has already finished is refused at first: addTask returns false and shows a
        // dialog.
        assertFalse(DownloadManager.addTask(app, host, url));
        Dialog ask = ShadowDialog.getLatestDialog();
        Button again = (Button) ask.findViewById(IdRes.ace_white_dialog_positive_btn);
        assertEquals("重新下载", again.getText().toString());
        again.performClick();
        // Five new GETs after the cleared log show that every part was fetched again, not just
        // marked as done.
        Downloads.await("a fresh download", new Callable<Boolean>() {
            public Boolean call() {
                return gets("/rom/small.zip").size() == 5;
            }
        });
        awaitState(url, 4);
        assertArrayEquals(data, Downloads.read(new File(dir, "small.zip")));
    }

    @Test
    public void aFileWithAPlusInItsNameIsFetched() throws Exception {
        byte[] data = Downloads.serve("/rom/a+b.zip", 20000);
        String url = Downloads.url("/rom/a+b.zip");
        // The task is added with "+" encoded as %2B. The record is then looked up by the url with
        // a plain "+", so that is the url the engine keeps.
        DownloadManager.addTask(app, host, Downloads.url("/rom/a%2Bb.zip"));
        awaitState(url, 4);
        // The saved name comes from the DAO record, so the test does not assume how the "+"
        // appears in the file name.
        assertArrayEquals(data, Downloads.read(new File(dir, dao.getFileByUrl(app, url).fileName)));
    }

    @Test
    public void aBrokenPartIsFetchedAgainFromWhereItStopped() throws Exception {
        byte[] data = Downloads.serve("/rom/broken.zip", 500000);
        // breakAfter makes the server break off this path after 30000 bytes.
        DownloadStub.breakAfter.put("/rom/broken.zip", 30000);
        String url = Downloads.url("/rom/broken.zip");
        DownloadManager.addTask(app, host, url);
        awaitState(url, 4);

        assertArrayEquals(data, Downloads.read(new File(dir, "broken.zip")));
        List<String> gets = gets("/rom/broken.zip");
        // Five part GETs and one repeat make 6.
        assertEquals(6, gets.size());
        Set<String> resumed = new HashSet<String>();
        // Each candidate resumes a 100000-byte part 30000 bytes in. For example, part 2 gives
        // "bytes=230000-299999". Exactly one of them must have been requested.
        for (int i = 0; i < 5; i++) {
            resumed.add("bytes=" + (i * 100000 + 30000) + "-" + ((i + 1) * 100000 - 1));
        }
        resumed.retainAll(gets);
        assertEquals(1, resumed.size());
    }

    @Test
    public void aFileTheHostLacksFailsWithoutFetching() throws Exception {
        String url = Downloads.url("/rom/missing.zip");
        DownloadManager.addTask(app, host, url);
        // State 5 is reached after the HEAD alone. No GET is sent and no file is created.
        awaitState(url, 5);

        assertEquals(1, DownloadStub.requests.size());
        assertTrue(DownloadStub.requests.get(0).startsWith("HEAD "));
        assertFalse(new File(dir, "missing.zip").exists());
    }
}
