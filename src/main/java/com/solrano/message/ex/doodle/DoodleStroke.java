/*
 * Pairs a drawing path and its paint with the DoodleView it was created for.
 */
package com.solrano.message.ex.doodle;

import android.graphics.Paint;
import android.graphics.Path;

class DoodleStroke {
	final DoodleView view;
	/** 用于画图的路径 */
	public Path path;
	/** 画笔 */
	public Paint paint;
	
	DoodleStroke(DoodleView view){
		this.view = view;
	}
}
