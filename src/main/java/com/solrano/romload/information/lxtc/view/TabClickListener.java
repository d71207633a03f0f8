/*
 * Handles clicks on the two title tabs of the ROM detail screen; each instance holds the pager
 * page it switches to. After moving viewPager, it colours the tapped tab with the selected colour
 * and the other tab with the normal colour. It then slides tabLineView under the tapped tab over
 * 300 ms.
 */
package com.solrano.romload.information.lxtc.view;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.TranslateAnimation;

import com.solrano.parts.ColorRes;
import com.solrano.parts.ViewIds;

/** 点击ROM详情里的标题分类的事件 */
class TabClickListener implements OnClickListener {
    final RomDetailAct activity;

    public TabClickListener(RomDetailAct act, int position) {
        this.activity = act;
        this.position = position;
    }

    /**
     * The pager page this tab selects, fixed at construction and logged on each click.
     */
    private int position;

    @Override
    public void onClick(View v) {
        Log.v("ceshi", "MyOnClickListener--->" + position);
        activity.viewPager.setCurrentItem(position);
        int tab_width = activity.tabWidth;
        // The branch is picked by the clicked view's id, not by position, so each instance must be
        // attached to the tab whose page it holds.
        if (v.getId() == ViewIds.lenxunrom_tab_one) {
            activity.tabOneView.setTextColor(activity.getResources().getColor(ColorRes.lexunrom_romresource_tab_color));
            activity.tabTwoView.setTextColor(activity.getResources().getColor(ColorRes.lexunrom_romresource_tab_nor_color));
            // A translation from 0 to 0 puts the underline back at its laid-out spot under tab
            // one.
            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
            // Fill-after keeps the line where the animation ends, since the animation does not
            // move the view's layout position.
            anim.setFillAfter(true);
            anim.setDuration(300);
            activity.tabLineView.startAnimation(anim);

        } else if (v.getId() == ViewIds.lenxunrom_tab_two) {
            activity.tabOneView.setTextColor(activity.getResources().getColor(ColorRes.lexunrom_romresource_tab_nor_color));
            activity.tabTwoView.setTextColor(activity.getResources().getColor(ColorRes.lexunrom_romresource_tab_color));
            TranslateAnimation anim = new TranslateAnimation(0, tab_width, 0, 0);
            anim.setFillAfter(true);
            anim.setDuration(300);
            activity.tabLineView.startAnimation(anim);
        }

    }
}
