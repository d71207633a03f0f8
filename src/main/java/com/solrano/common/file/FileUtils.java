/*
 * Creates the directory and any missing parents when nothing exists at the path, returning true if
 * the path already exists or creation succeeds.
 */
package com.solrano.common.file;

import java.io.File;

//文件工具类
public class FileUtils
{
    
    /**
     * 确保目录存在
     * @param path
     * @return
     */
    public static boolean ensureDir(String path)
    {
        File dir = new File(path);
        dir.isDirectory();
        if(!dir.exists()){
            return dir.mkdirs();
        }
        return true;
    }
}
