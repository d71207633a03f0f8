package com.solrano.common.data;

import android.content.ContentProvider;

/***
 * 内容提供者 (内容被共享  表格中的数据）
 **/
public abstract class LXProvider extends ContentProvider {

}
