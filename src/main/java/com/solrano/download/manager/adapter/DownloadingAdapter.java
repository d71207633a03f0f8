/*
 * Backs the list of unfinished downloads: each row shows a FileInfo's name, icon, sizes, progress
 * and state, with a pause/continue button and an expandable menu for delete, details and rename.
 * Running downloads are DownloadTask objects kept in the shared AppConfig.tasksByUrl map keyed by
 * url, and their handler is this adapter's ProgressHandler, which writes progress back into items.
 * startTask and pauseTask change an item's state in memory, in that map and in the DownloadTasks
 * store together. NotificationService is kept in step through intents carrying isDelete, fileUrl,
 * fileName, totalsize, upsize and speed.
 */
package com.solrano.download.manager.adapter;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solrano.common.util.BitmapUtils;
import com.solrano.download.manager.DloadMainAct;
import com.solrano.download.manager.LayoutIds;
import com.solrano.download.manager.DownloadStrings;
import com.solrano.download.manager.StyleRes;
import com.solrano.download.manager.DownloadTask;
import com.solrano.download.manager.IdRes;
import com.solrano.download.manager.DrawableIds;
import com.solrano.download.manager.TwoButtonDialog;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.download.manager.listener.ProgressListener;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.service.NotificationService;
import com.solrano.download.manager.util.AppConfig;
import com.solrano.download.manager.util.UrlUtils;
import com.solrano.download.manager.util.FileFormatter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class DownloadingAdapter extends BaseAdapter{
	/**
	 * Replaces the list's contents in place, creating the list if it is null, so the adapter keeps
	 * its own list object rather than taking the caller's.
	 */
	public void setItems(List<FileInfo> items) {
		if (this.items == null) {
			this.items = new ArrayList<FileInfo>();
		}
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}
	/**
	 * Every DownloadTask that is started or adopted here reports to this handler; ProgressHandler
	 * turns its messages into list updates.
	 */
	final Handler handler = new ProgressHandler(DownloadingAdapter.this);
	public ProgressListener listener;
	public DownloadTasks db;
	public List<FileInfo> items;
	public LayoutInflater inflater;
	public Context context;
	public Handler callbackHandler;// 更新列表页的回调
	public DloadMainAct activity;
	public Application application;

	/**
	 * Takes datas as the live list without copying it. For every item whose url already has a
	 * DownloadTask in AppConfig.tasksByUrl, it points that task's handler at this adapter, so the
	 * task's progress updates this list.
	 */
	public DownloadingAdapter(Application application, DloadMainAct activity,
			List<FileInfo> datas, ExecutorService executor, Handler handler) {
		this.items = datas;
		this.application = application;
		this.activity = activity;
		context = this.application.getApplicationContext();
		this.executor = executor;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.callbackHandler = handler;
		db = new DownloadTasks();
		for (int i = 0; i < items.size(); i++) {
			// The shared maps are only created inside this loop, so with an empty list they stay
			// as they were, possibly null.
			if (AppConfig.tasksByUrl == null) {
				AppConfig.tasksByUrl = new HashMap<String, DownloadTask>();
			}
			if (AppConfig.pathByUrl == null) {
				AppConfig.pathByUrl = new HashMap<String, String>();
			}
			if (AppConfig.tasksByUrl.get(items.get(i).url) != null) {
				AppConfig.tasksByUrl.get(items.get(i).url).handler = DownloadingAdapter.this.handler;
			}
		}
	}

	/**
	 * Drops a download by url. It clears the saved path, removes the first row with that url,
	 * pauses and unregisters its task, and refreshes the list and the counts. Last it tells the
	 * notification service to delete the entry.
	 */
	private void removeByUrl(String url) {
		try {
			AppConfig.pathByUrl.remove(url);
			if (TextUtils.isEmpty(url)) {
				// This return leaves the whole method, so an empty url also skips the service
				// intent below.
				return;
			}
			int index = -1;
			for (int i = 0; i < items.size(); i++) {
				FileInfo item = items.get(i);
				if (item != null) {
					if (url.equals(item.url)) {
						index = i;
						break;
					}
				}
			}
			if (index >= 0) {
				FileInfo task = items.remove(index);
				// A running task is paused and taken out of the shared map, so the url no longer
				// has a registered task.
				if (AppConfig.tasksByUrl.containsKey(task.url)) {
					AppConfig.tasksByUrl.get(task.url).pause();
					AppConfig.tasksByUrl.remove(task.url);
				}
			}
			notifyDataSetChanged();
			if (activity != null) {
				activity.refreshCounts();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// The intent is sent in its own try block, so it still goes out when the list update above
		// throws.
		try {
			sendServiceIntentByUrl(url, 0, 0, 0, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public ExecutorService executor;

	// ##################记录当前展开项
	final void selectItem(int index) {
		try {
			if (items != null && items.size() > 0) {
				for (int i = 0; i < items.size(); i++) {
					FileInfo item = items.get(i);
					if (i == index) {
						item.selected = true;
					} else {
						item.selected = false;
					}
				}
				notifyDataSetChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// ##################end 记录当前展开项
	public FileInfo getDownloadItem(int position) {
		// Returns null instead of throwing for a position at or past the end. A null list is first
		// replaced by an empty one, so callers can use this before any items exist.
		FileInfo item = null;
		if (items == null)
			items = new ArrayList<FileInfo>();
		if (position >= items.size())
			return item;
		return items.get(position);
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getDownloadItem(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when rows are removed.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TaskViewHolder vHolder = null;
		try {
			// Rows are recycled: a new row inflates the layout and caches its child views in a
			// TaskViewHolder stored as the tag, and a reused row takes the holder back from its
			// tag.
			if (convertView == null) {
				vHolder = new TaskViewHolder(DownloadingAdapter.this);
				convertView = inflater.inflate(
						LayoutIds.down_downing_list, null);
				vHolder.itemLayout = (LinearLayout) convertView
						.findViewById(IdRes.downloadingone);
				vHolder.iconView = (ImageView) convertView
						.findViewById(IdRes.app_logo);
				vHolder.nameText = (TextView) convertView
						.findViewById(IdRes.downloadingtitle);
				vHolder.progressBar = (ProgressBar) convertView
						.findViewById(IdRes.dengdai_begain);
				vHolder.speedProgressBar = (ProgressBar) convertView
						.findViewById(IdRes.dengdai_begain_1);
				vHolder.actionButton = (Button) convertView
						.findViewById(IdRes.jixu);
				vHolder.sizeText = (TextView) convertView
						.findViewById(IdRes.down_size);
				vHolder.lineView = convertView
						.findViewById(IdRes.lineing);
				vHolder.statusText = (TextView) convertView
						.findViewById(IdRes.down_speed);
				vHolder.menuView = convertView
						.findViewById(IdRes.download_ing_op_layout);
				vHolder.deleteView = convertView
						.findViewById(IdRes.delete_text);
				vHolder.detailView = convertView
						.findViewById(IdRes.detail_text);
				vHolder.renameView = convertView
						.findViewById(IdRes.rename_text_id);
				convertView.setTag(vHolder);
			} else {
				vHolder = (TaskViewHolder) convertView.getTag();
			}
			if (vHolder == null) {
				return convertView;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			return convertView;
		}
		FileInfo item = getDownloadItem(position);
		if (item == null) {
			return convertView;
		}
		final ProgressBar mainProgress = vHolder.progressBar;
		final ProgressBar subProgress = vHolder.speedProgressBar;
		TextView mySizeText = vHolder.sizeText;
		final Button actionButton = vHolder.actionButton;
		// Names longer than 20 characters go through FileFormatter.ellipsize with a limit of 20; a
		// null name shows as empty text.
		if (item.fileName != null && item.fileName.length() > 20) {
			vHolder.nameText
					.setText(FileFormatter.ellipsize(item.fileName, 20));
		} else if (item.fileName == null) {
			vHolder.nameText.setText("");
		} else {
			vHolder.nameText.setText(item.fileName);
		}
		// If loading the full icon throws, the half-size variant is loaded instead.
		try {
			vHolder.iconView.setImageBitmap(BitmapUtils.loadBitmap(context,
					FileFormatter.getIconResId(item.fileName)));
		} catch (Exception e) {
			vHolder.iconView.setImageBitmap(BitmapUtils.loadHalfSizeBitmap(context,
					FileFormatter.getIconResId(item.fileName)));
			e.printStackTrace();
		}
		// The last row hides its divider line.
		if (position == items.size() - 1) {
			vHolder.lineView.setVisibility(View.GONE);
		}
		if (items.get(position).extraFlag > 0) {
			mySizeText.setText(FileFormatter
					.formatSize(items.get(position).downSize)
					+ "/"
					+ FileFormatter
							.formatSize(items.get(position).totalSize));
		} else {
			mySizeText.setText(FileFormatter
					.formatSize(items.get(position).downSize)
					+ "/"
					+ FileFormatter
							.formatSize(items.get(position).totalSize));
		}
		if (item != null && item.selected) {
			vHolder.menuView.setVisibility(View.VISIBLE);
		} else {
			vHolder.menuView.setVisibility(View.GONE);
		}
		// Only state 1 is drawn as running; every other state is drawn as paused.
		int state = 0;
		if (item != null && item.state == 1) {
			state = 1;
		} else {
			state = 2;
		}

		if (state == 1) {
			vHolder.progressBar.setVisibility(View.VISIBLE);
			vHolder.actionButton.setText("暂停");
			Drawable left = context.getResources().getDrawable(
					DrawableIds.download_downing);
			left.setBounds(0, 0, left.getMinimumWidth(),
					left.getMinimumHeight());//设置图片的长度与宽度
			vHolder.actionButton.setCompoundDrawables(left, null, null, null);
			vHolder.progressBar.setMax(100);
			// The percentage is multiplied before it is divided: downSize 512 of totalSize 2048
			// gives 512*100/2048 = 25. A totalSize of 0 gives 0, and anything above 100 is
			// clamped.
			int percent = items.get(position).totalSize > 0 ? (int) (items
					.get(position).downSize * 100 / items.get(position).totalSize)
					: 0;
			percent = percent > 100 ? 100 : percent;
			vHolder.progressBar.setProgress(percent);
			vHolder.statusText.setVisibility(View.VISIBLE);
			// While a row is running, extraFlag holds the speed that ProgressHandler stored, shown
			// as a size per second.
			vHolder.statusText.setText(FileFormatter.formatSize(items
					.get(position).extraFlag) + "/S");
		} else {
			vHolder.progressBar.setVisibility(View.VISIBLE);
			vHolder.actionButton.setText("继续");
			Drawable left = context.getResources().getDrawable(
					DrawableIds.download_zanting);
			vHolder.statusText.setVisibility(View.GONE);
			left.setBounds(0, 0, left.getMinimumWidth(),
					left.getMinimumHeight());//设置图片的长度与宽度
			vHolder.actionButton.setCompoundDrawables(left, null, null, null);
			int percent = 0;
			if (items.get(position).totalSize > 0) {
				percent = (int) (items.get(position).downSize * 100 / items
						.get(position).totalSize);
			}
			percent = percent > 100 ? 100 : percent;// 处理进度条数据>100情况
			vHolder.progressBar.setProgress(percent);
			// Drawing a paused row also calls pauseTask. Each time the row is drawn, this stops
			// any task still registered for the url and writes state 2 to the store.
			pauseTask(position);
		}

		// Each listener reads the row index from its view's tag when clicked, so a recycled view
		// acts on the row it currently shows.
		vHolder.actionButton.setTag(position);
		vHolder.actionButton
				.setOnClickListener(new ItemActionListener(DownloadingAdapter.this, mainProgress,  subProgress,  actionButton));
		vHolder.itemLayout.setTag(position);
		vHolder.itemLayout
				.setOnClickListener(new SelectToggleListener(DownloadingAdapter.this));
		vHolder.deleteView.setTag(position);
		vHolder.deleteView
				.setOnClickListener(new DeleteItemActionListener(DownloadingAdapter.this));
		vHolder.detailView.setTag(position);
		vHolder.detailView
				.setOnClickListener(new DetailItemClickListener(DownloadingAdapter.this));
		vHolder.renameView.setTag(position);
		vHolder.renameView
				.setOnClickListener(new ItemClickListener(DownloadingAdapter.this));
		return convertView;
	}

	/**
	 * Builds a yes/no dialog whose ConfirmDeleteListener callback carries the file id and position
	 * on to the delete task.
	 */
	public void confirmDelete(final int fileid, final int position) {
		final TwoButtonDialog dlg = new TwoButtonDialog(activity,
				activity.getString(DownloadStrings.are_you_sure));
		dlg.setCallback(new ConfirmDeleteListener(DownloadingAdapter.this,
				fileid, position, dlg));
	}

	/**
	 * The fileid argument is used as an index into items. An out-of-range value is caught and
	 * logged, and the list is refreshed either way.
	 */
	public void setItemName(int fileid, String name) {
		try {
			items.get(fileid).fileName = name;
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	/**
	 * Shows a rename dialog filled in with the current name. RenameConfirmListener gets the field,
	 * the old name, fileid, entityid and the dialog to apply the change, and DismissListener
	 * closes the dialog on cancel.
	 */
	public void showRenameDialog(final int fileid, final String name,
			final int entityid) {
		final View renameView = inflater.inflate(
				LayoutIds.point_rename, null);
		final Dialog dialog = new Dialog(activity, StyleRes.dialog);
		dialog.addContentView(renameView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(true);
		int width = dialog.getWindow().getAttributes().width;
		int height = dialog.getWindow().getAttributes().height;
		dialog.getWindow().setLayout(width, height);// 让dialog信息完全显示
		EditText editText = (EditText) renameView
				.findViewById(IdRes.edit_title);
		Button commitButton = (Button) renameView
				.findViewById(IdRes.btn_renameok);
		Button cancelButton = (Button) renameView
				.findViewById(IdRes.btn_renamecancel);
		editText.setText(name);
		editText.requestFocus();
		commitButton.setOnClickListener(new RenameConfirmListener(DownloadingAdapter.this,editText,name,fileid,dialog,entityid));
		cancelButton
				.setOnClickListener(new DismissListener(DownloadingAdapter.this,dialog));
		
		dialog.show();
	}

	/**
	 * Shows the file's name, save path, url and total size (as a plain number of bytes), with
	 * buttons to close the dialog and to copy the download url.
	 */
	public void showDetailDialog(FileInfo file) {
		View details = inflater.inflate(
				LayoutIds.point_detail, null);
		final Dialog dialog = new Dialog(activity, StyleRes.dialog);
		dialog.addContentView(details, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCancelable(true);
		int width = dialog.getWindow().getAttributes().width;
		int height = dialog.getWindow().getAttributes().height;
		dialog.getWindow().setLayout(width, height);// 让dialog信息完全显示
		TextView filename = (TextView) details
				.findViewById(IdRes.filename);
		TextView filepath = (TextView) details
				.findViewById(IdRes.filepath);
		filename.setText(file.fileName);
		filepath.setText(file.savePath);
		details.findViewById(IdRes.ace_white_dialog_positive_btn)
				.setOnClickListener(new DialogDismissListener(DownloadingAdapter.this,dialog));
		details.findViewById(IdRes.ace_white_dialog_copy_down_url)
				.setOnClickListener(new CopyUrlListener(DownloadingAdapter.this,file,dialog));
		TextView filesize = (TextView) details
				.findViewById(IdRes.filesize);
		filesize.setText(Long.toString(file.totalSize));
		TextView fileurl = (TextView) details
				.findViewById(IdRes.fileurl);
		fileurl.setText((file.url));
		dialog.show();

	}

	/**
	 * Progress updates always go to the service with isDelete set to false.
	 */
	public void notifyServiceProgress(FileInfo file, long size,
			long downloadedSize, long speed) {
		sendServiceIntent(file, size, downloadedSize, speed,false);
	}

	/**
	 * Every extra is written on each call; callers asking for removal pass zeros for the sizes and
	 * the speed.
	 */
	void sendServiceIntent(FileInfo file, long size, long downloadedSize,
			long speed,boolean cancel) {
		Log.v("NotificationService", "0 isDelete:"+cancel+"    file.fileUrl:"+file.url);
		try {
			Intent intent = new Intent(
					application.getApplicationContext(),
					NotificationService.class);
			intent.putExtra("isDelete", cancel);
			intent.putExtra("fileUrl", file.url);
			intent.putExtra("fileName", file.fileName);
			intent.putExtra("totalsize", size);
			intent.putExtra("upsize", downloadedSize);
			intent.putExtra("speed", speed);
			application.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Picks the next state from the item: a null item, or any state other than 1, starts the
	 * download, and state 1 pauses it. The button text and icon change before startTask or
	 * pauseTask runs, and notifyDataSetChanged then redraws the rows from the updated state.
	 */
	public void toggleTask(FileInfo task, ProgressBar mainProgress,
			ProgressBar subProgress, int position, Button actionButton) {
		int next = 1;// 下一个状态
		try {
			if (task == null || task.state != 1) {
				next = 1;
			}else {
				next = 2;
			}
			if (next == 1) {
				Log.d("lx","开始下载...");
				actionButton.setText("暂停");
				mainProgress.setVisibility(View.VISIBLE);
				Drawable left = context.getResources().getDrawable(
						DrawableIds.download_downing);
				left.setBounds(0, 0, left.getMinimumWidth(),
						left.getMinimumHeight());//设置图片的长度与宽度
				actionButton.setCompoundDrawables(left, null, null, null);
				startTask(position);
			} else {
				mainProgress.setVisibility(View.VISIBLE);
				actionButton.setText("继续");
				Drawable left = context.getResources().getDrawable(
						DrawableIds.download_zanting);
				left.setBounds(0, 0, left.getMinimumWidth(),
						left.getMinimumHeight());//设置图片的长度与宽度
				actionButton.setCompoundDrawables(left, null, null, null);
				pauseTask(position);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	/**
	 * Synchronized, so overlapping calls create the shared maps and the list only once; the url is
	 * then handed to a LoadTask.
	 */
	public synchronized void addDownloadTask(final String url) {
		db.getTaskTotalSize(application, url);
		if (AppConfig.tasksByUrl == null) {
			AppConfig.tasksByUrl = new HashMap<String, DownloadTask>();
		}
		if (AppConfig.pathByUrl == null) {
			AppConfig.pathByUrl = new HashMap<String, String>();
		}
		if (items == null) {
			items = new ArrayList<FileInfo>();
		}
		new LoadTask(DownloadingAdapter.this).execute(new String[] { url });
	}

	/**
	 * Works like sendServiceIntent but for a url that has no FileInfo: the file name comes from
	 * UrlUtils.getFileName, and exceptions from startService reach the caller.
	 */
	void sendServiceIntentByUrl(final String url, long size,
			long downloadedSize, long speed, boolean cancel) {
		Log.v("NotificationService", "1 isDelete:"+cancel);
		Intent intent = new Intent(application,
				NotificationService.class);
		intent.putExtra("isDelete", cancel);
		intent.putExtra("fileUrl", url);
		try {
			URLDecoder.decode(url, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		intent.putExtra("fileName", UrlUtils.getFileName(url));
		intent.putExtra("totalsize", size);
		intent.putExtra("upsize", downloadedSize);
		intent.putExtra("speed", speed);
		application.startService(intent);
	}

	/**
	 * Removes the row by position and redraws the list; an out-of-range position is logged and the
	 * redraw still happens.
	 */
	public void removeItem(int position) {
		try {
			items.remove(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	/**
	 * The order matters. First the row and its running task are removed and the service is told.
	 * Next the stored task and its file are deleted through DownloadTasks with id -1. Last, the
	 * same url is passed to addDownloadTask.
	 */
	public void deleteTask(String url) {
		try {
			removeByUrl(url);
			new DownloadTasks().deleteTaskAndFile(-1,application,url);
			addDownloadTask(url);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pausing updates three places: the item's state becomes 2; a registered task is stopped, its
	 * speed zeroed and its url removed from AppConfig.tasksByUrl, so a later startTask builds a
	 * new task; and state 2 is stored by fileId. The map must already exist.
	 */
	public void pauseTask(int groupPosition) {
		items.get(groupPosition).state = 2;
		if (AppConfig.tasksByUrl.containsKey(items.get(groupPosition).url)) {
			Log.d("lx","成功停止");
			AppConfig.tasksByUrl.get(items.get(groupPosition).url).stop();
			AppConfig.tasksByUrl.get(items.get(groupPosition).url).speed = 0;
			AppConfig.tasksByUrl.remove(items.get(groupPosition).url);
		} else {
			Log.d("lx","线程停止失败");
		}
		db.updateTaskState(application,
				items.get(groupPosition).fileId, 2);
	}

	/**
	 * Sends only isDelete and fileUrl; ProgressHandler uses this when a finished .apk should leave
	 * no notification.
	 */
	public void cancelServiceTask(String url) {
		try {
			Intent intent = new Intent(
					application.getApplicationContext(),
					NotificationService.class);
			intent.putExtra("isDelete", true);
			intent.putExtra("fileUrl", url);
			application.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets state 1 and registers a new DownloadTask for the url. The task is built with
	 * AppConfig.prefix, this adapter's handler, the shared executor and the path saved in
	 * AppConfig.pathByUrl (null if none), and it replaces any earlier entry for that url. State 1
	 * is then stored by fileId.
	 */
	public void startTask(int groupPosition) {
		items.get(groupPosition).state = 1;
		DownloadTask task = new DownloadTask(AppConfig.prefix,
				items.get(groupPosition).url, context, handler, executor,application,AppConfig.pathByUrl.get(items.get(groupPosition).url));
		AppConfig.tasksByUrl.put(items.get(groupPosition).url, task);
		db.updateTaskState(application,
				items.get(groupPosition).fileId,
				1);
	}
}
