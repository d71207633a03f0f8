package com.solrano.romload.information.lxtc.view;

import com.solrano.romload.information.framework.util.Callback;

/**
 * Clears the tools list and reloads it from the start, off the main thread.
 */
class RomToolsRequestListener implements Callback {

    final RomToolsRefreshListener listener;

    RomToolsRequestListener(RomToolsRefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void onBackground() {
        // 刷新数据
        listener.activity.resetList();
        // Runs after resetList() so the reload starts from an empty list.
        listener.activity.loadData(true);
    }

    @Override
    public void onFinished() {
    }

}
