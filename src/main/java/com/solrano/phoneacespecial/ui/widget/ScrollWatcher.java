/*
 * Background thread that polls an OnScrollScrollView every 100 ms until its scroll position stops
 * changing. It then posts the stop callback to the UI thread and parks itself until wake is
 * called. The view writes lastScrollY and sets stopNotified; this thread updates lastScrollY and
 * clears stopNotified.
 */
package com.solrano.phoneacespecial.ui.widget;

class ScrollWatcher extends Thread {
    final OnScrollScrollView scrollView;

    ScrollWatcher(OnScrollScrollView scrollView) {
        super();
        this.scrollView = scrollView;
    }

    private boolean paused = false;
    private boolean stopped = false;

    /**
     * wait requires holding this object's monitor; it returns when wake calls notify.
     */
    private void waitIfPaused() {
        try {
            synchronized (this) {
                wait();    
            }
                
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        // 设置为挂起状态
        paused = true;
    }

    /**
     * Synchronized because notify requires the same monitor that the waiting thread released in
     * wait.
     */
    public synchronized void wake() {
        paused = false;
        // 唤醒该线程
        notify();
    }

    @Override
    public void run() {
        super.run();
        try {
            while (!stopped) {
                if (paused) {
                    // 挂起，等待唤醒
                    waitIfPaused();
                }
                // Two reads 100 ms apart with the same Y mean the view has stopped. 340 then 340
                // reports a stop; 340 then 420 stores 420 and checks again.
                int nowScrollTop = scrollView.getScrollY();
                boolean isStop = scrollView.lastScrollY == nowScrollTop;// 控件滑动是否停止
                if (isStop) {// 控件已停止
                    // With a listener but no activity, the stop is still consumed and the thread
                    // parks without calling back.
                    if (scrollView.stopListener != null) {
                        // 存在监听者
                        if (scrollView.activity != null) {
                            scrollView.activity
                                    .runOnUiThread(new ScrollStopRunnable(this));
                        }
                        // 暂停
                        pause();
                        // 允许下次监听从而继续回调
                        scrollView.stopNotified = false;
                    }
                } else {
                    // 还在滑动，更新top，100ms后继续
                    scrollView.lastScrollY = scrollView.getScrollY();
                    Thread.sleep(100);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
