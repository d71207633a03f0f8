/*
 * View holder for one face-type tab. The constructor looks up the views once and wires the click
 * listener and image callback, and bind updates the text, selected state and icon for a bean and
 * position. Type 1 uses built-in focused and normal icons. Type 2 fetches img1 when the tab is
 * selected and img2 otherwise through the adapter's callback.
 */
package com.solrano.sendtopic.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrano.parts.DrawableResources;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.cache.ImageLoadCallback;
import com.solrano.sjgslib.bean.FaceTypeBean;

class FaceTypeHolder {
	final FaceTypeAdapter adapter;
	private View layout;
	ImageView imageView;
	private TextView textView;
	int position;
	private View gapView;
	private ImageLoadCallback<Bitmap> loadCallback;
	FaceTypeBean faceType;
	String imageUrl;

	public FaceTypeHolder(FaceTypeAdapter adapter, View view) {
		this.adapter = adapter;
		// Kept non-null because FaceBitmapCallback calls equals on it.
		this.imageUrl = "";
		this.loadCallback = new FaceBitmapCallback(this);// 创建图片加载回调函数
		layout = view.findViewById(ViewIds.sjgs_faces_btm_btn_layout_id);
		imageView = (ImageView) view
				.findViewById(ViewIds.sjgs_faces_btm_btn_img_id);
		textView = (TextView) view
				.findViewById(ViewIds.sjgs_faces_btm_btn_id);
		gapView = view.findViewById(ViewIds.sjgs_faces_btm_btn_gap_id);
		layout.setOnClickListener(new FaceClickListener(this));
	}

	public void bind(FaceTypeBean faceType, int position) {
		this.faceType = faceType;
		this.position = position;

		// A null bean leaves the views as the previous binding set them.
		if (this.faceType != null) {
			textView.setText(faceType.name);
			if (position == adapter.selectedIndex) {
				layout.setSelected(true);
				textView.setSelected(true);
			} else {
				layout.setSelected(false);
				textView.setSelected(false);
			}

			if (faceType.type == 1) {
				if (position == adapter.selectedIndex) {
					imageView
							.setImageResource(DrawableResources.reply_ico_face_foc);
				} else {
					imageView
							.setImageResource(DrawableResources.reply_ico_face_nor);
				}
			} else if (faceType.type == 2) {
				Bitmap bmp = null;
				if (position == adapter.selectedIndex) {
					// imageUrl is set before fetching, so a callback arriving for the earlier URL
					// is discarded by FaceBitmapCallback.
					this.imageUrl = faceType.img1;
					bmp = adapter.callback.fetchBitmap(faceType.img1,
							loadCallback);// 先从图片缓存区读取图片
				} else {
					this.imageUrl = faceType.img2;
					bmp = adapter.callback.fetchBitmap(faceType.img2,
							loadCallback);// 先从图片缓存区读取图片
				}
				// A null result leaves the current image in place, and the callback can set it
				// later if the URL still matches.
				if (bmp != null)
					imageView.setImageBitmap(bmp);
			}
		}
	}

}
