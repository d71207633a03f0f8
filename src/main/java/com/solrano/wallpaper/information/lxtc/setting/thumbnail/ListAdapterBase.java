package com.solrano.wallpaper.information.lxtc.setting.thumbnail;

import android.widget.BaseAdapter;

/**
 * Base of the wallpaper grids' adapters.
 */
public abstract class ListAdapterBase extends BaseAdapter {
}
