package com.solrano.phoneacespecial.ui.widget;

import android.view.View;

/**
 * Receives the real index, from 0 to size - 1, together with its view.
 */
public interface PageItemListener {
    /**
     * 当页面被切换
     * 
     * @param selectPageNo 被选中的页号
     * @param selectPage 被选中的页
     */
    void onPageItemSelected(int selectPageNo, View selectPage);
}
