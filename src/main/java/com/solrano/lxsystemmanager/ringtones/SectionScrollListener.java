/*
 * Keeps a floating section header in step with list scrolling. The header letter follows the
 * section of the first visible row. When the next section begins one row below, the header is
 * shifted up so the incoming section pushes it off. lastFirstVisibleItem is saved after each call,
 * so the letter is reset only when the first row changes.
 */
package com.solrano.lxsystemmanager.ringtones;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class SectionScrollListener implements AbsListView.OnScrollListener {

	final RingtonesListActivity _self;

	SectionScrollListener(RingtonesListActivity activity) {
		this._self = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	// 第一个可见的item，可见的个数，总数量
	@Override
	public void onScroll(AbsListView view, int firstItem, int visibleCount,
			int totalCount) {
		// 得到所在拼音位置
		int getHeaderPos = _self.sectionIndexer.getSectionForPosition(firstItem);

		// 这时，可以在屏幕的顶端看到这个字母 ,得到下一个item的位置
		int floatHeaderPos = _self.sectionIndexer.getPositionForSection(getHeaderPos + 1);

		// 如果有变化
		if (firstItem != _self.lastFirstVisibleItem) {
			// A new first row clears any push offset before the letter changes, so a header pushed
			// in an earlier call starts flush again.
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) _self.sectionHeader.getLayoutParams();
			mlp.topMargin = 0;
			_self.sectionHeader.setLayoutParams(mlp);
			_self.sectionHeaderText
					.setText(String.valueOf(_self.alphabet
							.charAt(getHeaderPos)));
		}
		// 第一个可见的view
		View firstView = view.getChildAt(0);
		// 如果第一个视图可见，也就是这个section头紧挨着下一个section头
		if (floatHeaderPos == (firstItem + 1) && firstView != null) {
			// 获取界面展示的标题头的高度，这个样得到标题的底部位置
			int headerHeight = _self.sectionHeader.getHeight();
			// 得到tem第一个view底部的位置
			int firstViewBottom = firstView.getBottom();
			// 获取当前显示到标题
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) _self.sectionHeader.getLayoutParams();

			// 如果第一个view的底部小于标题栏，那么就移动标题处的上边距
			if (firstViewBottom < headerHeight) {
				// The margin is the overlap and is always negative here: a first row ending at 30
				// px under a 50 px header gives a top margin of -20.
				float pushedDistance = firstViewBottom - headerHeight;
				lp.topMargin = (int) pushedDistance;
				_self.sectionHeader.setLayoutParams(lp);
			} else if (lp.topMargin != 0) {
				// 否则设为0，保持在屏幕顶部位置
				lp.topMargin = 0;
				_self.sectionHeader.setLayoutParams(lp);
			}
		}
		// 保存scroll位置
		_self.lastFirstVisibleItem = firstItem;
	}

}
