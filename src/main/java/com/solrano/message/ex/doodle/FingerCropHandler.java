/*
 * Turns the finished finger-drawn bitmap into a thumbnail on message code 1. It first crops
 * fingerView.drawBitmap to fingerView.bounds padded by 15 pixels. It then clears bounds and scales
 * the result to one eighth of the view height, with a width factor picked from the bitmap's width
 * relative to the view. Finally it appends the thumbnail to fingerView.bitmapList and calls
 * refresh. Nothing happens while drawBitmap is null.
 */
package com.solrano.message.ex.doodle;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class FingerCropHandler extends Handler{
	final FingerView fingerView;
	
	FingerCropHandler(FingerView fingerView){
		this.fingerView = fingerView;
	}
	
	@Override
	public void handleMessage(Message msg){
		// Only code 1 is handled; super.handleMessage still runs for every code.
		switch (msg.what) {
		case 1:
			// 处理bitmap到list里去
			System.out.println("*********0.handler发消息告诉activity处理数据 *********");
            if(fingerView.drawBitmap != null){
            	Bitmap fingerBitmap = fingerView.drawBitmap;
            	// 剪裁bitmap
            	if(fingerView.bounds != null){
            		float maxX = fingerView.bounds.getMaxX();
        			float minX = fingerView.bounds.getMinX();
        			float maxY = fingerView.bounds.getMaxY();
        			float minY = fingerView.bounds.getMinY();
    				int wrap = 15;
    				// The start coordinates are the minima minus 15, and finalWidth and
    				// finalHeight are right and bottom edges, not sizes. Example: minX 40 and maxX
    				// 300 give xStart 25 and edge 315, so the crop is 290 pixels wide.
    				int xStart = (int) (minX - wrap);
    				int yStart = (int) (minY - wrap);
    				int finalWidth = (int) (maxX + wrap);
    				int finalHeight = (int) (maxY + wrap);

    				// A start below zero is moved to 1, and an edge beyond the bitmap is pulled
    				// back to its size minus 1, before createBitmap reads the region.
    				if (xStart < 0) {
    					xStart = 1;
    				}

    				if (yStart < 0) {
    					yStart = 1;
    				}
    				if (finalWidth > fingerBitmap.getWidth()) {
    					finalWidth = fingerBitmap.getWidth() - 1;
    				}
    				if (finalHeight > fingerBitmap.getHeight()) {
    					finalHeight = fingerBitmap.getHeight() - 1;
    				}

    				fingerBitmap = Bitmap.createBitmap(
    										fingerBitmap, xStart, yStart,
    										finalWidth-xStart, finalHeight-yStart);
    				
    				System.out.println("裁剪bitmap成功");
            	}
            	
            	// bounds is cleared after every pass, so the next message crops only if new bounds
            	// have been set by then.
            	fingerView.bounds = null;
            	// 显示缩放bitmap
				int newWidth = 0, newHeight = 0;// 宽、高
				System.out.println("缩放bitmap");
				// The factor depends on the bitmap's width against the view width w. More than w/2
				// uses /8, up to w/2 uses /6, up to w/4 uses /4, up to w/8 uses /2, and up to w/16
				// keeps the width. Example: w 800 and a 300-pixel bitmap fall in (200, 400],
				// giving 50; a view height of 1200 gives 150.
				newHeight = fingerView.getHeight() / 8;
				if (fingerBitmap.getWidth() > fingerView.getWidth() / 2) {
					newWidth = fingerBitmap.getWidth() / 8;
				} else if (fingerBitmap.getWidth() > fingerView.getWidth() / 4	&& fingerBitmap.getWidth() <= fingerView.getWidth() / 2) {
					newWidth = fingerBitmap.getWidth() / 6;
				} else if (fingerBitmap.getWidth() > fingerView.getWidth() / 8 && fingerBitmap.getWidth() <= fingerView.getWidth() / 4) {
					newWidth = fingerBitmap.getWidth() / 4;
				} else if (fingerBitmap.getWidth() > fingerView.getWidth() / 16 && fingerBitmap.getWidth() <= fingerView.getWidth() / 8) {
					newWidth = fingerBitmap.getWidth() / 2;
				} else if (fingerBitmap.getWidth() <= fingerView.getWidth() / 16) {
					newWidth = fingerBitmap.getWidth();
				}

				// createScaledBitmap rejects sizes of zero or less. A bitmap narrower than 8
				// pixels divided by 8, or a view with height below 8, would otherwise produce 0.
				if (newWidth <= 0) {
					newWidth = 1;
				}
				if (newHeight <= 0) {
					newHeight = 1;
				}
				
				Bitmap newFingerBitmap = Bitmap.createScaledBitmap(fingerBitmap, newWidth, newHeight,true);
				int width = newFingerBitmap.getWidth();
				int height = newFingerBitmap.getHeight();
				
				// bitmapList is the list handed in by the activity, so the new thumbnail becomes
				// visible to every holder of that list.
				fingerView.bitmapList.add(newFingerBitmap);	// 将缩放的图片加入队列
				
				fingerView.refresh();	// 刷新界面
            }
			break;

		}
		super.handleMessage(msg);
	}
}
