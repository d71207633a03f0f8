/*
 * Fetches one gallery image in the background and reports the result to GalleryAdapter's
 * loadHandler. When the local cache file is missing, it downloads the file, pre-decodes non-GIF
 * files through ImageCache and sends the download code. When the file already exists, it sends 0
 * if a bitmap decodes or the file is a GIF, and -1 otherwise. Each message sent carries the item
 * position under "position".
 */
package com.solrano.lexungallery.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import com.solrano.lexungallery.cache.ImageCache;
import com.solrano.lexungallery.cache.ImageDownloader;
import com.solrano.lexungallery.util.StorageUtil;

import java.io.File;

public class ImageLoadThread extends Thread {
    private String url;
    private String localPath;
    private int position, width, height;
    private long fileSize;

    final GalleryAdapter adapter;

    public ImageLoadThread(GalleryAdapter listAdapter, String url, long size, int position, int width, int height) {
        super();
        this.adapter = listAdapter;
        this.url = url;
        this.width = width;
        this.height = height;
        this.position = position;
        this.fileSize = size;
        // 获取本地下载路径
        if (this.url.contains("http:") || this.url.contains("https:"))
            this.localPath = ImageDownloader.getCachedFilePath(this.url);
    }

    public void run() {

        try {
            boolean fileExists = false;
            // localPath stays null unless the URL contains http: or https:.
            File localFile = new File(localPath);
            fileExists = localFile.exists();

            // 判断文件是否存在
            if (!fileExists) {
                int code = ImageDownloader.downloadFile(url, localPath);
                // Only a zero code triggers decoding; the code, zero or not, is passed on as
                // msg.what so GalleryHandler can record success or failure.
                if (code == 0) {

                    // 下载完成，调整大小
                    if (this.localPath != null && !StorageUtil.isGifFile(this.localPath)) {
                        ImageCache.decodeFile(this.localPath, this.fileSize, this.width, this.height);
                    }
                }

                Message msg = adapter.loadHandler.obtainMessage();
                msg.what = code;
                Bundle data = msg.getData();
                data.putInt("position", position);
                adapter.loadHandler.sendMessage(msg);
            } else {
                // 文件已存在
                // 再判断能否获取图片
                Bitmap bitmap = null;
                if (!StorageUtil.isGifFile(localPath)) {
                    bitmap = ImageCache.getBitmap(url, localPath, fileSize, width, height);
                }
                if (bitmap != null || StorageUtil.isGifFile(localPath)) {// 能获取图片，更新view
                    Message msg = adapter.loadHandler.obtainMessage();
                    msg.what = 0;
                    Bundle data = msg.getData();
                    data.putInt("position", position);
                    adapter.loadHandler.sendMessage(msg);
                } else {
                    Message msg = adapter.loadHandler.obtainMessage();
                    // -1 reaches prepareItem through the item's count and is shown as index 5, the
                    // missing-resource message.
                    msg.what = -1;
                    Bundle data = msg.getData();
                    data.putInt("position", position);
                    adapter.loadHandler.sendMessage(msg);
                }
            }

        } catch (Exception e) {
            // If anything throws, no message is sent, so the item keeps its current state.
            System.out.print(e.toString());
            e.printStackTrace();
        }

    }
}
