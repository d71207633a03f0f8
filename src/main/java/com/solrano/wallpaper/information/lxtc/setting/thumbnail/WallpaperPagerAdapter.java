/*
 * PagerAdapter over a list of BaseRefreshView pages, whose contentView fields serve as the page
 * objects. instantiateItem adds a page's view to the ViewPager at index 0 and returns that same
 * view, so isViewFromObject can compare by identity. destroyItem looks the view up again by
 * position and removes it.
 */
package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solrano.wallpaper.information.lxtc.setting.util.BaseRefreshView;

import java.util.List;

public class WallpaperPagerAdapter extends PagerAdapter {

    private List<BaseRefreshView> items;

    public WallpaperPagerAdapter(List<BaseRefreshView> items) {
        this.items = items;
    }

    public View getItemView(int position) {
        // Gives null for a null or empty list or a null entry; otherwise it returns that entry's
        // contentView.
        return null != items && items.size() > 0 && null != items.get(position) ? items.get(position).contentView
                : null;
    }

    public BaseRefreshView getItemBean(int position) {
        // Unlike getItemView, this checks the position against the list size and gives null
        // outside 0 to size-1.
        return position >= 0 && position < items.size() ? items.get(position)
                : null;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        try {
            View mView = getItemView(position);
            if (null != mView) ((ViewPager) container).removeView(mView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemPosition(Object object) {

        return items.indexOf(object);
    }


    @Override
    public Object instantiateItem(View container, int position) {
        // 根据位置获取数据
        View mView = getItemView(position);
        // Exceptions from addView, such as adding a view that already has a parent, are printed,
        // and the view is returned anyway.
        try {
            ((ViewPager) container).addView(mView, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
