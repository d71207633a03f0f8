/*
 * Holds an installed app's display name, version string and icon; the constructor leaves path
 * empty, so it has to be set separately.
 */
package com.solrano.sendtopic.bean;

import android.graphics.drawable.Drawable;

/**
 * 软件信息实体
 *
 */
public class ApkInfo {
    public String appName = "";// 应用名称
    public String version = "";// 版本号
    public Drawable icon = null;// 应用图标
    public String path = "";// 应用存储位置

    public ApkInfo(String appName, String version, Drawable icon) {
        super();
        this.appName = appName;
        this.version = version;
        this.icon = icon;
    }

}
