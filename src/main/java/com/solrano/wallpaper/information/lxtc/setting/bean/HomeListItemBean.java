/*
 * Keeps one list row's image views together with their URLs and bitmaps, set up through chained
 * setters that each return this. setImgviews must run before clearing or loading, because it
 * creates the bitmaps array with one slot per view, and both of those methods index views and
 * bitmaps by URL position. clearInitialBitmap puts a placeholder into each tagged view whose tag
 * or bitmap no longer fits its URL. clearItemAllRes recycles the bitmaps and drops the URLs so the
 * bean can be reused.
 */
package com.solrano.wallpaper.information.lxtc.setting.bean;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.solrano.parts.DrawableResources;

import java.util.concurrent.ExecutorService;

public class HomeListItemBean {

    public int position;
    private ImageView[] imgviews;
    private ExecutorService pool;
    private String[] urls;
    /**
     * Slot i holds the bitmap shown in imgviews[i].
     */
    private Bitmap[] bitmaps;
    // 结果bitmap的最大尺寸
    private int maxItemImgWidth;
    private int maxItemImgHeight;
    private Activity act;

    public HomeListItemBean(Activity act) {
        super();
        this.act = act;
    }

    /**
     * References stay in the array after recycling; the per-bitmap catches, including Error, keep
     * one failure from stopping the rest.
     */
    private void recycleItemBitmap() {
        if (bitmaps != null && bitmaps.length > 0) {
            for (int i = 0; i < bitmaps.length; i++) {
                try {
                    if (bitmaps[i] != null && !bitmaps[i].isRecycled()) {
                        bitmaps[i].recycle();
                        System.out.println("--回收图片--pos-" + position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (java.lang.Error e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * (ImageView, 图片地址, 某个item位置, 每个item里的数据位置)
     */
    private void startLoadOneImg(ImageView imgview, String url, int itempos,
                                 int index) {
        try {
            if (null == imgview || TextUtils.isEmpty(url)) {
                Log.i("startLoadOneImg", "is  null  retun");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HomeListItemBean clearInitialBitmap() {
        try {

            ImageView imgview;
            for (int i = 0; i < imgviews.length; i++) {
                imgview = imgviews[i];
                // Views without a tag are left untouched.
                if (imgview == null || imgview.getTag() == null) {
                    continue;
                }
                // 假如当前imgview不装载新的图片则清空图片资源
                if (urls == null || i > urls.length - 1
                        || !imgview.getTag().toString().equals(urls[i])
                        || bitmaps[i] == null || bitmaps[i].isRecycled()) {

                    // Reached when i is past the end of urls, the tag differs from urls[i], or the
                    // slot's bitmap is missing or recycled; for example, tag "a.jpg" with urls[i]
                    // "b.jpg" lands here. Only a live bitmap is recycled.
                    if (bitmaps != null && bitmaps[i] != null
                            && !bitmaps[i].isRecycled()) {

                        try {
                            bitmaps[i].recycle();
                            System.out.println("--回收图片--pos-" + position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } catch (java.lang.Error e) {
                            e.printStackTrace();
                        }

                    }
                    // Clearing the slot and showing the down placeholder keeps the view from
                    // drawing the recycled bitmap.
                    bitmaps[i] = null;
                    imgview.setImageResource(DrawableResources.down);
                    imgview.getLayoutParams().width = maxItemImgWidth;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * imgviews and the bitmaps array itself are kept, so the bean can be rebound with setUrls and
     * setPosition.
     */
    public void clearItemAllRes() {
        recycleItemBitmap();
        urls = null;
        position = 0;
    }

    public HomeListItemBean setImgviews(ImageView[] imgviews) {
        this.imgviews = imgviews;
        if (this.imgviews != null && this.imgviews.length > 0) {
            bitmaps = new Bitmap[this.imgviews.length];
        }
        return this;
    }

    public HomeListItemBean setItemMaxSize(int[] itemsize) {
        // Anything but a two-element {width, height} array leaves the old sizes.
        if (itemsize != null && itemsize.length == 2) {
            this.maxItemImgWidth = itemsize[0];
            this.maxItemImgHeight = itemsize[1];
        }
        return this;
    }

    public HomeListItemBean setPool(ExecutorService pool) {
        this.pool = pool;
        return this;
    }

    public HomeListItemBean setPosition(int position) {
        this.position = position;
        return this;
    }

    public HomeListItemBean setUrls(String[] urls) {
        this.urls = urls;
        return this;
    }

    public void startLoadOneItem() {
        try {
            if (urls != null && urls.length > 0) {
                Log.i("startLoadOneImg", urls.length + "----urls.length");
                // URL j goes to imgviews[j]; an exception for one URL is printed and the loop
                // moves on to the next.
                for (int j = 0; j < urls.length; j++) {
                    try {
                        Log.i("startLoadOneImg", urls[j]);
                        startLoadOneImg(imgviews[j], urls[j], position, j);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }
    }

}
