/*
 * Pairs a drawing path and its paint with the FingerView it was created for.
 */
package com.solrano.message.ex.doodle;

import android.graphics.Paint;
import android.graphics.Path;

class FingerStroke {
	final FingerView view;
	/** 用于画图的路径 */
	public Path path;
	/** 画笔 */
	public Paint paint;
	
	FingerStroke(FingerView view){
		this.view = view;
	}
}
