// Stand-in for WeChat's pull-down list widget (not a published library): tells MMPullDownView
// whether the wrapped list shows its first row at the top.
package com.tencent.mm.ui;

public interface OnListViewTopListener {
	boolean getIsListViewToTop();
}
