/*
 * Loads the next page of lottery records when the list comes to rest with its last item visible.
 */
package com.solrano.lexunlottery;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class LotteryScrollListener implements OnScrollListener {
    final LotteryRecordActivity activity;

    LotteryScrollListener(LotteryRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
    }

    /**
     * Nothing happens per scroll frame; only the idle state below triggers a check.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with 20 items, the bottom check passes when position 19 is the last one
        // visible.
        switch (scrollState) {
            // 当不滚动时
            case OnScrollListener.SCROLL_STATE_IDLE:
                // 判断滚动到底部
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    Log.v(activity.logTag, "滚到了最底部,可以读取数据了");
                    // 如果当前没有正在进行的加载任务，则开启加载
                    if (!activity.finished) {
                        // finished stays true while LotteryLoadCallback runs, which keeps a second
                        // load from starting.
                        activity.loadData(false);
                    }
                }
                break;
            default:
                break;
        }
    }
}
