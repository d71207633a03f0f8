/*
 * View holder for one cell of LocalWallpaperAdapter's thumbnail grid. The constructor sizes the
 * image for the adapter's typeId, attaches a ThumbClickListener and adds the holder to
 * owner.holders. bindItem points the holder at a file and shows either a BitmapCache hit or a
 * placeholder. loadImage then asks owner.loader for a scaled bitmap, which is shown by
 * ThumbLoadCallback or at once from the loader's cache. The path and loaded fields are shared with
 * the callback so that a reused cell drops stale results.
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

import java.io.File;

class ThumbHolder {

    Bitmap bitmap;

    public String path;

    /**
     * loaded is set once a bitmap is shown for the current path and is cleared by bindItem; it
     * stops loadImage and the callback from filling the same cell twice.
     */
    boolean loaded = false;

    public ImageView imageView;
    public int position;
    public View.OnClickListener clickListener = new ThumbClickListener(this);

    final LocalWallpaperAdapter owner;

    public ThumbHolder(LocalWallpaperAdapter owner, View itemView) {
        this.owner = owner;
        imageView = (ImageView) itemView.findViewById(ViewIds.imageview_pic);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Type 1 fits two per row at ratio 221:176; for example, screenWidth 1080 gives
        // (1080-30-8)/2 = 521 wide and 521*176/221 = 414 high.
        if (owner.typeId == 1) {
            int padding = 15;
            int padding2 = 8;
            int width = (owner.screenWidth - 2 * padding - padding2) / 2;
            int height = width * 176 / 221;

            params.width = width;
            params.height = height;
            params.leftMargin = padding;
            params.rightMargin = padding;
            params.bottomMargin = 4;
            params.topMargin = 4;
        } else if (owner.typeId == 2) {
            // Type 2 fits three per row at ratio 144:231; screenWidth 1080 gives (1080-30-18)/3 =
            // 344 wide and 344*231/144 = 551 high. Other typeIds keep the inflated params.
            int padding = 15;
            int padding2 = 18;
            int width = (owner.screenWidth  - 2 * padding - padding2) / 3;
            int height = width * 231 / 144;

            params.width = width;
            params.height = height;
            params.leftMargin = padding;
            params.rightMargin = padding;
            params.bottomMargin = 4;
            params.topMargin = 4;
        }

        imageView.setLayoutParams(params);

        itemView.setOnClickListener(clickListener);

        owner.holders.add(this);
    }

    final void showDefaultImage() {
        try {
            if (owner.typeId == 1) {
                imageView.setImageDrawable(owner.activity.getResources().getDrawable(DrawableResources.solrano_wallpaper_heng_defalut));
            } else if (owner.typeId == 2) {
                imageView.setImageDrawable(owner.activity.getResources().getDrawable(DrawableResources.solrano_wallpaper_shu_defalut));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void loadImage() {
        try {
            if (null != imageView && !TextUtils.isEmpty(path)
                    && (new File(path)).exists() && !loaded) {
                // The captured path lets the callback compare it with holder.path on arrival and
                // ignore results for a cell that was rebound in the meantime.
                final String currentPath = path;
                owner.loader.loadBitmap(currentPath, owner.halfWidth, owner.contentWidth, true,
                    new ThumbLoadCallback(this, currentPath));
                // Checked after the request is queued: if the loader already caches this path, the
                // bitmap is shown at once and loaded stops the callback from setting it again.
                Bitmap cached = owner.loader.getCachedBitmap(currentPath);
                if (null != cached) {
                    loaded = true;
                    bitmap = cached;
                    imageView.setImageBitmap(bitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.OutOfMemoryError e) {
            e.printStackTrace();
            showDefaultImage();
        }
    }

    public void bindItem(int position) {
        try {
            this.position = position;
            path = owner.files.get(this.position).getPath();
            bitmap = null;
            loaded = false;
            if (TextUtils.isEmpty(path)) {
                showDefaultImage();
            } else {
                // Only the shared BitmapCache is checked here; loaded stays false even on a hit,
                // so a later loadImage still requests a scaled bitmap.
                bitmap = BitmapCache.get(path);
                if (null != bitmap) {
                    try {
                        imageView.setImageBitmap(bitmap);
                    } catch (java.lang.OutOfMemoryError e) {
                        e.printStackTrace();
                        showDefaultImage();
                    }
                } else {
                    showDefaultImage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
