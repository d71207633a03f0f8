/*
 * Runs uploads against the stub servers and checks what UploadStub recorded under the file's
 * source id, which is read back through UploadRecordStore. One test clicks through the upload
 * screen and pumps the main looper by hand until the result view shows the completion text.
 * Another checks that getInstance still returns a manager when the phone-state permission is
 * refused. A third cuts an upload off after one part and then resumes it. UploadManager hands out
 * a shared instance, so release runs after every test, and also midway through the resume test
 * before getInstance is called with a new executor.
 */
package com.solrano.socketuploadfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.solrano.sjgs.StartTest;
import com.solrano.socketuploadfile.a.UploadRecordStore;
import com.solrano.socketuploadfile.bean.UploadResult;
import com.solrano.socketuploadfile.test.MainActivity;
import com.solrano.stubs.UploadStub;
import com.solrano.stubs.Stubs;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** A file goes to the upload server over the control and data sockets, part by part. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once for the class; every upload in these tests reaches these stubs, and
        // UploadStub.files keeps their state keyed by source id.
        Stubs.start();
    }

    @After
    public void release() {
        // Without this, the next getInstance could return the manager built with this test's
        // listener and executor.
        UploadManager.release();
    }

    /**
     * Writes size random bytes to file and returns them, so they can be compared with what the
     * stub stored. Seeding Random with size makes the content repeatable: two calls with 300000
     * give the same bytes.
     */
    static byte[] makeFile(File file, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        // Creates the parent directory when the sandbox has not made it yet; FileOutputStream
        // would fail without it.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        return bytes;
    }

    static String sourceId(Context context, File file) {
        // The tests call this only after an upload of the file has begun, and they use the id to
        // find the stub's entry for that upload.
        return new UploadRecordStore(context).getSourceId(file);
    }

    @Test
    public void uploadScreenSendsTheFileWholeAndShowsItsPaths() throws Exception {
        // External storage must report mounted before getExternalStorageDirectory can hold the
        // file that the screen uploads under the name hxy.zip.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), "hxy.zip");
        // 300 * 1000 = 300000 bytes of content.
        byte[] bytes = makeFile(file, 300 * 1000);
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, StartTest.open("Upload")).setup().get();
        screen.findViewById(IdRes.button).performClick();
        String sourceid = sourceId(screen, file);

        TextView result = (TextView) screen.findViewById(IdRes.result);
        String shownPaths = null;
        // A 60-second cap keeps a stalled upload from hanging the run; if the loop ends on the
        // timeout, the assertions below fail.
        long until = System.currentTimeMillis() + 60000;
        while (!result.getText().toString().contains("全部上传完成") && System.currentTimeMillis() < until) {
            // Results are posted to the main looper. When nothing is queued, the test sleeps 50 ms
            // instead of spinning; otherwise it runs exactly one task, so each intermediate text
            // can be seen before the next one replaces it.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(50);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
                // The per-file success text is replaced later by the final text, so it is captured
                // as soon as it appears; the path assertions read this copy.
                if (result.getText().toString().contains("文件上传成功")) {
                    shownPaths = result.getText().toString();
                }
            }
        }
        UploadStub.StoredFile stored = UploadStub.files.get(sourceid);
        // whole confirms the stub got every part, and data then compares the reassembled bytes
        // with the original.
        assertTrue(stored.whole);
        assertArrayEquals(bytes, stored.data);
        assertEquals("hxy.zip", stored.filename);
        assertEquals(33316, stored.userid);
        // The shown text is also the failure message, so a failed assertion prints what the screen
        // displayed.
        assertTrue(shownPaths, shownPaths.contains("actpath:" + stored.actpath));
        assertTrue(shownPaths, shownPaths.contains("prevpath:" + stored.prevpath));
    }

    @Test
    public void aRefusedImeiDoesNotStopTheManager() {
        Context context = RuntimeEnvironment.getApplication();
        // Denies phone-state permission on the shadow TelephonyManager, so any device-id read
        // during getInstance is refused; the manager must still be built, here with a null
        // listener.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        assertNotNull(UploadManager.getInstance(context, null, Executors.newFixedThreadPool(1)));
    }

    @Test
    public void anInterruptedUploadResumesWithTheMissingPartsOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "resume.bin");
        // Three parts with the last 1000 bytes short: for a part size P, the parts are P, P and P
        // - 1000 bytes.
        byte[] bytes = makeFile(file, 3 * UploadStub.PART_SIZE - 1000);
        final List<UploadResult> results = new ArrayList<UploadResult>();
        UploadListener listener = new UploadListener() {
            @Override
            public void onResult(UploadResult result) {
                // onResult may run on executor threads while the test thread reads the list, so
                // both sides lock on results.
                synchronized (results) {
                    results.add(result);
                }
            }
        };

        // First attempt: an executor with one thread and no queue runs the first part only.
        ThreadPoolExecutor firstOnly = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
        // The single thread takes one part task. With a SynchronousQueue and DiscardPolicy, any
        // further tasks handed over while that thread is busy are dropped without an error.
        UploadManager.getInstance(context, listener, firstOnly).uploadFile(file, "resume", 1, 7);
        String sourceid = sourceId(context, file);
        long until = System.currentTimeMillis() + 30000;
        // Waits for the stub to hold a full first part, or for 30 seconds to pass.
        while ((UploadStub.files.get(sourceid) == null || UploadStub.files.get(sourceid).received < UploadStub.PART_SIZE)
                && System.currentTimeMillis() < until) {
            Thread.sleep(50);
        }
        // Releases the manager that has the starved executor, so the next getInstance builds one
        // on the three-thread pool instead of returning this one.
        UploadManager.release();
        UploadStub.StoredFile stored = UploadStub.files.get(sourceid);
        // Recorded so the bytes of the second attempt can be measured as a difference.
        long before = stored.received;
        // Exactly one part got through the first attempt.
        assertEquals(UploadStub.PART_SIZE, before);

        // Second attempt under the same sourceid, kept in lexunuploadsocket.db.
        UploadManager.getInstance(context, listener, Executors.newFixedThreadPool(3)).uploadFile(file, "resume", 1, 7);
        UploadResult done = null;
        until = System.currentTimeMillis() + 60000;
        while (done == null && System.currentTimeMillis() < until) {
            Thread.sleep(50);
            synchronized (results) {
                for (UploadResult r : results) {
                    // The result with uploadstate 2 is taken as the finished one; results in any
                    // other state are passed over.
                    done = r.uploadstate == 2 ? r : done;
                }
            }
        }
        // Only the missing bytes arrive the second time: the total minus one part, so the first
        // part was not sent again.
        assertEquals(bytes.length - UploadStub.PART_SIZE, stored.received - before);
        assertArrayEquals(bytes, stored.data);
        assertEquals(1, done.isok);
        // The listener's final result carries the ids and paths the stub stored, and its key is
        // the file's absolute path.
        assertEquals(stored.exrid, done.exrid);
        assertEquals(stored.actpath, done.actpath);
        assertEquals(stored.prevpath, done.prevpath);
        assertEquals(file.getAbsolutePath(), done.key);
    }
}
