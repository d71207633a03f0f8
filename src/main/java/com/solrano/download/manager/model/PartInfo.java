/*
 * Plain mutable record with no checks; keeping the range, partTotal, downSize and isOk consistent
 * is left to the code that fills it.
 */
package com.solrano.download.manager.model;

/**
 * 文件分块信息：一个下载线程负责的字节区间，对应 t_filepart 表的一行。
 */
public class PartInfo {

    public int partId;

    public int fileId;

    // 区间在文件中的起止位置（含两端）
    public long startPosition;

    public long endPosition;

    // 本分块的字节数
    public long partTotal;

    // 本分块已下载的字节数，也是临时文件的写入位置
    public long downSize;

    public int orderNum;

    // 1 表示本分块已下载完成
    public int isOk;

    public String tempFileName;

    public String tempSavePath;

}
