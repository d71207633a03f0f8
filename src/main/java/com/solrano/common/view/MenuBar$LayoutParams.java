/*
 * Margin layout params for MenuBar children. MenuBar sets fixedWidth to 1 when a child keeps its
 * measured width instead of being centred in a segment.
 */
package com.solrano.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MenuBar$LayoutParams extends ViewGroup.MarginLayoutParams {

  int fixedWidth = 0;

  public MenuBar$LayoutParams(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MenuBar$LayoutParams(ViewGroup.LayoutParams source) {
    super(source.width, source.height);
  }

  public MenuBar$LayoutParams(int width, int height) {
	  super(width, height);
  }
}
