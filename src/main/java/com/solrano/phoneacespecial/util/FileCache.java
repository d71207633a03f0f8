/*
 * Stores and loads Java-serialized objects as files named after their class, all in one cache
 * directory. readObject and writeObject both build the path through buildFilePath, which calls
 * getCacheDir to choose and create the directory on each call. The root is static: once any
 * instance is built with a non-null Context, every instance uses the app's internal files
 * directory. Before that, external storage is used when it is mounted.
 */
package com.solrano.phoneacespecial.util;

import android.content.Context;
import android.os.Environment;

import com.solrano.phoneacespecial.config.ResourceConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class FileCache {
    private String externalDir;
    private String internalDir;

    public static boolean enabled = false;

    private static String internalRoot = null;
    /**
     * Read once, when the class loads.
     */
    private static String externalRoot = Environment
            .getExternalStorageDirectory().getPath();

    public FileCache() {
        if (externalDir == null) {
            externalDir = ResourceConfig.appRootPath;
        }
        internalDir = ResourceConfig.appRootPath;
    }

    public FileCache(Context context) {
        if (context != null)
            internalRoot = context.getFilesDir().getPath();
        else {
            externalDir = ResourceConfig.appRootPath;
        }
        internalDir = ResourceConfig.appRootPath;
    }

    /**
     * 取得程序缓存的跟目录
     * @return
     */
    private String getCacheDir() {
        String cacheDir;
        // internalRoot wins whenever it is set. Otherwise, when external storage is not mounted,
        // the directory falls back to the filesystem root separator.
        if (internalRoot == null) {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                cacheDir = externalRoot + externalDir;
            } else {
                cacheDir = File.separator;
            }
        } else {
            cacheDir = internalRoot + internalDir;
        }
        // 确保路径存在
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return cacheDir;
    }

    /**
     * @param clazz
     * @param filename
     * @return
     */
    private <T> String buildFilePath(Class<T> clazz, String filename) {
        if (filename == null) {
            filename = "";
        }

        // Class User with filename "_42" gives User_42.dat; a null filename gives User.dat.
        filename = clazz.getSimpleName() + filename + ".dat";
        return getCacheDir() + File.separator + filename;
    }

    /**
     * Returns null when the file is absent or reading fails in any way. The cast is unchecked, so
     * a file holding another type only fails where the caller uses the result. Locking is per
     * instance, so separate FileCache objects do not exclude each other.
     */
    synchronized public <T> T readObject(Class<T> clazz, String filename) {
        T obj = null;
        ObjectInputStream in;
        try {
            File file = getFile(clazz, filename);
            if (file != null) {
                FileInputStream outFile = new FileInputStream(file);
                in = new ObjectInputStream(outFile);
                obj = (T) in.readObject();
                in.close();
                System.out.println("read object success!");
            }
        } catch (IOException e) {
            System.out.println("read object failed");
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * @param object 需要写入文件的对象
     * @param filename 如果使用filename，会在文件名称后面加上filename字符串
     */
    synchronized public void writeObject(Object object, String filename) {
        if (object != null) {
            // The runtime class names the file, so reading must pass that same class. Writing an
            // ArrayList stores ArrayList.dat, which readObject(List.class, ...) will not find. A
            // null object writes nothing, and an existing file is overwritten.
            File f = new File(buildFilePath(object.getClass(), filename));

            ObjectOutputStream out;
            try {
                FileOutputStream outFile = new FileOutputStream(f);
                out = new ObjectOutputStream(outFile);
                out.writeObject(object);
                out.flush();
                out.close();
                System.out.println("write object success!");
            } catch (IOException e) {
                System.out.println("write object failed");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null rather than a File when nothing has been written for that class and suffix.
     */
    public <T> File getFile(Class<T> clazz, String filename) {
        File file = null;
        String f = buildFilePath(clazz, filename);
        file = new File(f);
        if (!file.exists()) {
            file = null;
        }
        return file;
    }
}
