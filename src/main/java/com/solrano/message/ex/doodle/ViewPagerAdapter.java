/*
 * Pages a ViewPager through a fixed list of views given by the caller. Each page's key object is
 * the view itself, so adding, removing and matching pages are all done by view identity. No
 * adapter state is saved or restored.
 */
package com.solrano.message.ex.doodle;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }
    /**
     * Detaches the page view at that position from the pager; the list keeps it for later reuse.
     */
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(views.get(arg1));
    }

    public void finishUpdate(View arg0) {
    }

    /**
     * A null list counts as zero pages.
     */
    public int getCount() {
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    /**
     * Adds the view at child index 0 and returns the view itself as the page key, which
     * isViewFromObject relies on.
     */
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(views.get(arg1), 0);
        return views.get(arg1);
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == (arg1);
    }

    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    /**
     * Returning null means the pager stores nothing for this adapter, and restoreState ignores
     * what it gets.
     */
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }
}
