/*
 * Loads a carousel page's picture when onPageItemSelected is called, using the sub-entity at the
 * same position in the list the pages were built from.
 */
package com.solrano.phoneacespecial.widget2;

import android.view.View;
import android.widget.ImageView;

import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.databean.WidgetsSubEntity;
import com.solrano.phoneacespecial.ui.widget.PageItemListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class ScrollPageBinder implements PageItemListener {
	final ImageScrollWidget owner;
	private final List entries;

	ScrollPageBinder(ImageScrollWidget owner, List entries) {
		this.owner = owner;
		this.entries = entries;
	}

	@Override
	public void onPageItemSelected(int curIndex, View curView) {
		try {
			if (curView == null || entries == null || entries.size() <= 0) {
				return;
			}
			// The index is clamped into range. Example: with 3 entries, a curIndex of 5 becomes 2
			// and -1 becomes 0.
			int index = curIndex;
			if (index < 0) {
				index = 0;
			}
			if (index >= entries.size()) {
				index = entries.size() - 1;
			}
			WidgetsSubEntity net = (WidgetsSubEntity) entries.get(index);
			ImageView imageView = (ImageView) curView
					.findViewById(ViewIds.lxsqxg_mtcfsy_img_item_id);
			if (imageView != null && net != null) {
				// The picture is fetched through the Universal Image Loader singleton only when
				// the page has the image view and its entry is non-null.
				ImageLoader.getInstance().displayImage(net.picpath, imageView);
			}
		} catch (Exception e) {
			// Any failure is printed and swallowed, so a bad entry leaves that page without an
			// image.
			e.printStackTrace();
		}
	}
}
