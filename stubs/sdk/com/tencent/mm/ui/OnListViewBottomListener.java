// Stand-in for WeChat's pull-down list widget (not a published library): tells MMPullDownView
// whether the wrapped list shows its last row at the bottom.
package com.tencent.mm.ui;

public interface OnListViewBottomListener {
	boolean getIsListViewToBottom();
}
