/*
 * Shared helpers for the download tests. reset clears the engine's static fields and
 * DownloadStub's records and maps. serve and url place data on DownloadStub, await polls a
 * condition, and read loads a saved file.
 */
package com.solrano.download.manager;



import com.solrano.download.manager.dao.DatabaseManager;
import com.solrano.download.manager.util.AppConfig;
import com.solrano.stubs.DownloadStub;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.Callable;

/** Test support: fresh download state for each test, served files, and waiting on the engine. */
final class Downloads {
    private Downloads() {
    }

    /** Forgets the previous test's engine: its pool, adapters and database connection. */
    static void reset() throws Exception {
        if (AppConfig.executor != null) {
            // shutdownNow interrupts running workers before the pool reference is dropped.
            // Otherwise they could keep writing into the next test.
            AppConfig.executor.shutdownNow();
        }
        AppConfig.executor = null;
        AppConfig.downloadedAdapter = null;
        AppConfig.downloadEngine = null;
        AppConfig.tasksByUrl = null;
        AppConfig.pathByUrl = null;
        AppConfig.pendingTasks = null;
        AppConfig.finishedTasks = null;
        AppConfig.app = null;
        AppConfig.prefix = "";
        // The DatabaseManager singleton is cleared through reflection, so the next use opens a
        // fresh connection.
        Field instance = DatabaseManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Clears the request log and any breaking or slowing set up by the previous test.
        DownloadStub.requests.clear();
        DownloadStub.breakAfter.clear();
        DownloadStub.slow.clear();
    }

    /** Serves size random bytes at path on the file host and returns them. */
    static byte[] serve(String path, int size) {
        byte[] data = new byte[size];
        // The generator is seeded with size, so two files of the same size get the same bytes.
        // Files of different sizes, such as the 30000 and 40000 byte versions of tool.zip, differ.
        new Random(size).nextBytes(data);
        DownloadStub.files.put(path, data);
        return data;
    }

    /**
     * The url has no encoding step. Callers that need an encoded name pass it in already encoded.
     */
    static String url(String path) {
        return "http://" + DownloadStub.HOST + path;
    }

    /** Runs the main looper until cond holds, failing after 20 s. */
    static void await(String what, Callable<Boolean> cond) throws Exception {
        // Delegates to MessageTests.await.
        com.solrano.message.message.MessageTests.await(what, cond);
    }

    static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
