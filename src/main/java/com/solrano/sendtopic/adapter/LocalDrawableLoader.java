/*
 * Produces a preview object for one local file, chosen by its category: parsed APK info, music
 * album art, a video thumbnail, or a 200 by 200 picture thumbnail. The result depends on the path
 * given to the constructor, not on the imageUrl passed to load.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.util.Log;

import com.solrano.sendtopic.bean.ApkInfo;
import com.solrano.sendtopic.bitmap.BitmapCache;
import com.solrano.sendtopic.bitmap.DataLoader;
import com.solrano.sendtopic.face.AlbumArtLoader;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sendtopic.file.FileCategoryHelper.FileCategory;

class LocalDrawableLoader implements DataLoader {
	private final String path;
	private final Activity activity;
	private final FileCategory category;
	LocalDrawableLoader(FileCategory category, Activity activity,
			String path) {
		this.category = category;		
		this.activity = activity;
		this.path = path;
	}

	@Override
	public Object load(String imageUrl) {
		Object drawable = null;		

		// Categories other than these four yield null.
		if (category == FileCategory.Apk) {
			drawable = AndroidUtil.parseApkInfo(activity, path);
			((ApkInfo)drawable).path = path;
		} else if (category == FileCategory.Music) {
			Log.e("loadDrawableFromLocal  ", "Music :" + path);
			
			drawable = AlbumArtLoader.findAlbumArtByPath(activity, path);
			
		} else if (category == FileCategory.Video) {
			drawable = AlbumArtLoader.createVideoThumbnail(path);
		} else if (category == FileCategory.Picture) {

			// The thumbnail cache is keyed by the activity's local class name.
			drawable = BitmapCache.getThumbnail(activity.getLocalClassName(), path, 200, 200);			
		}
		return drawable;
	}

}
