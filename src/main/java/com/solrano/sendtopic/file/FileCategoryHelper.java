/*
 * Does two separate jobs. getCategory classifies a path by its extension without touching storage,
 * while the instance side asks the media store about the Music, Video and Picture categories only.
 * refreshCategoryInfo recounts those three into the CategoryInfo objects made once in the
 * constructor, and query returns a cursor of their rows. curCategory is plain state kept for
 * callers and is not read by these methods.
 */
package com.solrano.sendtopic.file;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.solrano.sendtopic.file.FileSortHelper.SortMethod;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 文件分类：按扩展名判断分类，按媒体库统计和查询音乐、视频、图片
 */
public class FileCategoryHelper {

	public enum FileCategory {
		All, Music, Video, Picture, Apk, Zip, Doc, Favorite
	}

	/** 由媒体库统计数量的分类 */
	public static final FileCategory[] categories = { FileCategory.Music, FileCategory.Video,
			FileCategory.Picture };

	private final Context context;
	private FileCategory curCategory = FileCategory.All;
	/**
	 * Holds entries only for the three media categories, so getting any other category returns
	 * null.
	 */
	private final Map<FileCategory, CategoryInfo> categoryInfos = new HashMap<FileCategory, CategoryInfo>();

	public FileCategoryHelper(Context context) {
		this.context = context;
		for (FileCategory fc : categories) {
			categoryInfos.put(fc, new CategoryInfo());
		}
	}

	/**
	 * The category a file's extension gives; null or unknown extensions give All.
	 */
	public static FileCategory getCategory(String path) {
		if (path == null) {
			return FileCategory.All;
		}
		int dot = path.lastIndexOf('.');
		// Locale.US keeps lower-casing independent of the device language. '/a/b.tar.gz' gives
		// 'gz', a name without a dot gives '', and '/a.b/file' gives 'b/file', which matches
		// nothing.
		String ext = dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.US);
		// matches needs the whole extension to equal one alternative, so 'jpgx' is not a picture.
		if (ext.matches("jpg|jpeg|png|gif|bmp|wbmp")) {
			return FileCategory.Picture;
		} else if (ext.matches("mp3|wav|mid|midi|amr|aac|m4a|ogg|wma|imy|mmf")) {
			return FileCategory.Music;
		} else if (ext.matches("mp4|3gp|avi|rmvb|rm|mkv|flv|wmv|mpg|mpeg|mov")) {
			return FileCategory.Video;
		} else if (ext.equals("apk")) {
			return FileCategory.Apk;
		} else if (ext.matches("zip|rar|7z|jar|tar|gz")) {
			return FileCategory.Zip;
		} else if (ext.matches("txt|doc|docx|xls|xlsx|ppt|pptx|pdf|xml")) {
			return FileCategory.Doc;
		}
		return FileCategory.All;
	}

	public FileCategory getCurCategory() {
		return curCategory;
	}

	public void setCurCategory(FileCategory category) {
		curCategory = category;
	}

	public Map<FileCategory, CategoryInfo> getCategoryInfos() {
		return categoryInfos;
	}

	/**
	 * Recounts the media categories; a media store that gives no answer counts as empty.
	 */
	public void refreshCategoryInfo() {
		for (FileCategory fc : categories) {
			CategoryInfo info = categoryInfos.get(fc);
			info.count = 0;
			info.size = 0;
			Cursor c = null;
			try {
				// One query per category asks for a single row holding the row count and the byte
				// sum.
				c = context.getContentResolver().query(contentUri(fc),
						new String[] { "COUNT(*)", "SUM(" + MediaStore.MediaColumns.SIZE + ")" }, null, null, null);
				if (c != null && c.moveToFirst()) {
					info.count = c.getLong(0);
					info.size = c.getLong(1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (c != null) {
					c.close();
				}
			}
		}
	}

	/**
	 * The category's media rows with the columns id, path, size and date modified, in that order;
	 * null for categories the media store does not hold.
	 */
	public Cursor query(FileCategory fc, SortMethod sort) {
		Uri uri = contentUri(fc);
		if (uri == null) {
			return null;
		}
		String[] columns = { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
				MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED };
		// Only the name sort orders by title; any other value leaves the order to the provider.
		String order = sort == SortMethod.name ? MediaStore.MediaColumns.TITLE + " asc" : null;
		try {
			// The caller owns the returned cursor and must close it.
			return context.getContentResolver().query(uri, columns, null, null, order);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static Uri contentUri(FileCategory fc) {
		switch (fc) {
		case Music:
			return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		case Video:
			return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
		case Picture:
			return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		default:
			return null;
		}
	}
}
