/*
 * Holds an upload's result code and server path behind getters only; nothing here sets them.
 */
package com.solrano.socketuploadfile;

/**
 * 一次上传的结果：结果码（1 表示成功）和文件在服务器上的地址
 */
public class UploadInfo {
	private int resultCode;
	private String path;

	public int getResultCode() {
		return resultCode;
	}

	public String getPath() {
		return path;
	}
}
