/*
 * Turns load results into item state for GalleryAdapter on the thread that created it. Each
 * message carries a "position" in its data bundle and a result code in what. The handler records
 * finished items in loadedItems, writes the code into the item's count via setItemState, and calls
 * refresh so getView runs prepareItem again.
 */
package com.solrano.lexungallery.adapter;

import android.os.Handler;
import android.os.Message;

import com.solrano.lexungallery.model.PhotoItem;

public class GalleryHandler extends Handler
{
	final GalleryAdapter adapter;

	public GalleryHandler(GalleryAdapter mainActivityAdapter)
	{
		super();
		this.adapter = mainActivityAdapter;

	}

	@Override
	public void handleMessage(android.os.Message msg)
	{
		super.handleMessage(msg);
		try
		{
			int position = msg.getData().getInt("position");
			if (msg.what == 0)
			{// 图片加载完成
				if (position >= 0 && position < adapter.items.size())
				{
					PhotoItem item = adapter.items.get(position);
					if (item != null)
						adapter.loadedItems.put(item.path, item);
				}
				adapter.setItemState(position, 0);
				adapter.refresh();
				// After a success, it requests six items ahead of the loaded one and two behind
				// it.
				adapter.preload(position, 6);
			}
			else if (msg.what == 1)
			{
				if (position == adapter.currentPosition)
				{
					adapter.setItemState(position, 1);
					adapter.refresh();
				}
			}
			else if (msg.what == 2)
			{

				if (position >= 0 && position < adapter.items.size())
				{
					PhotoItem item = adapter.items.get(position);
					if (item != null)
						adapter.loadedItems.put(item.path, item);
				}

				if (position == adapter.currentPosition)
				{
					adapter.setItemState(position, 1);
					adapter.refresh();
				}
			}
			else
			{// 图片加载失败
				// Any other code is stored as is; prepareItem later maps -1 to index 5, -2 to
				// index 6 and anything below -2 to index 3.
				adapter.setItemState(position, msg.what);
				adapter.refresh();
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}
}
