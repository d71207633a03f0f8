/*
 * Holds the image view of one face grid cell and the face it shows. bind records the position and
 * face, then draws the delete image for the panel's last cell. For other cells it decodes a
 * bundled resource when the panel has one column, or asks the panel's faceHelper for the file at
 * face.path, whose late result comes back through FaceItemBitmapCallback.
 */
package com.solrano.sendtopic.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.solrano.common.util.BitmapUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.cache.ImageLoadCallback;
import com.solrano.sjgslib.bean.FaceBean;

/**
 * 分类表情包里表情列表元素的Holder对象
 */
public class FaceItemHolder {

	/**
	 * Owning adapter; supplies faceHelper, listener, context and columnCount to this holder.
	 */
	final FaceAdapter panel;

	FaceBean face;
	ImageView faceImage;
	private int position;
	private View itemView;
	private ImageLoadCallback<Bitmap> bitmapCallback;

	public FaceItemHolder(FaceAdapter ad, View v) {
		super();
		panel = ad;
		// One callback per holder, so a late async result can be checked against the face this
		// holder shows now.
		bitmapCallback = new FaceItemBitmapCallback(this);
		itemView = v;
		// If the item view has no id_face, faceImage is null and the callback ignores every
		// result.
		faceImage = (ImageView) v.findViewById(ViewIds.id_face);
		// The click reads face at click time, so it follows whatever the last bind set.
		v.setOnClickListener(new FaceItemClickListener(this));
	}

	/**
	 * 从本地资源文件里加载表情图片
	 */
	private void showFaceImage() {
		Bitmap b = null;
		try {
			// Without faceHelper, or when it returns null, the image falls back to
			// setImageResource.
			if (panel.faceHelper != null) {
				b = panel.faceHelper.loadResourceBitmap(face.resId);

			}
			if (b == null) {
				faceImage.setImageResource(face.resId);
			} else {
				faceImage.setImageBitmap(b);
			}

		} catch (OutOfMemoryError ex) {
			// An OutOfMemoryError while decoding is caught and printed, so the cell keeps its
			// previous image and the list goes on.
			ex.printStackTrace();

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	/**
	 * 异步加载表情图片
	 */
	private void loadFaceFromPath() {
		try {
			// A non-null return is shown at once; otherwise the image arrives through
			// bitmapCallback.
			Bitmap b = panel.faceHelper.loadBitmapAsync(face.path, 0, 0, true,
					bitmapCallback);
			if (b != null)
				faceImage.setImageBitmap(b);

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	/**
	 * Binds a recycled holder to a new position; face must be set before loading so the callback
	 * can compare paths.
	 */
	public void bind(int pos, FaceBean item) {

		position = pos;
		face = item;

		// 如果是最后一个表情
		if (panel.isLastItem(pos)) {
			// The delete image is decoded at full size first; if that throws, a half-size decode
			// is tried, and a failure there propagates out of bind.
			try {
				faceImage.setImageBitmap(BitmapUtils.loadBitmap(panel.context,
						DrawableResources.sjgs_face_delet_btn));
			} catch (Exception e) {
				faceImage.setImageBitmap(BitmapUtils.loadHalfSizeBitmap(
						panel.context,
						DrawableResources.sjgs_face_delet_btn));
				e.printStackTrace();
			}
		}
		// 如果是其它表情，就加载显示之
		else {
			// A null face returns before any image is set, so the cell keeps whatever it last
			// showed.
			if (face == null) {
				return;
			}
			// One column means local resource faces; otherwise faces are loaded from file paths.
			if (panel.columnCount == 1) {
				showFaceImage();
			} else {
				loadFaceFromPath();
			}

		}
	}

}
