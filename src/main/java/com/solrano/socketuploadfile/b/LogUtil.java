/*
 * Writes non-null messages to the Android info log under tag LogUtil, one call at a time.
 */
package com.solrano.socketuploadfile.b;

import android.os.Environment;
import android.util.Log;

public class LogUtil {
    public final static String externalStorageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    public synchronized static void log(String msg) {
        if (msg!=null){
            Log.i("LogUtil", msg);
        }
    }
}
