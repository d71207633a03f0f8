/*
 * Resolves and creates the app's cache directories under external storage, falling back to the
 * data directory when no card is mounted. The static paths start as hard-coded defaults and are
 * rebuilt only by initPath, which also sets CAPP.CanUseSdCard. Code that reads these fields or the
 * flag before initPath runs sees the defaults.
 */
package com.solrano.sendtopic.bean;

import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * APP缓存路径处理
 *
 */
public class CPath {
    /**
     * Defaults used until initPath replaces them with paths under the detected storage root.
     */
    public static String rootPath = "/sdcard/.cache/Lexuntmpfile";
    public static String PrevPath = "/sdcard/.cache/Lexuntmpfile/prev";
    public static String PrevPathLocal = "/sdcard/.cache/Lexuntmpfile/prevlocal";
    public static String ActPath = "/sdcard/.cache/Lexuntmpfile/act";
    public static String ActPathLocal = "/sdcard/.cache/Lexuntmpfile/actlocal";
    public static String filerootpath ="/sdcard/.cache/LxFileManager";
    
    /**
     * 创建文件夹
     */
    public static void CreateDir(String path) {
        File file = new File(path);
        // mkdirs also creates missing parents; an existing path is left untouched.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static void initPath() {
        // Starts from the internal data directory and switches to the external root only if
        // storage turns out to be mounted.
        String sdcardpath = Environment.getDataDirectory().getAbsolutePath();
        String externalpath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        if (externalpath == "" || externalpath == null) {
            externalpath = sdcardpath;
        }
        // 判断存储卡是否可用
        CAPP.CanUseSdCard = CAPP.IsCanUseSdCard();
        // When storage is not mounted, every path below is built on the data directory, e.g.
        // /data/.cache/Lexuntmpfile rather than a path under the external root.
        if (!CAPP.CanUseSdCard) {
            Log.d("lx", "没有存储卡:" + sdcardpath);
        } else {
        	Log.d("lx", "有存储卡:" + externalpath);
            sdcardpath = externalpath;
        }

        // Both cache trees hang off the same root, e.g. with root /storage/x, filerootpath becomes
        // /storage/x/.cache/LxFileManager.
        rootPath = sdcardpath + "/.cache/Lexuntmpfile";
        PrevPath = sdcardpath + "/.cache/Lexuntmpfile/prev";
        PrevPathLocal = sdcardpath + "/.cache/Lexuntmpfile/prevlocal";
        ActPath = sdcardpath + "/.cache/Lexuntmpfile/act";
        ActPathLocal = sdcardpath + "/.cache/Lexuntmpfile/actlocal";
        filerootpath = sdcardpath + "/.cache/LxFileManager";

        // The root is created first, although mkdirs on each child would create it anyway.
        CPath.CreateDir(rootPath);
        CPath.CreateDir(PrevPath);
        CPath.CreateDir(PrevPathLocal);
        CPath.CreateDir(ActPath);
        CPath.CreateDir(ActPathLocal);
        CPath.CreateDir(filerootpath);
        Log.d("lx", "Environment.getRootDirectory().getAbsolutePath():"
                + Environment.getRootDirectory().getAbsolutePath());
        Log.d("lx", "Environment.getDataDirectory().getAbsolutePath():"
                + Environment.getDataDirectory().getAbsolutePath());
        Log.d("lx",
                "Environment.getDownloadCacheDirectory().getAbsolutePath():"
                        + Environment.getDownloadCacheDirectory()
                        .getAbsolutePath());
    }
}
