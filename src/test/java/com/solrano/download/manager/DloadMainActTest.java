/*
 * Drives the Downloads screen, DloadMainAct, with a url extra and watches its effects through
 * three channels: the DownloadDao records, the requests the local DownloadStub logs, and the
 * intents and dialogs the activity produces. Each test first clears the static engine state with
 * Downloads.reset, then opens the screen and waits until the DAO shows the expected state. The
 * tests then act on list rows: they pause and resume, delete a running download, and open, rename
 * and delete a finished file. State 4 is awaited as the finished state throughout.
 */
package com.solrano.download.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrano.download.manager.dao.DownloadDao;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.model.PartInfo;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The Downloads screen: a url handed to it downloads, pauses and resumes; finished files are opened, renamed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DloadMainActTest {
    private Application app;
    /**
     * The DAO object holds no per-test data here. Every lookup passes the current Application.
     */
    private final DownloadDao dao = new DownloadDao();

    @BeforeClass
    public static void servers() throws Exception {
        Stubs.start();
    }

    /**
     * Runs before each test so that no worker pool, adapter or database connection is left over
     * from the test before.
     */
    @Before
    public void fresh() throws Exception {
        Downloads.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Each call builds a new activity. Opening the same url again gives the screen a second chance
     * to react to an earlier download of it.
     */
    private DloadMainAct openWith(String url) {
        Intent intent = StartTest.open("Downloads").putExtra("url", url);
        return Robolectric.buildActivity(DloadMainAct.class, intent).setup().get();
    }

    /**
     * Reads the record for url from the DAO on every poll, so it sees progress written by the
     * worker threads.
     */
    private Callable<Boolean> stateIs(final String url, final int state) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return dao.getFileByUrl(app, url).state == state;
            }
        };
    }

    /**
     * populateItems makes the shadow lay out the adapter rows. Without it, getChildAt returns
     * nothing for rows that were never drawn.
     */
    private static android.view.View row(ListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    @Test
    public void urlDownloadsWholeInFivePartsAndTheApkGoesToTheInstaller() throws Exception {
        // 300001 bytes, one over an even split, so the parts cannot all be the same size.
        byte[] data = Downloads.serve("/soft/game.apk", 300001);
        String url = Downloads.url("/soft/game.apk");
        DloadMainAct act = openWith(url);
        Downloads.await("the download to finish", stateIs(url, 4));
        // The engine's downloading adapter drops to 0 once the finished row has been handled. Only
        // then do the title counters below settle.
        Downloads.await("the finished list", new Callable<Boolean>() {
            public Boolean call() {
                return AppConfig.downloadEngine.getCount() == 0;
            }
        });

        File file = new File(AppConfig.prefix, "game.apk");
        assertArrayEquals(data, Downloads.read(file));
        // The titles show counts in brackets: one finished download and none running.
        assertEquals("(1)", act.titile_loaded.getText().toString());
        assertEquals("(0)", act.titile_downloading.getText().toString());
        // Counts only ranged GETs for this path. Five of them means the file was fetched in five
        // parts.
        int gets = 0;
        for (String request : DownloadStub.requests) {
            gets += request.startsWith("GET /soft/game.apk bytes=") ? 1 : 0;
        }
        assertEquals(5, gets);
        // A finished .apk starts an ACTION_VIEW intent with the package-archive MIME type on the
        // saved file's path.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(file.getPath(), install.getData().getPath());
    }

    @Test
    public void aUrlDownloadedBeforeIsFetchedAgainAfterAsking() throws Exception {
        Downloads.serve("/soft/tool.zip", 30000);
        String url = Downloads.url("/soft/tool.zip");
        openWith(url);
        Downloads.await("the first download", stateIs(url, 4));
        // The same path now serves 40000 different bytes. The request log is cleared so that only
        // the second fetch is seen.
        byte[] newer = Downloads.serve("/soft/tool.zip", 40000);
        DownloadStub.requests.clear();

        openWith(url);
        // Opening an already finished url shows a dialog instead of starting at once. point_03
        // holds the question text.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("此文件已经下载过，是否要重新下载？", ((TextView) ask.findViewById(IdRes.point_03)).getText().toString());
        // The clean button confirms the new download.
        ask.findViewById(IdRes.clean).performClick();
        Downloads.await("the second download", stateIs(url, 4));
        // The file on disk must now hold the newer bytes, not the first 30000.
        assertArrayEquals(newer, Downloads.read(new File(AppConfig.prefix, "tool.zip")));
        assertEquals(1, dao.listFiles(app, 8).size());
    }

    @Test
    public void pauseStopsTheDownloadAndResumeGoesOnFromTheRecordedParts() throws Exception {
        final byte[] data = Downloads.serve("/soft/movie.mp4", 200000);
        // DownloadStub.slow throttles this path, so the download is still running when the test
        // pauses it.
        DownloadStub.slow.put("/soft/movie.mp4", 40);
        final String url = Downloads.url("/soft/movie.mp4");
        DloadMainAct act = openWith(url);
        Downloads.await("some bytes", new Callable<Boolean>() {
            public Boolean call() {
                return dao.getFileByUrl(app, url).downSize > 20000;
            }
        });

        // The jixu button on the running row pauses. The DAO must show state 2 straight after the
        // click.
        row(act.downloading_list, 0).findViewById(IdRes.jixu).performClick();
        assertEquals(2, dao.getFileByUrl(app, url).state);
        // Takes a snapshot after a second, then checks that no byte is added in the next half
        // second. This shows the workers have stopped, not just been marked as stopped.
        Thread.sleep(1000);
        FileInfo paused = dao.getFileByUrl(app, url);
        Thread.sleep(500);
        assertEquals(paused.downSize, dao.getFileByUrl(app, url).downSize);
        assertTrue(paused.downSize < data.length);
        // For each part that is not complete, the expected resume request starts at startPosition
        // + downSize and ends at endPosition. For example, start 40000, 12000 bytes done and end
        // 79999 give "bytes=52000-79999".
        List<String> expected = new ArrayList<String>();
        for (PartInfo part : dao.listParts(app, paused.fileId)) {
            if (part.downSize < part.partTotal) {
                expected.add("GET /soft/movie.mp4 bytes=" + (part.startPosition + part.downSize) + "-" + part.endPosition);
            }
        }
        assertFalse(expected.isEmpty());
        // Throttling is lifted so the resume ends quickly. The log is cleared so that it holds
        // only the resume requests.
        DownloadStub.slow.remove("/soft/movie.mp4");
        DownloadStub.requests.clear();

        TextView button = (TextView) row(act.downloading_list, 0).findViewById(IdRes.jixu);
        // After pausing, the same button shows the resume label.
        assertEquals("继续", button.getText().toString());
        button.performClick();
        Downloads.await("the download to finish", stateIs(url, 4));
        // Exactly one request per unfinished part, each matching its range. No part is fetched
        // from its start again.
        assertEquals(expected.size(), DownloadStub.requests.size());
        assertTrue(DownloadStub.requests.containsAll(expected));
        assertArrayEquals(data, Downloads.read(new File(AppConfig.prefix, "movie.mp4")));
    }

    @Test
    public void deletingARunningDownloadStopsItAndDropsItsRecords() throws Exception {
        Downloads.serve("/soft/big.iso", 400000);
        DownloadStub.slow.put("/soft/big.iso", 40);
        final String url = Downloads.url("/soft/big.iso");
        DloadMainAct act = openWith(url);
        Downloads.await("some bytes", new Callable<Boolean>() {
            public Boolean call() {
                return dao.getFileByUrl(app, url).downSize > 0;
            }
        });

        // The row is clicked first, then its delete_text, and then the dialog's positive button
        // confirms.
        row(act.downloading_list, 0).findViewById(IdRes.downloadingone).performClick();
        row(act.downloading_list, 0).findViewById(IdRes.delete_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(IdRes.ace_white_dialog_positive_btn).performClick();
        Downloads.await("the row to go", new Callable<Boolean>() {
            public Boolean call() {
                return AppConfig.downloadEngine.getCount() == 0;
            }
        });
        // getFileIdByUrl returns -1 once the file's record is gone.
        assertEquals(-1, dao.getFileIdByUrl(app, url));
        assertEquals("(0)", act.titile_downloading.getText().toString());
        // A request count that does not change over half a second shows that no worker is still
        // fetching.
        Thread.sleep(500);
        int requests = DownloadStub.requests.size();
        Thread.sleep(500);
        assertEquals(requests, DownloadStub.requests.size());
        // listFiles returns null when there is no temp folder, and that counts as empty. Any
        // folder that does exist must be empty.
        File[] temp = new File(AppConfig.prefix, "temp").listFiles();
        for (File dir : temp == null ? new File[0] : temp) {
            assertEquals(0, dir.list().length);
        }
    }

    @Test
    public void aFinishedFileOpensRenamesAndDeletes() throws Exception {
        Downloads.serve("/docs/notes.txt", 5000);
        String url = Downloads.url("/docs/notes.txt");
        DloadMainAct act = openWith(url);
        Downloads.await("the download to finish", stateIs(url, 4));
        // Waits until the finished adapter holds the row, so the row lookups below find it.
        Downloads.await("the finished list", new Callable<Boolean>() {
            public Boolean call() {
                return AppConfig.downloadedAdapter.getCount() == 1;
            }
        });
        ListView list = act.downloaded_list;
        File file = new File(AppConfig.prefix, "notes.txt");

        // openfile starts ACTION_VIEW on the downloaded file's path.
        row(list, 0).findViewById(IdRes.openfile).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file.getPath(), open.getData().getPath());

        // The row is clicked before rename_text_id, the same order the delete test uses.
        row(list, 0).findViewById(IdRes.LinearLayout_downed_one).performClick();
        row(list, 0).findViewById(IdRes.rename_text_id).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(IdRes.edit_title)).setText("kept.txt");
        // Confirming must move the file on disk, keep its 5000 bytes and update fileName in the
        // DAO.
        rename.findViewById(IdRes.btn_renameok).performClick();
        assertFalse(file.exists());
        File renamed = new File(AppConfig.prefix, "kept.txt");
        assertEquals(5000, renamed.length());
        assertEquals("kept.txt", dao.getFileByUrl(app, url).fileName);

        // Deletion finishes in work posted to the main looper, so the looper is idled before the
        // file and the record are checked.
        row(list, 0).findViewById(IdRes.delete_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(IdRes.ace_white_dialog_positive_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(renamed.exists());
        assertEquals(-1, dao.getFileIdByUrl(app, url));
        assertEquals("(0)", act.titile_loaded.getText().toString());
    }

    @Test
    public void renamingToAnotherFilesNameAndDeletingLeavesThatFile() throws Exception {
        Downloads.serve("/docs/a.txt", 3000);
        Downloads.serve("/docs/b.txt", 4000);
        String a = Downloads.url("/docs/a.txt");
        String b = Downloads.url("/docs/b.txt");
        openWith(a);
        Downloads.await("the first download", stateIs(a, 4));
        DloadMainAct act = openWith(b);
        Downloads.await("the second download", stateIs(b, 4));
        Downloads.await("the finished list", new Callable<Boolean>() {
            public Boolean call() {
                return AppConfig.downloadedAdapter.getCount() == 2;
            }
        });
        ListView list = act.downloaded_list;
        // The order of the finished list is not fixed, so the row showing "b.txt" is found by its
        // text.
        int pos = "b.txt".equals(((TextView) row(list, 0).findViewById(IdRes.afilename)).getText().toString()) ? 0 : 1;

        // b.txt is renamed to "a.txt", a name the other download already uses on disk.
        row(list, pos).findViewById(IdRes.LinearLayout_downed_one).performClick();
        row(list, pos).findViewById(IdRes.rename_text_id).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(IdRes.edit_title)).setText("a.txt");
        rename.findViewById(IdRes.btn_renameok).performClick();
        row(list, pos).findViewById(IdRes.delete_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(IdRes.ace_white_dialog_positive_btn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // a.txt must still hold the first file's 3000 bytes, not b's 4000. Neither the rename nor
        // the delete of b's row may overwrite or remove it.
        assertEquals(3000, new File(AppConfig.prefix, "a.txt").length());
    }
}
