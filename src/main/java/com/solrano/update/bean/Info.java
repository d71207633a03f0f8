/*
 * Holds one row of the download progress table: for one file URL and piece number, how many bytes
 * that piece has written and whether it is complete. DownloadDao reads and writes these rows, and
 * DownloadThread updates done and statu as it writes.
 */
package com.solrano.update.bean;

import java.io.Serializable;

/**
 * 文件下载信息的实体类
 */
public class Info implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * DownloadDao.isFinished tests for the literal 2 rather than NOFINSH, so these values must
     * stay as they are.
     */
    public static final int FINSH = 1;
    public static final int NOFINSH = 2;

    private String path;// 下载文件的路径
    private int thid;// 线程的编号
    /**
     * Counted from the start of this piece's block, not from the start of the file.
     */
    private int done;// 已下载的长度
    private int statu;// 线程的状态(是否下载完毕)

    /**
     * @param path
     * @param thid
     * @param done
     * @param statu FINSH 或 NOFINSH
     */
    public Info(String path, int thid, int done, int statu) {
        super();
        this.path = path;
        this.thid = thid;
        this.done = done;
        this.setStatu(statu);
    }

    public int getDone() {
        return done;
    }

    public String getPath() {
        return path;
    }

    public int getStatu() {
        return statu;
    }

    public int getThid() {
        return thid;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatu(int statu) {
        this.statu = statu;
    }

    public void setThid(int thid) {
        this.thid = thid;
    }
}
