/*
 * Per-cell state for the online thumbnail grid: bind resets the cell and shows a bitmap already in
 * BitmapCache or a placeholder, and loadImage, driven by PicListAdapter.loadImages, later fetches
 * what is still missing. The loaded flag links the paths: bind clears it, and a loader cache hit
 * or a matching ImageLoadCallback sets it so later passes skip the cell. Each holder adds itself
 * to the adapter's holders list when built.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.solrano.wallpaper.information.framework.cache.BitmapCache;
import com.solrano.wallpaper.information.lxtc.setting.bean.PicListBean;

class ImageViewHolder {

	boolean loaded;
	public int position;
	Bitmap bitmap;
	public PicListBean bean;
	public ImageView imageView;
	final PicListAdapter adapter;
	public View.OnClickListener clickListener;

	public ImageViewHolder(PicListAdapter adapter, View itemView, int position) {
		this.adapter = adapter;
		loaded = false;
		clickListener = new ImageClickListener(this);
		imageView = (ImageView) itemView
				.findViewById(ViewIds.imageview_pic);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.imageView
				.getLayoutParams();

		if (this.adapter.typeId == 1) {

			// Two columns: a 720-pixel screen gives (720 - 38) / 2 = 341 wide and 341 * 176 / 221
			// = 271 tall, integer division truncating.
			int width = (this.adapter.screenWidth - 38) / 2;
			int height = (width * 176) / 221;

			params.width = width;
			params.height = height;

			params.leftMargin = 15;
			params.rightMargin = 15;
			params.bottomMargin = 4;
			params.topMargin = 4;

		} else if (this.adapter.typeId == 2) {
			// Three columns: 720 gives (720 - 48) / 3 = 224 wide and 224 * 231 / 144 = 359 tall, a
			// portrait cell; other type ids keep the layout's own size.
			int width = (this.adapter.screenWidth - 48) / 3;
			int height = (width * 231) / 144;

			params.width = width;
			params.height = height;

			params.leftMargin = 15;
			params.rightMargin = 15;
			params.bottomMargin = 4;
			params.topMargin = 4;

		}
		this.imageView.setLayoutParams(params);
		itemView.setOnClickListener(this.clickListener);
		// Added once per created holder; recycled views reuse the holder, so the list grows only
		// with new inflations.
		this.adapter.holders.add(this);

	}

	final void setDefaultImage() {
		try {
			// Type ids other than 1 and 2 leave the current image in place.
			if (this.adapter.typeId == 1) {
				this.imageView.setImageDrawable(this.adapter.activity
						.getResources()
						.getDrawable(
								DrawableResources.solrano_wallpaper_heng_defalut));
			} else if (this.adapter.typeId == 2) {
				this.imageView.setImageDrawable(this.adapter.activity
						.getResources()
						.getDrawable(
								DrawableResources.solrano_wallpaper_shu_defalut));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void loadImage() {
		try {
			// Filled cells return at once, so repeated loadImages passes cost little.
			if (this.imageView == null || this.bean == null
					|| TextUtils.isEmpty(this.bean.prevurl) || this.loaded)
				return;
			final String path = this.bean.prevurl;
			// The loader's own cache is checked first; on a miss the callback carries the path so
			// its result can be matched to the bean bound when it arrives.
			Bitmap bitmap = this.adapter.loader.getCachedBitmap(path);

			if (bitmap != null) {
				this.loaded = true;
				this.bitmap = bitmap;
				this.imageView.setImageBitmap(this.bitmap);

			} else {
				this.adapter.loader.loadBitmapAsync(path, new ImageLoadCallback(
						this, path));

			}

		} catch (Exception e) {

			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			setDefaultImage();
		}
	}

	public void bind(int position, PicListBean dbean) {
		this.position = position;
		this.bean = dbean;
		String prevurl = dbean.prevurl;
		this.bitmap = null;
		this.loaded = false;
		if (TextUtils.isEmpty(prevurl)) {

			setDefaultImage();
		} else {
			// A BitmapCache hit here does not set loaded, so a later loadImage still consults the
			// loader for this cell.
			this.bitmap = BitmapCache.get(prevurl);
			if (this.bitmap != null) {
				try {
					this.imageView.setImageBitmap(this.bitmap);

				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					setDefaultImage();
				}
			} else {
				setDefaultImage();
			}
		}

	}

}
