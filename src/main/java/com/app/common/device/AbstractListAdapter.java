package com.app.common.device;

import android.widget.BaseAdapter;

/**
 * 表格数据集基类
 */
public abstract class AbstractListAdapter<T> extends BaseAdapter {

}
