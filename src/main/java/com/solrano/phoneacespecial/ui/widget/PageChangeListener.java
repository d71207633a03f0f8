/*
 * Keeps MyImgScroll's page index and dot indicators in step with the selected page, and forwards
 * each selection to a PageItemListener. It folds the pager's virtual position onto the view list.
 * It writes curIndex and prevIndex back into the pager, where click handling and the next
 * selection read them.
 */
package com.solrano.phoneacespecial.ui.widget;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.widget.LinearLayout;

class PageChangeListener implements OnPageChangeListener {
    /**
     * pager
     */
    final MyImgScroll pager;
    /**
     * 小滚动点所在的容器
     */
    private final LinearLayout indicators;
    private final int indicatorId;
    private final int unselectedRes;
    private final int selectedRes;
    private final PageItemListener itemListener;

    PageChangeListener(MyImgScroll pager, LinearLayout indicators,
            int indicatorsId, int unselectedRes, int selectedRes,
            PageItemListener itemListener) {
        super();
        this.pager = pager;
        // 容器，及容器中的位置
        this.indicators = indicators;
        this.indicatorId = indicatorsId;
        this.unselectedRes = unselectedRes;
        this.selectedRes = selectedRes;
        this.itemListener = itemListener;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(final int pos) {
        try {
            // With 5 views, position 502 gives index 2. With no views the modulo throws, and the
            // catch skips the whole update.
            pager.curIndex = pos % pager.views.size();
            // prevIndex names the dot lit by the last update, or 0 after reset, which matches the
            // dot initIndicators lit first.
            if (indicators != null) {
                // 更改之前的点
                indicators.getChildAt(pager.prevIndex).findViewById(indicatorId)
                        .setBackgroundResource(unselectedRes);
                // 更改现在的点
                indicators.getChildAt(pager.curIndex).findViewById(indicatorId)
                        .setBackgroundResource(selectedRes);
            }
            // 更改prev点
            pager.prevIndex = pager.curIndex;
            // 执行缩略图切换监听者
            if (itemListener != null && pager.curIndex >= 0
                    && pager.curIndex < pager.views.size()) {
                itemListener.onPageItemSelected(pager.curIndex,
                        pager.views.get(pager.curIndex));
            }
        } catch (Exception ex) {
        }
    }

}
