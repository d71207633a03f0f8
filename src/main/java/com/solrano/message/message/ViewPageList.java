/*
 * ArrayList of page views that also holds the DetailPagerAdapter that created it, with no behavior
 * of its own.
 */
package com.solrano.message.message;

import android.view.View;

import java.util.ArrayList;

class ViewPageList extends ArrayList<View> {
    final DetailPagerAdapter owner;
    ViewPageList(DetailPagerAdapter owner) {
        this.owner = owner;
    }
}
