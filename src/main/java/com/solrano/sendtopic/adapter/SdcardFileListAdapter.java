/*
 * Binds a list of FileItem entries to rows showing an icon, a name, a size or date line and a
 * check mark. getView reuses rows through a FileViewHolder kept in the view's tag, and each newly
 * inflated row gets one HomeListItemBean that shares the adapter's executor and is also kept in
 * items. Before drawing, a file whose path is in CAPP.uploadfileMap is marked checked, so the
 * shared upload selection decides the check mark. Each bind installs a SdcardFileItemClickListener
 * built from this adapter, the file, the holder and the position.
 */
package com.solrano.sendtopic.adapter;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.common.util.SignPrefs;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.AddResActivity;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.HomeListItemBean;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sendtopic.file.FileItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 文件列表适配器
 */
public class SdcardFileListAdapter extends BaseAdapter {

	public AddResActivity activity;
	/**
	 * Held by reference, not copied, so changes the caller makes show up on the next getCount and
	 * getView.
	 */
	public List<FileItem> files;
	LayoutInflater inflater;
	public Handler handler;
	/**
	 * -1 means nothing selected; set only in mode 10.
	 */
	public int selectedPosition = -1;
	/**
	 * Unused in the shown code.
	 */
	boolean limitReached = false;
	int mode = 0;
	/**
	 * Every HomeListItemBean created is added here and never removed.
	 */
	private List<HomeListItemBean> items = new ArrayList<HomeListItemBean>();
	/**
	 * Shared pool given to every row's HomeListItemBean; this adapter does not shut it down.
	 */
	private ExecutorService executor;
	public SdcardFileListAdapter(AddResActivity activity, List<FileItem> files,
			Handler handler, int mode, ExecutorService executor) {
		super();
		this.files = files;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.handler = handler;
		this.mode = mode;
		// User rank read from prefs; -1 when unset, which skips the APK rank check on click.
		rankCent = SignPrefs.getInt(activity, "rankcent", -1);
		this.executor = executor;
	}

	/**
	 * Field initializers run before the constructor body, so this -1 is replaced by the value the
	 * constructor reads from the prefs.
	 */
	int rankCent = -1;

	@Override
	public int getCount() {
		System.out.println(files.size() + "  =getCount.......");
		return files.size();
	}

	@Override
	public Object getItem(int position) {
		return files.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change when items move.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Returns null when the list has shrunk since the count was taken.
		if (files.size() <= position) {
			return null;
		}
		System.out.println(position + "  getview.......");
		FileViewHolder holder = null;
		if (convertView != null) {
			// A recycled view already carries its holder, so none of the view lookups are
			// repeated.
			holder = (FileViewHolder) convertView.getTag();
		} else {
			holder = new FileViewHolder(this);
			convertView = inflater.inflate(LayoutRes.post_chose_card_file_item,
					null);
			holder.iconView = (ImageView) convertView
					.findViewById(ViewIds.ace_post_file_img_id);
			holder.nameView = (TextView) convertView
					.findViewById(ViewIds.ace_post_file_item_name_id);
			holder.sizeView = (TextView) convertView
					.findViewById(ViewIds.ace_post_file_item_size_id);
			holder.checkIcon = (ImageView) convertView
					.findViewById(ViewIds.phone_ace_item_chosed_ico_id);
			holder.rowLayout = (LinearLayout) convertView
					.findViewById(ViewIds.post_chose_list_item_lly);
			// Created once per inflated view, so the position stored here is the first one bound,
			// not the current one.
			holder.item = new HomeListItemBean(activity);
			holder.item.setPool(executor).setImgviews(holder.iconView)
					.setPosition(position);
			items.add(holder.item);
			// Without this tag, the next recycle of this view would read a null holder.
			convertView.setTag(holder);
		}

		FileItem file = files.get(position);

		// A null entry leaves a recycled row showing whatever it last displayed.
		if (file != null) {

			// Files already queued for upload show as checked even after the list is rebuilt.
			if (CAPP.uploadfileMap.containsKey(file.path)) {
				file.checked = true;
			}

			// Both branches set visibility, because a recycled row may still carry the mark of
			// another file.
			if (file.checked) {
				holder.checkIcon.setVisibility(View.VISIBLE);
			} else {
				holder.checkIcon.setVisibility(View.GONE);
			}

			if (file.isDir) {
				Log.e("", "isdir-----" + position);
				// Tag 0 marks the icon as showing the folder image.
				holder.iconView.setTag(0);
				holder.iconView.setImageResource(DrawableResources.format_ico128_folder_img);
				holder.nameView.setText(file.name + " (" + file.count + ")");
				Date date = new Date(file.date);
				// The pattern keeps two spaces after the year and three before the time.
				SimpleDateFormat format = new SimpleDateFormat(
						"yyyy  MM/dd   HH:mm:ss");
				holder.sizeView.setText(format.format(date).toString());
				// Folders are never shown as checked, whatever their flag says.
				holder.checkIcon.setVisibility(View.GONE);
			} else {
				Log.e("", "not isdir-----" + position);
				holder.nameView.setText(file.name);
				// 加载文件缩略图
				FileAttachmentAdapter.loadFileThumbnail(activity, null, null,
						holder.iconView, null, file.path, file.name, position);
				String size = FileUtils.formatFileSize(file.size);
				holder.sizeView.setText(size);
				holder.nameView.setText(file.name);
			}
			// A new listener each bind ties the row to the file now shown, since views are
			// recycled.
			View.OnClickListener listen = new SdcardFileItemClickListener(this, file,
					holder, position);
			holder.rowLayout.setOnClickListener(listen);
		}

		return convertView;
	}
}
