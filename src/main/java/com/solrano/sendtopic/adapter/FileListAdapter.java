/*
 * Lists files for selection. getView binds each FileItem's name, formatted size, thumbnail and
 * check mark, and attaches a FileItemClickListener that reads this adapter's mode, handler and
 * rankCent. A file whose path is already a key in CAPP.uploadfileMap is marked checked while
 * binding, so earlier selections show. rankCent is read once from SignPrefs at construction.
 */
package com.solrano.sendtopic.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrano.common.util.SignPrefs;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.HomeListItemBean;
import com.solrano.sendtopic.face.FileUtils;
import com.solrano.sendtopic.file.FileCategoryHelper.FileCategory;
import com.solrano.sendtopic.file.FileItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class FileListAdapter extends BaseAdapter {
	public List<FileItem> fileList;
	public Activity activity;
	LayoutInflater inflater;
	/**
	 * Mode 10 makes row clicks post the position instead of toggling selection.
	 */
	int mode;
	Handler handler;

	private List<HomeListItemBean> itemBeans = new ArrayList<HomeListItemBean>();
	private ExecutorService pool;
	/**
	 * -1 when no rankcent preference is stored, which skips the low-rank archive check in
	 * FileItemClickListener.
	 */
	int rankCent = -1;
	public int selectedPosition = -1;

	public FileListAdapter(Activity activity, List<FileItem> fileList,
			Handler handler, int mode) {
		this.fileList = fileList;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.handler = handler;
		this.mode = mode;
		rankCent = SignPrefs.getInt(activity, "rankcent", -1);

	}

	/**
	 * Passed to loadFileThumbnail; null until setCategory is called.
	 */
	FileCategory category = null;

	public void setCategory(FileCategory category) {
		this.category = category;
	}

	@Override
	public int getCount() {
		System.out.println(fileList.size() + "  =getCount.......");
		return fileList.size();
	}

	@Override
	public Object getItem(int position) {

		return fileList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		System.out.println(position + "  getview.......");
		View view = null;
		FileItemHolder holder = null;
		if (convertView != null) {
			view = convertView;
			holder = (FileItemHolder) view.getTag();
		} else {
			// The holder, its HomeListItemBean and the itemBeans entry are made only when a row is
			// inflated, so setPosition records the first position bound to that row.
			holder = new FileItemHolder(FileListAdapter.this);
			view = LayoutInflater.from(activity).inflate(
					LayoutRes.post_chose_card_file_item, null);

			holder.imageView = (ImageView) view
					.findViewById(ViewIds.ace_post_file_img_id);
			holder.checkView = (ImageView) view
					.findViewById(ViewIds.phone_ace_item_chosed_ico_id);
			holder.nameView = (TextView) view
					.findViewById(ViewIds.ace_post_file_item_name_id);
			holder.sizeView = (TextView) view
					.findViewById(ViewIds.ace_post_file_item_size_id);
			holder.layout = (LinearLayout) view
					.findViewById(ViewIds.post_chose_list_item_lly);

			holder.item = new HomeListItemBean(activity);
			holder.item.setPool(pool).setImgviews(holder.imageView)
					.setPosition(position);
			itemBeans.add(holder.item);

			view.setTag(holder);
		}
		FileItem fileItem = fileList.get(position);
		if (fileItem != null) {
			holder.nameView.setText(fileItem.name);
			String sizetext = FileUtils.formatFileSize(fileItem.size);
			holder.sizeView.setText("大小:" + sizetext);

			// Only ever sets checked to true; a path absent from the map keeps its current flag.
			if (CAPP.uploadfileMap.containsKey(fileItem.path)) {
				fileItem.checked = true;
			}

			if (fileItem.checked) {
				holder.checkView.setVisibility(View.VISIBLE);
			} else {
				holder.checkView.setVisibility(View.GONE);
			}

			// Thumbnail errors are printed and binding continues, so the click listener is still
			// attached.
			try {

				FileAttachmentAdapter.loadFileThumbnail(activity,
						category,
						null, holder.imageView, null,fileItem.path,fileItem.name,position);

			} catch (Exception e) {

				e.printStackTrace();
			}
			// A new listener per bind captures the current position, item and holder, since the
			// holder moves between positions.
			holder.layout.setOnClickListener(new FileItemClickListener(
					this, position, fileItem, holder));
		}

		return view;
	}

}
