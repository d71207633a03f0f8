/*
 * Adapter for a list of files with one selected position, plus static helpers that choose icons by
 * file category. getView shows the name, the size and a check mark, then calls loadFileThumbnail.
 * That method sets a placeholder for the category and, for apk, music, video and picture files,
 * hands the path to an AsyncIconLoader. showFileIcon, used by AttachmentAdapter, instead computes
 * the icon within the call. setOptionalText shows or hides a size line for both helpers.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bitmap.AsyncIconLoader;
import com.solrano.sendtopic.bitmap.BitmapCache;
import com.solrano.sendtopic.bean.ApkInfo;
import com.solrano.sendtopic.file.FileCategoryHelper;
import com.solrano.sendtopic.file.FileItem;
import com.solrano.sendtopic.face.AlbumArtLoader;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sendtopic.face.FileUtils;

import java.io.File;
import java.util.List;

public class FileAttachmentAdapter extends BaseAdapter {
	public Activity activity;
	public List<FileItem> files;
	FileCategoryHelper.FileCategory category;
	public int selectedPosition;
	Handler handler;

	/**
	 * Creates a new loader on each call, tagged with the row position, and returns whatever
	 * loadIcon returns.
	 */
	public static Bitmap loadThumbnail(Activity activity, TextView nameView,
			ImageView thumb, TextView optionalView, String path,
			FileCategoryHelper.FileCategory cat, String name, int position) {

		AsyncIconLoader loader = new AsyncIconLoader();
		loader.setPosition(position);
		return loader.loadIcon(nameView, thumb, optionalView, path,
				new LocalDrawableLoader(cat, activity, path), cat, name);
	}

	/**
	 * Returns null for zip, doc and other files and for an empty path; otherwise it returns
	 * loadThumbnail's result.
	 */
	public static Bitmap loadFileThumbnail(Activity activity,
			FileCategoryHelper.FileCategory category, TextView nameView,
			ImageView thumb, TextView optionalView, String path, String name,
			int position) {
		final FileCategoryHelper.FileCategory realcat = FileCategoryHelper
				.getCategory(path);
		// a given music or video category overrides the one from the path
		final FileCategoryHelper.FileCategory cat = (category != null
				&& (category == FileCategoryHelper.FileCategory.Music || category == FileCategoryHelper.FileCategory.Video)) ? category
				: realcat;

		// Apk rows get an empty name. The else belongs to the inner if.
		if (nameView != null)
			if (cat != FileCategoryHelper.FileCategory.Apk)
				nameView.setText(name);
			else
				nameView.setText("");

		if (cat == FileCategoryHelper.FileCategory.Zip) {
			// The thumb tag is Integer 0 for zip and doc, Integer 1 for the loadable categories,
			// and the path string for apk, which replaces the 1 set before it.
			thumb.setTag(new Integer(0));
			thumb.setImageResource(DrawableResources.format_ico128_rar_img);
			// File.length() is 0 for a missing file, so the size line then shows the formatting of
			// 0.
			setOptionalText(true, optionalView, FileUtils.formatFileSize(new File(path).length()));
		} else if (cat == FileCategoryHelper.FileCategory.Doc) {
			thumb.setTag(new Integer(0));
			thumb.setImageResource(DrawableResources.format_ico128_doc_img);
			setOptionalText(false, optionalView, null);
		} else {
			if (cat == FileCategoryHelper.FileCategory.Apk
					|| cat == FileCategoryHelper.FileCategory.Music
					|| cat == FileCategoryHelper.FileCategory.Video
					|| cat == FileCategoryHelper.FileCategory.Picture) {
				thumb.setTag(new Integer(1));

				// The category placeholder is set before the loader is called, so the row has an
				// icon in the meantime.
				if (cat == FileCategoryHelper.FileCategory.Music)
					thumb.setImageResource(DrawableResources.format_ico128_music_img);
				else if (cat == FileCategoryHelper.FileCategory.Video)
					thumb.setImageResource(DrawableResources.format_ico128_video_img);
				else if (cat == FileCategoryHelper.FileCategory.Picture)
					thumb.setImageResource(DrawableResources.format_ico128_picture_img);
				else if (cat == FileCategoryHelper.FileCategory.Apk) {
					thumb.setTag(path);
					thumb.setImageResource(DrawableResources.format_ico128_apk_img);
				}

				// An empty path keeps the placeholder and starts no loader.
				if (!TextUtils.isEmpty(path)) {
					return loadThumbnail(activity, nameView, thumb,
							optionalView, path, cat, name, position);
				}
			} else {
				thumb.setImageResource(DrawableResources.format_ico128_other_img);
			}
		}
		return null;
	}

	/**
	 * Picks an icon from the path's own category and sets it directly. Music and video show the
	 * size only when no album art or video thumbnail is returned.
	 */
	public static void showFileIcon(Activity activity, ImageView thumb,
			TextView optionalView, String path) {
		FileCategoryHelper.FileCategory category = FileCategoryHelper
				.getCategory(path);
		if (category == FileCategoryHelper.FileCategory.Zip) {
			thumb.setImageResource(DrawableResources.format_ico128_rar_img);
			setOptionalText(true, optionalView, FileUtils.formatFileSize(new File(path).length()));
		} else if (category == FileCategoryHelper.FileCategory.Apk) {
			ApkInfo info = AndroidUtil.parseApkInfo(activity, path);
			// Parsed info with a null icon leaves thumb's previous image; only null info falls
			// back to the apk icon.
			if (info != null) {
				if (info.icon != null)
					thumb.setImageDrawable(info.icon);
			} else {
				thumb.setImageResource(DrawableResources.format_ico128_apk_img);
			}
			setOptionalText(false, optionalView, null);
		} else if (category == FileCategoryHelper.FileCategory.Music) {
			Bitmap bm = AlbumArtLoader.findAlbumArtByPath(activity, path);
			if (bm != null) {
				thumb.setImageBitmap(bm);
				setOptionalText(false, optionalView, null);
			} else {
				thumb.setImageResource(DrawableResources.format_ico128_music_img);
				setOptionalText(true, optionalView, FileUtils.formatFileSize(new File(path).length()));
			}
		} else if (category == FileCategoryHelper.FileCategory.Video) {
			Bitmap bm = AlbumArtLoader.createVideoThumbnail(path);
			if (bm != null) {
				thumb.setImageBitmap(bm);
				setOptionalText(false, optionalView, null);
			} else {
				thumb.setImageResource(DrawableResources.format_ico128_video_img);
				setOptionalText(true, optionalView, FileUtils.formatFileSize(new File(path).length()));
			}
		} else if (category == FileCategoryHelper.FileCategory.Picture) {
			Bitmap bm = BitmapCache.getThumbnail("WriteTopicActivity",
					path, 200, 200);
			// The bitmap is set even when null, which clears the image.
			thumb.setImageBitmap(bm);
			setOptionalText(false, optionalView, null);
		} else if (category == FileCategoryHelper.FileCategory.Doc) {
			thumb.setImageResource(DrawableResources.format_ico128_doc_img);
			setOptionalText(false, optionalView, null);
		} else {
			thumb.setImageResource(DrawableResources.format_ico128_other_img);
			setOptionalText(false, optionalView, null);
		}
	}

	/**
	 * A null view is ignored. Text is applied only when the view is made visible, so a hidden view
	 * keeps its old text.
	 */
	public static void setOptionalText(boolean visible, TextView view,
			String text) {
		if (view != null) {
			if (visible) {
				view.setVisibility(View.VISIBLE);
				view.setText(text);
			} else
				view.setVisibility(View.GONE);
		}
	}

	@Override
	public int getCount() {
		System.out.println(files.size() + "  =getCount.......");
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		System.out.println(position + "  getview.......");
		AttachmentHolder holder = null;
		// Recycled rows reuse the holder in the tag, while new rows inflate the layout and cache
		// five views.
		if (view != null) {
			holder = (AttachmentHolder) view.getTag();
		} else {
			holder = new AttachmentHolder(this);
			view = LayoutInflater.from(activity).inflate(
					LayoutRes.post_chose_card_file_item, null);
			holder.logoView = (ImageView) view
					.findViewById(ViewIds.ace_post_file_img_id);
			holder.showIconView = (ImageView) view
					.findViewById(ViewIds.phone_ace_item_chosed_ico_id);
			holder.nameView = (TextView) view
					.findViewById(ViewIds.ace_post_file_item_name_id);
			holder.sizeView = (TextView) view
					.findViewById(ViewIds.ace_post_file_item_size_id);
			holder.layout = (LinearLayout) view
					.findViewById(ViewIds.post_chose_list_item_lly);
			view.setTag(holder);
		}
		FileItem file = files.get(position);
		if (file != null) {
			holder.nameView.setText(file.name);
			String sizeStr = FileUtils.formatFileSize(file.size);
			holder.sizeView.setText("大小:" + sizeStr);
			// Only the row at selectedPosition shows the check icon, and changing it needs a
			// rebind to take effect.
			if (selectedPosition == position)
				holder.showIconView.setVisibility(View.VISIBLE);
			else
				holder.showIconView.setVisibility(View.GONE);
			// Null name and optional views mean only the logo is drawn, because the name and size
			// were set just above.
			FileAttachmentAdapter.loadFileThumbnail(activity, category, null,
					holder.logoView, null, file.path, file.name, position);
			holder.layout.setOnClickListener(new PositionMessageClickListener(
					this, position));
		}
		return view;
	}
}
