/*
 * Feeds MyImgScroll's view list to the ViewPager as an endless ring: the page count is made huge
 * and every position is folded back onto the list by modulo. Views are reused rather than created,
 * so each one is detached and reattached when its position is instantiated, and it is never
 * removed on destroy. POSITION_NONE makes notifyDataSetChanged rebuild every page, which reset
 * triggers after clearing the list.
 */
package com.solrano.phoneacespecial.ui.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ImagePagerAdapter extends PagerAdapter {
    final MyImgScroll pager;

    ImagePagerAdapter(MyImgScroll pager) {
        super();
        this.pager = pager;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // 页面循环复用，不移除视图
    }

    @Override
    public void finishUpdate(View arg0) {
    }

    @Override
    public int getCount() {
        // A null or empty list gives 0 pages and a single view gives exactly 1, so it cannot be
        // swiped. Two or more views give Integer.MAX_VALUE, so swiping never reaches an end in
        // practice.
        int count = 0;
        if (pager.views != null && pager.views.size() > 0) {
            if (pager.views.size() == 1) {
                count = 1;
            } else {
                count = Integer.MAX_VALUE;
            }
        }
        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        // 始终更新
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = null;
        if (pager.views == null) {
            view = null;
        } else {
            // Folds the virtual position onto the list; with 3 views, position 301 becomes index
            // 1.
            position = position % pager.views.size();
            // A View can have only one parent, and with few views the same view serves
            // neighbouring positions. With 2 views, positions 199 and 201 both map to index 1. So
            // the view is removed first, then added at index 0.
            try {
                // 确保此时view被remove，从而能被add
                ((ViewPager) container).removeView(pager.views.get(position));
                ((ViewPager) container).addView(pager.views.get(position), 0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            view = pager.views.get(position);
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is the view itself, so an identity comparison is enough.
        return arg0 == arg1;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {
    }

}
