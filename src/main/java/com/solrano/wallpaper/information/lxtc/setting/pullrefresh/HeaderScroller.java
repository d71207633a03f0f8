/*
 * Animates the pull-to-refresh header from startY to endY by reposting itself on the refresh view
 * every 10 ms until the position reaches endY or stop is called. The first run only records the
 * start time. Each later run maps the elapsed time over 300 ms through an overshoot curve and
 * pushes the resulting position through setHeaderScroll. Once stop is called, the scroller no
 * longer reposts itself.
 */
package com.solrano.wallpaper.information.lxtc.setting.pullrefresh;

import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;

final class HeaderScroller implements Runnable {

        private final Interpolator interpolator;
        private final int startY;
        private final int endY;

        private boolean running;
        private long startTime;
        private int currentY;
        final PullToRefreshBase refreshBase;
        
        public HeaderScroller(PullToRefreshBase refreshBase, int startY, int endY) {
        	this.refreshBase = refreshBase;
            this.running = true;
            // -1 marks that no run has happened yet, so the first run records the start time
            // instead of moving the header.
            this.startTime = -1;
            this.currentY = -1;
            this.startY = startY;
            this.endY = endY;
            this.interpolator = new OvershootInterpolator(2);
        }

        public void stop() {
            this.running = false;
            refreshBase.removeCallbacks(this);
        }

        @Override
		public void run() {

            /**
             * Only set startTime if this is the first time we're starting,
             * else actually calculate the Y delta
             */
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {

                /**
                 * Elapsed time over a 300 ms animation, scaled to 0..1000
                 */
                long normalizedTime = (1000 * (System.currentTimeMillis() - startTime)) / 300;
                // Example: 150 ms elapsed gives 1000*150/300 = 500, so half the animation has
                // passed. Anything past 300 ms clamps to 1000.
                normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

                // The overshoot curve goes past 1 before it settles at exactly 1 when t is 1000,
                // so the header briefly passes endY. At the end, currentY is startY-(startY-endY)
                // = endY.
                final int deltaY = Math.round((startY - endY)
                        * interpolator.getInterpolation(normalizedTime / 1000f));
                currentY = startY - deltaY;
                refreshBase.setHeaderScroll(currentY);
            }

            // If we're not at the target Y, keep going...
            if (running && (endY != currentY)) {
                // Because the clamp makes currentY equal endY once 300 ms have passed, this repost
                // loop ends on its own even if stop is never called.
                refreshBase.postDelayed(this, 10);
               }
        }
    }
