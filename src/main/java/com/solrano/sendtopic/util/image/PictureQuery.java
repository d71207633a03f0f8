/*
 * Reads pictures from the media store for the picker and upload list. query runs one MediaStore
 * images query sorted by modification date, newest first, and queryDir narrows it to the files
 * directly in one folder. The public methods turn those results into FileItem or CFileM lists, or
 * into folder lists. savePictureDirs rebuilds the t_filemanager_picdir table by grouping a picture
 * list by parent folder.
 */
package com.solrano.sendtopic.util.image;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.MediaStore;

import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.database.DbManager;
import com.solrano.sendtopic.database.PicdirDao;
import com.solrano.sendtopic.file.FileItem;
import com.solrano.sendtopic.file.FileNameUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库查询图片，按目录整理并存入 t_filemanager_picdir
 */
public class PictureQuery {

	/**
	 * The column order fixes the cursor indexes read in query: 0 id, 1 path, 2 size, 3 date.
	 */
	private static final String[] COLUMNS = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
			MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_MODIFIED };

	/**
	 * Every picture the media store knows, newest first; empty when it gives no answer.
	 */
	public static List<FileItem> getPictureList(Context context) {
		return query(context, null, null);
	}

	/**
	 * The pictures directly inside dir, newest first, as upload-list entries.
	 */
	public static List<CFileM> getPictureListByDir(Context context, String dir) {
		List<CFileM> files = new ArrayList<CFileM>();
		for (FileItem item : queryDir(context, dir)) {
			CFileM file = new CFileM();
			// The media store id is long but is narrowed to int here.
			file.fileid = (int) item.id;
			file.filepathandName = item.path;
			file.prevpath = item.path;
			file.filePath = dir;
			file.dirPath = dir;
			file.size = item.size;
			file.credate = item.date;
			file.ftype = 3;
			// Position is the entry's index in the returned list, counting from 0.
			file.position = files.size();
			files.add(file);
		}
		return files;
	}

	/**
	 * Like getPictureListByDir, but leaves out pictures whose file is gone or empty.
	 */
	public static List<FileItem> getPictureListByDirFiltered(Context context, String dir) {
		List<FileItem> files = new ArrayList<FileItem>();
		for (FileItem item : queryDir(context, dir)) {
			File f = new File(item.path);
			if (f.isFile() && f.length() > 0) {
				files.add(item);
			}
		}
		return files;
	}

	/**
	 * The distinct folders of the given files, in first-seen order.
	 */
	public static List<String> getPictureDirPaths(List<FileItem> files) {
		List<String> dirs = new ArrayList<String>();
		for (FileItem item : files) {
			String dir = new File(item.path).getParent();
			if (dir != null && !dirs.contains(dir)) {
				dirs.add(dir);
			}
		}
		return dirs;
	}

	/**
	 * Replaces the stored picture folders with the folders of pictures: each with its short name,
	 * its newest picture as preview and its picture count.
	 */
	public static void savePictureDirs(Activity activity, List<FileItem> pictures) {
		Map<String, List<FileItem>> dirs = new LinkedHashMap<String, List<FileItem>>();
		for (FileItem item : pictures) {
			String dir = new File(item.path).getParent();
			if (dir == null) {
				continue;
			}
			List<FileItem> list = dirs.get(dir);
			if (list == null) {
				list = new ArrayList<FileItem>();
				dirs.put(dir, list);
			}
			list.add(item);
		}
		// Old folder rows are cleared first, so the table holds only the folders in this call's
		// list.
		new PicdirDao(activity.getApplication()).clearPicdirs();
		SQLiteDatabase db = DbManager.getInstance(activity.getApplication()).getWritableDb();
		for (Map.Entry<String, List<FileItem>> e : dirs.entrySet()) {
			ContentValues values = new ContentValues();
			values.put("dirpath", e.getKey());
			values.put("dirshortname", FileNameUtil.getFileName(e.getKey()));
			// This is the first picture seen for the folder, which is the newest when the list
			// comes from getPictureList.
			values.put("prevpic", e.getValue().get(0).path);
			values.put("nums", e.getValue().size());
			values.put("newnum", 0);
			db.insert("t_filemanager_picdir", null, values);
		}
	}

	private static List<FileItem> queryDir(Context context, String dir) {
		List<FileItem> files = new ArrayList<FileItem>();
		if (dir == null) {
			return files;
		}
		// The like pattern also matches files in subfolders, so the parent check keeps only direct
		// children: with dir /a, /a/b/c.jpg matches the pattern but its parent is /a/b.
		for (FileItem item : query(context, MediaStore.Images.Media.DATA + " like ?", new String[] { dir + "/%" })) {
			if (dir.equals(new File(item.path).getParent())) {
				files.add(item);
			}
		}
		return files;
	}

	private static List<FileItem> query(Context context, String selection, String[] args) {
		List<FileItem> files = new ArrayList<FileItem>();
		Cursor c = null;
		try {
			c = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS,
					selection, args, MediaStore.Images.Media.DATE_MODIFIED + " desc");
			while (c != null && c.moveToNext()) {
				FileItem item = new FileItem();
				item.id = c.getLong(0);
				item.path = c.getString(1);
				item.size = c.getLong(2);
				// The media store gives seconds, and the item stores milliseconds.
				item.date = c.getLong(3) * 1000;
				item.name = FileNameUtil.getFileName(item.path);
				files.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return files;
	}
}
