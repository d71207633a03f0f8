/*
 * Holds one notification's state: the owning service, the built Notification, its custom content
 * view and its notify id.
 */
package com.solrano.download.manager.service;

import android.app.Notification;
import android.widget.RemoteViews;

/**
 * 保存一些Notification的状态 和需要更新的数据
 */
class NotificationHolder {
    final NotificationService service;
    Notification notification;
    RemoteViews contentView;
    int notifyId;

    NotificationHolder(NotificationService service) {
        this.service = service;
        this.contentView = null;
    }
}
