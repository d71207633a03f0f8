/*
 * Saves the image at a URL into the images directory as an AsyncTask. onPreExecute shows a
 * progress dialog, checks external storage and free space, and builds targetPath. doInBackground
 * copies the already cached file, or downloads the URL, to that path. onPostExecute dismisses the
 * dialog, shows the outcome and, on success, registers the file with the media store. If a
 * pre-check fails, targetPath stays null and errorMessage is set, so the background step returns
 * -1 and that message is shown.
 */
package com.solrano.lexungallery.activity;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.solrano.common.util.FileCopyHelper;
import com.solrano.lexungallery.cache.FileNameUtils;
import com.solrano.lexungallery.cache.ImageCache;
import com.solrano.lexungallery.cache.ImageDownloader;
import com.solrano.lexungallery.customerview.UpdateVersionDialog;
import com.solrano.lexungallery.storage.StoragePaths;
import com.solrano.lexungallery.util.StorageUtil;
import com.solrano.parts.StringResources;

import java.io.File;

/**
 * <li>功能名称：保存图片异步任务</li>
 */
public class SaveImageTask extends AsyncTask {
	/**
	 * 原图的下载地址
	 */
	String url = null;
	/**
	 * 要保存的路径
	 */
	String targetPath = null;
	/**
	 * Fetched in the constructor. saveImage only checks that it is not null.
	 */
	ImageDownloader cacheHelper = null;
	/**
	 * Set by the first step that fails and shown when the result is -1. It may stay null.
	 */
	String errorMessage = null;
	Context context;
	/**
	 * Created in onPreExecute. It may be null if creation failed, which is why dismiss is wrapped
	 * in a try.
	 */
	UpdateVersionDialog progressDialog;
	final PhotoDetilActivity activity;

	public SaveImageTask(PhotoDetilActivity activity, Context context,
			String imageUrl) {
		super();
		this.activity = activity;
		this.context = context;
		url = imageUrl;
		cacheHelper = ImageDownloader.getInstance(context);
	}

	/**
	 * <li>功能描述：保存图片</li>
	 * 
	 * @param params
	 * @return 成功返回 1 失败返回 -1
	 */
	protected Integer saveImage(String... params) {
		// All three must be set. targetPath stays null when onPreExecute stopped early.
		if (cacheHelper != null && url != null && targetPath != null) {
			File file = new File(targetPath);
			if (file.exists()) { //目标地址已经有了这张图片
				errorMessage = context
						.getString(StringResources.gallery_img_is_exist);
				return -1;
			}
			ImageDownloader helper = ImageDownloader.getInstance(context);
			String filepath = ImageDownloader.getCachedFilePath(url);
			// With no cache path, the save fails with -1 and no new message.
			if (TextUtils.isEmpty(filepath)) {
				return -1;
			} else {
				File afile = new File(filepath);
				if (afile.exists()) { //有缓存文件存在
					System.out.println("保存图片afilepath" + filepath
							+ "存在,复制文件成功");
					// A cached copy on disk is copied to the target, with no network access.
					FileCopyHelper.copyFile(afile, file, true);
					return 1;
				} else {
					// With no cached file, the URL is downloaded straight to targetPath, and the
					// boolean result maps to 1 or -1.
					boolean result = ImageCache.downloadFile(url, targetPath);
					System.out.println("保存图片" + url + "到sdcard--"
							+ targetPath);
					return result == true ? 1 : -1;
				}
			}
		}

		return -1;
	}

	/**
	 * <li>功能描述：下载图片返回后执行,刷新UI</li>
	 * 
	 * @param result
	 */
	protected void onSaveResult(Integer result) {
		try {
			progressDialog.dismiss();
		} catch (Exception e) {
		}
		super.onPostExecute(result);
		if (result.intValue() == -1) // 保存失败
		{
			try {
				StorageUtil.showMessageDialog(activity.activity, errorMessage);
			} catch (Exception e) {
			}
		} else {
			try {
				String message = null;
				File targetfile = new File(targetPath);
				// A success code is checked against the file on disk, and only an existing file
				// gets the media-store insert.
				if (!targetfile.exists()) {
					message = context.getString(StringResources.fail_saved);
				} else {
					message = "文件成功保存\n" + targetfile.getParent();
					new Thread(new InsertMediaTask(this)).start();
				}
				StorageUtil.showMessageDialog(activity.activity, message);
			} catch (Exception e) {
			}
		}
	}

	// ------------------------------ AsyncTask --------------------------------
	@Override
	protected Object doInBackground(Object... params) {
		// The cast holds because onClick passes a String[] as the varargs array. saveImage itself
		// reads only fields.
		return this.saveImage((java.lang.String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		this.onSaveResult((Integer) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (url != null) {
			String message = context
					.getString(StringResources.gallery_loading_initial_img);
			try {
				progressDialog = new UpdateVersionDialog(context, message);
				progressDialog.show();
			} catch (Exception e1) {
			}
			//1.检测sd卡是否可用
			if (!StorageUtil.hasExternalStorage()) {
				Log.v("TestFile",
						"SD card is not avaiable/writeable right now.");
				errorMessage = context
						.getString(StringResources.gallery_no_sdcard_to_be_used);
				return;
			}
			//低于10M则直接退出
			if (StorageUtil.getAvailableSize() < 10 * 1024 * 1024) {
				errorMessage = context
						.getString(StringResources.gallery_sdcard_not_enough);
				return;
			}
			//2.生成保存路径 targetPath
			String path = StoragePaths.imagesPath; 
			File file = new File(path);
			if (!file.exists() && file.mkdirs() == false) {
				errorMessage = context
						.getString(StringResources.gallery_create_path_fail);
				return;
			}
			//由原图下载url生成文件名
			String urlPath = Uri.parse(url).getPath();
			// Uri.getPath can return null. An empty path then yields no suffix.
			if (urlPath == null) {
				urlPath = "";
			}
			int index = urlPath.lastIndexOf('.');
			// For path /a/b.jpg, the '.' at index 4 follows the last '/' at index 2, so the suffix
			// is .jpg. For /a.b/c, the '.' comes before the last '/', so no suffix is added.
			String suffix = index > urlPath.lastIndexOf('/') ? urlPath.substring(index) : "";
			// The name is derived from the whole URL, plus the extension from the last '.' of the
			// URL path, if any. Saving the same URL twice therefore hits the "already exists" check.
			targetPath = path + File.separator + FileNameUtils.toFileName(url)
					+ suffix;
		}
	}
	// ------------------------------ AsyncTask --------------------------------

}
