/*
 * Removes one file from /data/dalvik-cache through a root shell script, quoting the joined path as
 * a whole.
 */
package com.solrano.lxsystemmanager.util;

public class DalvikCacheUtil {
    /**
     * 系统程序删除dvalik-cache缓存
     */
    public static boolean deleteDalvikCache(String filename) {
        boolean success = false;
        String cmd = "mount -o remount /data\n"
                + "rm " + shellQuote("/data/dalvik-cache/" + filename) + "\n" + "exit";
        if (RootUtil.hasRootAccess()) {
            int statu = RootUtil.runRootCommand(cmd);
            // Any status other than -1 counts as success, so a status such as 1 still returns
            // true.
            if (statu != -1) {
                success = true;
            }
        }
        return success;
    }

    // 用单引号包裹路径，防止路径中的字符被shell解释
    private static String shellQuote(String path) {
        return "'" + String.valueOf(path).replace("'", "'\\''") + "'";
    }
}
