/*
 * Callback that SpecialLinearLayoutNoBrocast invokes when its panel is tapped.
 */
package com.solrano.lexunspecalwindow.customerview;

public interface RefreshListener {
	public void refresh();
}
