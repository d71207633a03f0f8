/*
 * Holds process-wide static state: a flag for external storage, and the files queued for upload.
 * The queue is kept as an ordered path list plus a map from path to CFileM. addUploadList and
 * removeUploadList update both collections together, keyed by filepathandName.
 */
package com.solrano.sendtopic.bean;

import android.os.Environment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 程序全局类
 *
 */
public class CAPP {
	public static boolean CanUseSdCard = false;
	// 上传的文件列表
	public static List<String> uploadfileList = new ArrayList<String>();
	public static Map<String, CFileM> uploadfileMap = new HashMap<String, CFileM>();

	/**
	 * 判断SDCard是否可用
	 * 
	 * @return
	 */
	public static boolean IsCanUseSdCard() {
		// Returns true only when external storage reports mounted; any exception while reading the
		// state yields false.
		try {
			return Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	};

	public static void addUploadList(CFileM bean) {
		uploadfileList.add(bean.filepathandName);
		uploadfileMap.put(bean.filepathandName, bean);
	}

	public static void clearUploadList() {
		uploadfileMap.clear();
		uploadfileList.clear();
	}

	public static CFileM removeUploadList(String fpaths) {
		CFileM r = null;
		try {
			// List.remove(Object) drops only the first matching path, while the map holds one
			// entry per path. Returns null when the path was not queued.
			uploadfileList.remove(fpaths);
			r = uploadfileMap.remove(fpaths);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return r;
	}

	public static void removeUploadList(CFileM bean) {
		removeUploadList(bean.filepathandName);
	}
}
