/*
 * Supplies a ViewPager with two pages that are inflated once in the constructor and kept in a
 * list, so each page view is reused rather than rebuilt. instantiateItem attaches the stored view
 * to the container and returns that view as the page key. isViewFromObject compares the key by
 * identity, and destroyItem detaches the view again.
 */
package com.solrano.message.message;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.solrano.parts.LayoutRes;

import java.util.List;

public class DetailPagerAdapter extends PagerAdapter {
    final MessageDetailActivity activity;
    public List<View> pages = null;

    public DetailPagerAdapter(MessageDetailActivity context) {
        activity = context;
        pages = new ViewPageList(this);
        View view = activity.inflater.inflate(
                LayoutRes.solrano_pmsg_message_add_detail, null);
        pages.add(view);
        View view2 = activity.inflater.inflate(
                LayoutRes.solrano_pmsg_meessage_add_detail_1, null);
        pages.add(view2);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed at 2 to match the two views added in the constructor. A page added to the list
        // without changing this count is never requested.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = pages.get(position);
        // addView throws if the view still has a parent, so destroyItem must detach a page before
        // the same page is instantiated again.
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

}
