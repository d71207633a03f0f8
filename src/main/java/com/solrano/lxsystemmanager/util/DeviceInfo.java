/*
 * Gathers device facts: the telephony device ID, the lines of /proc/meminfo read through
 * ShellRunner, and the total and free byte counts of the external and /data file systems from
 * StatFs.
 */
package com.solrano.lxsystemmanager.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;

public class DeviceInfo {

    public static String getDeviceId(Context context) {

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();

    }

    public static StringBuffer outputBuffer = null;

    public static String[] getMemInfoLines() {
        String[] meminfolines = null;
        String strCPUInfo = null;
        ShellRunner sr = new ShellRunner();
        try {
            // ShellRunner returns an empty string rather than null on failure, so a failed read
            // yields a one-element array holding "" instead of null.
            strCPUInfo = sr.runCommand(new String[] { "/system/bin/cat", "/proc/meminfo" },
                    "/system/bin/");
        } catch (Exception ex) {
            Log.i("fetch_process_info", "ex=" + ex.toString());
        }
        if (strCPUInfo != null) {
            meminfolines = strCPUInfo.split("\n");
        }
        return meminfolines;
    }

    public static long[] getExternalStorageSizes() {
        File path = null;
        long[] sizes = null;
        String memoryCardCondition = Environment.getExternalStorageState();
        // Returns null unless external storage is mounted; otherwise [0] is total bytes and [1] is
        // available bytes.
        if (Environment.MEDIA_MOUNTED.equals(memoryCardCondition)) {
            // 手机内存卡
            path = Environment.getExternalStorageDirectory();
            StatFs smstat = new StatFs(path.getPath());
            long blockSize = smstat.getBlockSize();
            long blockCount = smstat.getBlockCount();
            long availCount = smstat.getAvailableBlocks();
            sizes = new long[2];
            // Block count times block size, in long arithmetic: 1,000,000 blocks of 4096 bytes
            // give 4,096,000,000, which would overflow an int.
            sizes[0] = blockCount * blockSize;
            sizes[1] = availCount * blockSize;
        }
        return sizes;
    }

    /**
     * Same layout as getExternalStorageSizes but for /data, which needs no mount check, so the
     * array is never null.
     */
    public static long[] getDataStorageSizes() {
        File path = null;
        long[] sizes = null;

        // 内置内存(/data)
        path = Environment.getDataDirectory();
        StatFs smstat = new StatFs(path.getPath());
        long blockSize = smstat.getBlockSize();
        long blockCount = smstat.getBlockCount();
        long availCount = smstat.getAvailableBlocks();
        sizes = new long[2];
        sizes[0] = blockCount * blockSize;
        sizes[1] = availCount * blockSize;
        return sizes;
    }

}
