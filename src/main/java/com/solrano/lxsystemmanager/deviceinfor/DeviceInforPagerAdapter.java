/*
 * Feeds a view pager from the fragments list held by the owning activity. The list is read on each
 * call, so the pager follows its current contents, and a null list counts as zero pages.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class DeviceInforPagerAdapter extends FragmentStatePagerAdapter
{

    final DeviceInforActivity activity;

    public DeviceInforPagerAdapter(DeviceInforActivity activity,FragmentManager fm)
    {
        super(fm);
        
        this.activity = activity;
        
    }

    /**
     * The body is empty, so the base class's removal of the page's fragment is never invoked.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        
    }

    @Override
    public int getCount()
    {
        return activity.fragments == null ? 0 : activity.fragments.size();
    }

    @Override
    public Fragment getItem(int position)
    {
        return activity.fragments.get(position);
    }

}
