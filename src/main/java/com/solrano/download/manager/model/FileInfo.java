/*
 * Serializable record of one download as read from t_file, plus a selected flag toggled by the
 * list's click handler. The constructor sets state to -1, and the DAO replaces it when a row
 * loads.
 */
package com.solrano.download.manager.model;

import java.io.Serializable;

/**
 * 文件信息。
 * 
 */
public class FileInfo implements Serializable {

    // ---------------构造器---------------
    public FileInfo() {
        this.state = -1; //初始化
        this.selected = false;
    }

    private static final long serialVersionUID = 4704301609675598997L;

    public int fileId;

    public String url;

    public long totalSize;

    public long downSize;

    public int state;

    public int supportMulDown;

    public int extraFlag;

    public String fileName;

    public String savePath;

    public boolean selected;

}
