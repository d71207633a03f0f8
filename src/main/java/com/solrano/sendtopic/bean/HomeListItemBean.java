/*
 * Holds per-row state for a list item: the image view, its URL, a bitmap, a position and size
 * limits, set through chained setters. clearInitialBitmap and clearItemAllRes release the bitmap
 * when a row is reused or dropped. startLoadOneItem passes the view and URL to startLoadOneImg,
 * which returns early when either is missing.
 */
package com.solrano.sendtopic.bean;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.sendtopic.file.FileCategoryHelper.FileCategory;

import java.util.concurrent.ExecutorService;

/**
 * @describe 此类用于加载列表项
 */
public class HomeListItemBean {
    private String urls;
    private ImageView imgviews;
    private Bitmap bitmaps;
    public int position;
    public TextView icon_tag, title;
    public FileCategory file_type = null;
    private int maxItemImgWidth, maxItemImgHeight;
    private Activity act;
    private ExecutorService pool;

    public HomeListItemBean(Activity act) {
        this.act = act;
    }

    /**
     * Recycles the bitmap only if it is live, catching Errors as well as Exceptions so nothing
     * propagates to the caller. Unlike clearInitialBitmap, it keeps the reference.
     */
    private void recycleItemBitmap() {
        try {
            if (bitmaps != null && !bitmaps.isRecycled()) {
                bitmaps.recycle();
                System.out.println("--回收图片--pos-" + position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    private void startLoadOneImg(ImageView img, String url, int pos) {
        try {
            // Returns before any work when the view is null or the URL is null or empty.
            if (img == null || TextUtils.isEmpty(url)) {
                Log.i("startLoadOneImg", "is  null  retun");
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 方法：清理一个 ITEM 项的 BITMAP 资源
     *
     * @return
     */
    public HomeListItemBean clearInitialBitmap() {
        try {
            if (imgviews == null)
                return this;
            // Treats the view's tag as the URL it currently shows, and releases the bitmap only
            // when no URL is set or the tag differs. For example, tag "a.png" with urls "b.png"
            // recycles, while a matching tag keeps the bitmap. A null tag throws, and the outer
            // catch swallows it.
            if (urls == null || !imgviews.getTag().toString().equals(urls)) {
                if (bitmaps != null && !bitmaps.isRecycled()) {
                    try {
                        bitmaps.recycle();
                        bitmaps = null;
                        System.out.println("--回收图片--pos-" + position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } catch (Error e) {
                        e.printStackTrace();
                    }
                }
                // Resets the view's width to the stored maximum, which stays 0 until
                // setItemMaxSize has been called.
                imgviews.getLayoutParams().width = maxItemImgWidth;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 方法：清理一个 ITEM 项的所有资源
     */
    public void clearItemAllRes() {
        // Also clears the URL, so startLoadOneItem returns early until setUrls is called again.
        recycleItemBitmap();
        urls = null;
        position = 0;
    }

    /**
     * 设置图片显示组件
     *
     * @param img
     * @return
     */
    public HomeListItemBean setImgviews(ImageView img) {
        imgviews = img;
        return this;
    }

    /**
     * 设置加载的最大尺寸
     *
     * @param imgsize
     * @return
     */
    public HomeListItemBean setItemMaxSize(int[] imgsize) {
        // Ignores null or any array whose length is not two, keeping the previous sizes; {120, 90}
        // sets width 120 and height 90.
        if (imgsize != null && imgsize.length == 2) {
            maxItemImgWidth = imgsize[0];
            maxItemImgHeight = imgsize[1];
        }
        return this;
    }

    /**
     * 设置线程池
     *
     * @param pool
     * @return
     */
    public HomeListItemBean setPool(ExecutorService pool) {
        this.pool = pool;
        return this;
    }

    /**
     * 设置位置
     *
     * @param pos
     * @return
     */
    public HomeListItemBean setPosition(int pos) {
        this.position = pos;
        return this;
    }


    /**
     * 设置图片地址
     *
     * @param urlValue
     * @return
     */
    public HomeListItemBean setUrls(String urlValue) {
        urls = urlValue;
        return this;
    }

    /**
     * 方法：加载图片
     */
    public void startLoadOneItem() {
        try {

            // Only a null URL stops here; an empty one continues and is rejected in
            // startLoadOneImg.
            if (urls == null)
                return;

            Log.i("startLoadOneImg", "urls: " + urls);
            startLoadOneImg(imgviews, urls, position);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
