/*
 * Feeds a Gallery with full-screen photo views and decides for each item whether to show the
 * image, a loading animation or an error text. getView passes each item's path, its id as the
 * expected file size and its count as the load state to prepareItem, whose CachedBitmap index
 * picks the view. Missing files are fetched by ImageLoadThread on a three-thread pool, and preload
 * asks ImageDownloader to fetch neighbouring items. GalleryHandler brings results back, updates
 * loadedItems and item counts, and calls refresh so getView runs again. The static loadedUrls list
 * and positionUrls map in PhotoDetilActivity are shared and kept with the most recently used URLs
 * first.
 */
package com.solrano.lexungallery.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.solrano.lexungallery.activity.PhotoDetilActivity;
import com.solrano.lexungallery.cache.ImageCache;
import com.solrano.lexungallery.cache.ImageDownloader;
import com.solrano.sendtopic.bitmap.ImageSize;
import com.solrano.lexungallery.customerview.MyImageView;
import com.solrano.lexungallery.model.CachedBitmap;
import com.solrano.lexungallery.model.PhotoItem;
import com.solrano.lexungallery.util.StorageUtil;
import com.solrano.parts.DrawableResources;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GalleryAdapter extends BaseAdapter
{

	// 每次预加载图片的数量
	private final int prefetchCount = 2;
	private LayoutInflater inflater;

	/**
	 * Holds the URLs that prepareItem has already submitted to loadExecutor; entries are only
	 * added, so prepareItem submits each URL at most once per adapter.
	 */
	private HashMap< String, String > requestedUrls;
	/**
	 * Items whose load GalleryHandler reported with what 0 or 2, keyed by path; isCached treats
	 * these as complete.
	 */
	HashMap< String, PhotoItem > loadedItems;
	public List< PhotoItem > items;
	private PhotoDetilActivity activity;
	private ExecutorService loadExecutor;
	private int thumbWidth, thumbHeight;

	// 记录当前页的索引
	public int currentPosition = 0;

	/**
	 * Created in the constructor, so messages are handled on the constructing thread's looper.
	 */
	GalleryHandler loadHandler = null;

	public Context context;

	/**
	 * Reference time for isCached: a file with no known size counts as complete only if it was
	 * last modified before this adapter was created.
	 */
	private long createTime;

	public GalleryAdapter(PhotoDetilActivity activity, Context context)
	{
		loadHandler = new GalleryHandler(this);
		requestedUrls = new HashMap<String, String>();
		loadedItems = new HashMap<String, PhotoItem>();
		this.activity = activity;
		this.items = new ArrayList< PhotoItem >();
		this.inflater = LayoutInflater.from(activity);
		// 获取屏幕宽度
		this.thumbWidth = PhotoDetilActivity.screenWidth;
		// Both bounds use the screen width, which gives a square decode target.
		this.thumbHeight = PhotoDetilActivity.screenWidth;

		// Uses three fixed threads with an unbounded queue, so tasks are rejected only after
		// shutdown, and this policy then drops them silently.
		loadExecutor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue< Runnable >(), new ThreadPoolExecutor.DiscardOldestPolicy());
		this.context = context;
		this.createTime = System.currentTimeMillis();

	}

	/**
	 * A file counts as complete if GalleryHandler reported its URL, its length equals the expected
	 * size, or no expected size is known and it is older than this adapter.
	 */
	private boolean isCached(String url, String imgPath, long size)
	{
		boolean cached = false;
		try
		{
			if (TextUtils.isEmpty(url) || TextUtils.isEmpty(imgPath))
				return cached;
			File file = new File(imgPath);
			if (!file.exists())
				return cached;

			// Example: with size 0, a file modified before createTime counts as complete; the same
			// file modified afterwards does not, unless loadedItems has its URL.
			if (loadedItems.containsKey(url) || (file.length() == size) || (size <= 0 && file.lastModified() < this.createTime))
			{
				cached = true;
				return cached;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return cached;
	}

	// 准备加载图片
	// 如果已加载 返回bitmap
	// 如果在加载中 返回错误code
	public CachedBitmap prepareItem(int position, long size, String url, int width, int height, int count)
	{
		// Index codes read by getView: 0 show, 1 loading animation, 2 deleted, 3 failed, 4 bad
		// URL, 5 missing resource, 6 network error; useCount 1 marks a GIF.
		CachedBitmap cb = new CachedBitmap();
		cb.index = 1;// 指定加载
		cb.bitmap = null;
		if (url == null || url.length() <= 0)
		{
			cb.index = 4;
			return cb;
		}
		String imgPath = ImageDownloader.getCachedFilePath(url);
		// 如果图片路径无效
		if (imgPath == null || imgPath.length() <= 0 || count < -2)
		{
			cb.index = 3;
			return cb;
		}
		// count holds GalleryHandler's last code: -1 and -2 get their own messages, and any code
		// below -2 was already mapped to 3 above.
		if (count == -1)
		{
			cb.index = 5;
			return cb;
		}
		if (count == -2)
		{
			cb.index = 6;
			return cb;
		}

		// 获取缓存
		Bitmap bitmap = null;
		// Non-GIF files are decoded through ImageCache, which may return null; GIFs are never
		// decoded here and are judged only by whether the file is complete.
		if (!StorageUtil.isGifFile(imgPath))
		{
			bitmap = ImageCache.getBitmap(url, imgPath, size, width, height);
			cb.bitmap = bitmap;
			cb.useCount = 0;
		}
		else
		{
			// gif 图片
			cb.useCount = 1;
			File imgFile = new File(imgPath);
			if (imgFile.exists() && isCached(url, imgPath, size))
			{
				Log.d("lx", "图片加载完成");
				cb.index = 0;// 指定不加载
				// Moves the URL to the front of loadedUrls, so the list stays ordered by most
				// recent use.
				if (!PhotoDetilActivity.loadedUrls.contains(url))
				{
					PhotoDetilActivity.loadedUrls.addFirst(url);
				}
				else
				{
					PhotoDetilActivity.loadedUrls.remove(url);
					PhotoDetilActivity.loadedUrls.addFirst(url);
				}
				PhotoDetilActivity.positionUrls.put(position, url);
				return cb;
			}
			else if (imgFile.exists())
			{
				// A GIF file that exists but is incomplete keeps loading; a missing GIF falls
				// through with a null bitmap to the download path below.
				cb.index = 1;// 指定加载
				return cb;
			}
		}
		Log.d("lx", "aaaaaaaaaaaaaa");
		File imgFile = new File(imgPath);
		// An existing file under 2048 bytes that does not decode is reported as deleted; for
		// example, a 1500-byte file gives index 2 and a 50 KB one gives index 1.
		if (imgFile.exists() && bitmap == null && imgFile.length() < 2048)
		{
			Log.d("lx", "图片已经被删除");
			cb.index = 2;// 已删除文件
			return cb;
		}
		else if (imgFile.exists() && bitmap == null)
		{
			Log.d("lx", "图片正在加载中");
			cb.index = 1;// 指定加载
			return cb;
		}
		else if (imgFile.exists() && bitmap != null)
		{

			// With size 0 no completeness check is made and the decoded bitmap is shown at once;
			// otherwise an incomplete file keeps the loading state whatever its length.
			if (size != 0 && !isCached(url, imgPath, size))
			{
				if (size > 0 && imgFile.length() <= size)
				{
					System.out.println("--------图片当前大小-" + (imgFile.length() / 1024) + "kb--图片在服务器上的大小--" + (size / 1024) + "kb");
					Log.d("lx", "图片正在加载中");
					cb.index = 1;// 指定加载
					return cb;
				}
				else
				{
					Log.d("lx", "图片正在加载中");
					cb.index = 1;// 指定加载
					return cb;
				}
			}
			else
			{
				Log.d("lx", "图片加载完成");
				cb.index = 0;// 指定不加载
				if (!PhotoDetilActivity.loadedUrls.contains(url))
				{
					PhotoDetilActivity.loadedUrls.addFirst(url);
				}
				PhotoDetilActivity.positionUrls.put(position, url);
				return cb;
			}
		}
		else if (!imgFile.exists() && bitmap == null && count >= 0)
		{
			// With no local file yet, at most one ImageLoadThread starts per URL; cb keeps index
			// 1, so the loading animation shows meanwhile.
			if (this.requestedUrls.containsKey(url))
			{
				cb.index = 1;// 指定加载
				return cb;
			}
			// 加载图片
			Log.d("lx", "文件没有被下载过" + "url" + url + "..................................................................");
			this.requestedUrls.put(url, url);

			// 单获取这一张图片相应的图片 加载到文件 并更新界面
			ImageLoadThread imgThread = new ImageLoadThread(this, url, size, position, width, height);
			imgThread.setDaemon(true);
			if (loadExecutor != null && !loadExecutor.isShutdown())
			{
				loadExecutor.submit(imgThread);
			}
			return cb;
		}
		else if (!imgFile.exists() && bitmap == null)
		{
			Log.d("lx", "图片正在加载中");
			cb.index = 3;
			return cb;
		}
		else if (!imgFile.exists() && bitmap != null)
		{
			cb.index = 0;
			return cb;
		}

		return cb;
	}

	public void refresh()
	{
		notifyDataSetChanged();
	}

	public void preload(int Focpostion, int range)
	{
		// Requests the prefetchCount items before Focpostion and the range items after it,
		// skipping URLs already in loadedUrls; for example, position 5 with range 6 and 8 items
		// covers 4, 3, 6 and 7.
		if (Focpostion < 0 || Focpostion >= this.items.size())
		{
			return;
		}

		for (int i = 1; i <= this.prefetchCount; i++)
		{
			if (Focpostion - i >= 0)
			{
				int position = Focpostion - i;
				if (position >= 0)
				{
					String imgUrl = this.items.get(position).path;
					if (!PhotoDetilActivity.loadedUrls.contains(imgUrl))
					{
						// The URL is marked in positionUrls and loadedUrls before the download
						// finishes, so later preload calls skip it until getView removes it.
						ImageDownloader.getInstance(activity).preload(imgUrl, thumbWidth, thumbHeight, loadExecutor, loadHandler, position, items.get(position).id);
						PhotoDetilActivity.positionUrls.put(position, imgUrl);
						Log.d("lx1", "开始预加载-第-" + position + "个" + imgUrl);
						// 设置最后使用
						if (!PhotoDetilActivity.loadedUrls.contains(imgUrl))
						{
							PhotoDetilActivity.loadedUrls.addFirst(imgUrl);
						}
						else
						{
							PhotoDetilActivity.loadedUrls.remove(imgUrl);
							PhotoDetilActivity.loadedUrls.addFirst(imgUrl);
						}
					}

				}
			}
		}
		for (int i = 1; i <= range; i++)
		{
			if (Focpostion + i < this.items.size())
			{
				int position = Focpostion + i;
				if (position >= 0)
				{
					String imgUrl = this.items.get(position).path;
					if (!PhotoDetilActivity.loadedUrls.contains(imgUrl))
					{
						ImageDownloader.getInstance(activity).preload(imgUrl, thumbWidth, thumbHeight, loadExecutor, loadHandler, position, items.get(position).id);
						PhotoDetilActivity.positionUrls.put(position, imgUrl);
						// 设置最后使用
						if (!PhotoDetilActivity.loadedUrls.contains(imgUrl))
						{
							PhotoDetilActivity.loadedUrls.addFirst(imgUrl);
						}
						else
						{
							PhotoDetilActivity.loadedUrls.remove(imgUrl);
							PhotoDetilActivity.loadedUrls.addFirst(imgUrl);
						}
						Log.d("lx2", "开始预加载-第-" + position + "个" + imgUrl);
					}
				}
			}
		}
	}

	public void setItems(List< PhotoItem > list)
	{
		// A null or empty list leaves the current items untouched.
		if (items == null || list == null || list.size() <= 0)
			return;
		this.items.clear();
		this.items.addAll(list);
		notifyDataSetChanged();
	}

	public void shutdown()
	{
		try
		{
			Log.d("lx", "关闭所有线程detailgallery！");
			if (loadExecutor != null)
			{
				loadExecutor.shutdown();
				// shutdown stops new tasks; shutdownNow then interrupts running tasks and drops
				// queued ones.
				loadExecutor.shutdownNow();
			}
		} catch (Exception e)
		{
			Log.d("lx", e.toString());
		}

	}

	public void setItemState(int position, int index)
	{
		// count feeds the next getView: prepareItem reads it to choose code 5, 6 or 3, or to allow
		// a download when it is 0 or more.
		items.get(position).count = index;
	}

	@Override
	public int getCount()
	{
		return items != null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return items != null && items.size() > 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Records the last position built, which GalleryHandler checks for codes 1 and 2; the
		// Gallery may build neighbouring items too, so this is not always the selected one.
		currentPosition = position;
		View view = null;
		if (this.items == null || this.items.size() <= 0 || this.items.get(position) == null)
		{
			return null;
		}
		String url = this.items.get(position).path;
		String description = this.items.get(position).name;
		int size = this.items.get(position).id;
		int fold = this.items.get(position).count;

		CachedBitmap cachedb = prepareItem(position, size, url, thumbWidth, thumbHeight, fold);
		Bitmap bitmap = cachedb.bitmap;
		// When the parent is a Gallery, only the selected item sets the description, so building
		// neighbouring items does not overwrite it.
		if (activity.descText != null && (!(parent instanceof Gallery) || ((Gallery) parent).getSelectedItemPosition() == position))
		{
			activity.descText.setText(description);

		}
		// convertView is ignored; each call builds a new container.
		LinearLayout lltContainer = new LinearLayout(activity);
		Gallery.LayoutParams gLayoutParams = new Gallery.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lltContainer.setLayoutParams(gLayoutParams);
		lltContainer.setGravity(Gravity.CENTER);

		if (cachedb.index == 0 && cachedb.useCount == 1)
		{// 如果是gif图片
			MyImageView imgView = new MyImageView(activity);
			lltContainer.addView(imgView);
			try
			{
				String gifPath = ImageDownloader.getCachedFilePath(url);
				ImageSize gifSize = ImageCache.getImageSize(gifPath);
				int viewW = thumbWidth;
				int viewH = thumbHeight;
				if (gifSize != null && gifSize.getWidth() > 0 && gifSize.getHeight() > 0)
				{
					// The GIF is scaled to fit a thumbWidth-by-thumbWidth square and uses that
					// square when its own size is unknown.
					int[] wh = StorageUtil.computeScaledSize(gifSize.getWidth(), gifSize.getHeight(), thumbWidth, thumbWidth);
					viewW = wh[0];
					viewH = wh[1];
				}
				System.out.println("---gif:w=" + viewW + "---h=" + viewH);
				Ion.with(activity).load(new File(gifPath)).withBitmap().resize(viewW, viewH).fitXY().intoImageView(imgView);
			} catch (Exception ex)
			{
				ex.printStackTrace();
			} catch (Error ee)
			{
				ee.printStackTrace();
			}
			view = lltContainer;
		}
		else if (bitmap != null && cachedb.index == 0)
		{
			MyImageView imgView = new MyImageView(activity);
			view = imgView;
			try
			{
				imgView.setLayoutParams(new Gallery.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				imgView.setImageBitmap(bitmap);
			} catch (Exception ex)
			{
				ex.printStackTrace();
			}

		}
		else
		{
			// 如果暂时获取不到图片
			PhotoDetilActivity.positionUrls.remove(position);
			PhotoDetilActivity.loadedUrls.remove(url);
			Log.d("lx", "null" + "position:" + position + " url=" + url);
			try
			{
				if (cachedb.index == 1)
				{
					try
					{
						MyImageView imgView = new MyImageView(activity);
						// 设置加载显示动画
						ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
						imgView.setLayoutParams(layoutParams);
						lltContainer.addView(imgView);
						imgView.setBackgroundResource(DrawableResources.gallery_loading_animation_bg);
						// The background resource is an animation drawable, started here so the
						// loading indicator moves.
						AnimationDrawable animationDrawable = (AnimationDrawable) imgView.getBackground();
						animationDrawable.start();
					} catch (OutOfMemoryError ee)
					{
						ee.printStackTrace();
					} catch (Exception e)
					{
						e.printStackTrace();
					} catch (Error ee)
					{
						ee.printStackTrace();
					}
				}
				else
				{
					// 显示出错信息
					TextView textView = new TextView(activity);
					ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					textView.setLayoutParams(layoutParams);
					// Example: a GalleryHandler code of -2 stored in count yields index 6 and the
					// network error text.
					if (cachedb.index == 2)
					{
						textView.setText("图片已经被删除！");
					}
					else if (cachedb.index == 3)
					{
						textView.setText("图片加载失败！");
					}
					else if (cachedb.index == 4)
					{
						textView.setText("图片地址无效！");
					}
					else if (cachedb.index == 5)
					{
						textView.setText("图片资源不存在");
					}
					else if (cachedb.index == 6)
					{
						textView.setText("网络异常");
					}
					textView.setTextColor(activity.getResources().getColor(android.R.color.white));
					textView.setTextSize(12);
					try
					{
						textView.setCompoundDrawablesWithIntrinsicBounds(0, DrawableResources.gallery_default_img_bg, 0, 0);
						textView.setCompoundDrawablePadding(10);
						lltContainer.addView(textView);
					} catch (OutOfMemoryError ee)
					{
						ee.printStackTrace();
					} catch (Exception e)
					{
						e.printStackTrace();
					}

				}
			} catch (Exception ex)
			{
				ex.printStackTrace();
			} catch (Error ee)
			{
				ee.printStackTrace();
			}
			view = lltContainer;

		}

		return view;
	}

}
