/*
 * Starts keyed background jobs and tracks one task per key in a concurrent map. Starting a job
 * under a key already in use cancels the earlier task first. A task's entry is removed by cancel
 * right away, or by CallbackTask once it reports a result.
 */
package com.solrano.romload.information.framework.task;

import android.os.AsyncTask;

import java.util.concurrent.ConcurrentHashMap;

public class TaskRunner {
	
    /**
     * Keys are job ids as strings; CallbackTask also uses this map to remove itself.
     */
    ConcurrentHashMap<String, AsyncTask> tasks = new ConcurrentHashMap<String, AsyncTask>();

    protected <Param, Progress, Result> void executeWithId(int id, TaskListener<Result> taskListener, BackgroundWork<Param, Result> backgroundWork, Param... params) {
    	// Int ids become string keys, so id 7 and key "7" share one slot.
    	String sid = String.valueOf(id);
    	execute(sid, taskListener, backgroundWork, params);
    }
    
    public void cancel(String key){
    	if(tasks.containsKey(key))
    	{
			// cancel(true) may interrupt the worker thread; that task then reports onCancel
			// instead of a result.
			tasks.get(key).cancel(true);
			tasks.remove(key);
		}
    }

    protected <Param, Progress, Result> void execute(String id, TaskListener<Result> taskListener, BackgroundWork<Param, Result> backgroundWork, Param... params) {
        // A null listener or id makes this call do nothing, and no task is created.
        if (taskListener != null && id != null) {
            AsyncTask task = new CallbackTask(this, taskListener, backgroundWork, id);
            // The older task under this key, if still unfinished, is cancelled and reports
            // onCancel before the new task takes its slot.
            cancel(id);
            tasks.put(String.valueOf(id), task);
            task.execute(params);
        }
    }
}
