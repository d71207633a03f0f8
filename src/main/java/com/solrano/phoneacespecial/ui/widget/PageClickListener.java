package com.solrano.phoneacespecial.ui.widget;

/**
 * Receives the real index, not the virtual pager position.
 */
public interface PageClickListener {

    /**
     * 页面被点击事件
     * 
     * @param clickPageNo 被点击的页号
     */
    void onPageClick(int clickPageNo);
}
