// Stand-in for WeChat's pull-down list widget (not a published library): called when the user
// pulls the list down at its top, to load earlier rows.
package com.tencent.mm.ui;

public interface OnRefreshAdapterDataListener {
	void refreshData();
}
