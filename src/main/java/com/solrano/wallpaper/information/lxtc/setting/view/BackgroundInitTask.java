/*
 * Runs CacheUtils.trimCache with fixed size limits, passing the age limit as an absolute cutoff
 * time.
 */
package com.solrano.wallpaper.information.lxtc.setting.view;

import com.solrano.wallpaper.information.lxtc.setting.util.CacheUtils;

/**
 * Start-up work of each wallpaper screen, off the main thread: keeps the picture cache
 * (solrano/htc/.cache) under 30 MB and the card's free space over 20 MB by deleting cached
 * pictures older than three days.
 */
class BackgroundInitTask implements Runnable {
    /**
     * 20 MB is 20,971,520 bytes and 30 MB is 31,457,280 bytes, both well within int range.
     */
    private static final int minFreeSpace = 20 * 1024 * 1024;
    private static final int maxCacheSize = 30 * 1024 * 1024;
    /**
     * Three days is 259,200,000 ms; run subtracts it from the current time to get the cutoff
     * passed as trimCache's third argument.
     */
    private static final long keepMillis = 3L * 24 * 60 * 60 * 1000;

    final MBaseActivity activity;

    BackgroundInitTask(MBaseActivity act) {
        activity = act;
    }

    public void run() {
        CacheUtils.trimCache(minFreeSpace, maxCacheSize, System.currentTimeMillis() - keepMillis);
    }
}
