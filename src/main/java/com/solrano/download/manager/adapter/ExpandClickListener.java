/*
 * Shows or hides a row's expandable sub-layout. The clicked view's tag holds that sub-layout, and
 * the sub-layout's own tag holds the row position.
 */
package com.solrano.download.manager.adapter;

import android.view.View;

class ExpandClickListener implements View.OnClickListener {
    final DownloadListAdapter owner;

    ExpandClickListener(DownloadListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 获取将要展开或者隐藏的子布局项
        View view = (View) v.getTag();
        if (view != null) {
            // 获得标志位
            int position = (Integer) view.getTag();
            if (view.isShown()) {
                // 已经展开则隐藏
                view.setVisibility(View.GONE);

            } else {
                // 隐藏，则展开

                view.setVisibility(View.VISIBLE);
                // 展开的是最后一项时滚动列表
                if (position == this.owner.tasks.size() - 1) {

                    this.owner.activity.scrollToBottom();
                }
            }

        }

    }
}
