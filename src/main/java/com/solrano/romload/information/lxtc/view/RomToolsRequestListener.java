package com.solrano.romload.information.lxtc.view;

import com.solrano.romload.information.framework.util.Callback;

/**
 * Clears the tools list and reloads it from the start, on the main thread once the refresh pause
 * is over.
 */
class RomToolsRequestListener implements Callback {

    final RomToolsRefreshListener listener;
    private boolean reload;

    RomToolsRequestListener(RomToolsRefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public void onBackground() {
        reload = true;
    }

    @Override
    public void onFinished() {
        if (reload) {
            // 刷新数据
            listener.activity.resetList();
            // Runs after resetList() so the reload starts from an empty list.
            listener.activity.loadData(true);
        }
    }

}
