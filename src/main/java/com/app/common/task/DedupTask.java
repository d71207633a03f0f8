/*
 * AsyncTask base that stops a second copy of the same task from running and reports start and
 * finish to an optional TaskListener. The dedup key is the task's simple class name followed by
 * taskId; for example, a ProgressTask with id -1 gives "ProgressTask-1". start adds the key to a
 * static map shared by all subclasses, and the key is removed on completion in onResult or on
 * cancellation. Subclasses override runInBackground, createMessage and onProgress.
 */
package com.app.common.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import java.util.HashMap;

import com.app.common.util.AppLogger;

/**
 * 异步任务(避免任务重复执行)
 */
public class DedupTask extends AsyncTask<String, Integer, String> {
    protected int taskId;
    protected boolean quiet;
    protected TaskListener listener;
    protected Context context;

    public DedupTask(Context context) {
        // With this constructor there is no listener and the id is -1, so all such tasks of one
        // class share a single dedup key.
        this(context, null, -1, false);
    }

    public DedupTask(Context context, TaskListener listener, int taskId, boolean quiet) {
        this.context = context;
        this.listener = listener;
        this.taskId = taskId;
        this.quiet = quiet;
    }

    @Override
    protected String doInBackground(String... instructions) {
        return runInBackground(instructions);
    }

    protected String runInBackground(String... instructions) {
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        onResult(result);
    }

    @Override
    protected void onCancelled() {
        // A cancelled task never reaches onResult, so its key must be released here, or the same
        // task could never start again.
        runningTasks.remove(this.getClass().getSimpleName() + taskId);
    }

    protected Message createMessage() {
        return null;
    }

    protected void onResult(String result) {
        // The key is freed before the listener runs, so the listener can start the same task
        // again.
        runningTasks.remove(this.getClass().getSimpleName() + taskId);
        if (listener != null) {
            // The message comes from createMessage, which returns null unless a subclass overrides
            // it.
            listener.onTaskFinished(taskId, quiet, createMessage());
        }
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onTaskStarted(taskId, quiet);
        }
    }

    @Override
    protected void onProgressUpdate(Integer... current) {
        onProgress(current);
    }

    protected void onProgress(Integer... current) {
    }

    public boolean start() {
        final String key = this.getClass().getSimpleName() + taskId;
        // Returns false without running when a task with the same key is already registered.
        if (runningTasks.get(key) == null) {
            try {
                this.execute("");
                // The key is registered only after execute returns normally; an OutOfMemoryError
                // or other exception returns false and registers nothing.
                runningTasks.put(key, new Object());
                return true;
            } catch (OutOfMemoryError e) {
                return false;
            } catch (Exception e) {
                AppLogger.errorWithStack("execute one task error,msg  ", e);
                return false;
            }
        }
        return false;
    }

    private static final HashMap<String, Object> runningTasks = new HashMap<String, Object>();
}
