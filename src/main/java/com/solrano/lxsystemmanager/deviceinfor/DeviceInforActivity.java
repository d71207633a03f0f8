/*
 * Builds both pages once in onCreate and hands the pager an adapter made from this activity and
 * the support fragment manager. The adapter receives no page list directly, so any pages it shows
 * must reach it through the activity. That is why fragments has to be filled before setAdapter.
 */
package com.solrano.lxsystemmanager.deviceinfor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.solrano.lxsystemmanager.deviceinfo.DeviceInfoFragment;
import com.solrano.lxsystemmanager.deviceinfo.DeviceRunningFragment;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Device details in two swiped pages: the hardware summary and the live CPU and memory curves.
 */
public class DeviceInforActivity extends FragmentActivity
{
    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_device_info);
        ((TextView)findViewById(ViewIds.include_head_nomal_title)).setText("设备信息");
        fragments = new ArrayList<Fragment>();
        // Index 0 is the hardware summary and index 1 the live curves.
        fragments.add(new DeviceInfoFragment());
        fragments.add(new DeviceRunningFragment());
        ViewPager pager = (ViewPager)findViewById(ViewIds.my_dynamic_viewpager);
        pager.setAdapter(new DeviceInforPagerAdapter(this, getSupportFragmentManager()));
    }
}
