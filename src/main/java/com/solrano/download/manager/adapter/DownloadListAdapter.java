/*
 * Feeds a ListView of download tasks from a FileInfo list that is held by reference, so the
 * caller's list and the rows stay in step. getView binds each row through a TaskItemViewHolder and
 * attaches new listener classes, each of which is given this adapter. The methods that change the
 * list call notifyDataSetChanged afterwards so the view redraws. redownload hands work to the
 * shared AppConfig.downloadEngine, creating it on first use, and then asks the activity to refresh
 * its counts.
 */
package com.solrano.download.manager.adapter;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solrano.download.manager.DloadMainAct;
import com.solrano.download.manager.DownloadStrings;
import com.solrano.download.manager.DrawableIds;
import com.solrano.download.manager.LayoutIds;
import com.solrano.download.manager.IdRes;
import com.solrano.download.manager.StyleRes;
import com.solrano.download.manager.TwoButtonDialog;
import com.solrano.download.manager.dao.DownloadTasks;
import com.solrano.download.manager.model.FileInfo;
import com.solrano.download.manager.util.AppConfig;
import com.solrano.download.manager.util.ButtonHelper;
import com.solrano.download.manager.util.FileFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ExecutorService;

public class DownloadListAdapter extends BaseAdapter 
{
	/**
	 * Shared with whoever passed it in. getCount, getTask, setTasks and removeAt handle null,
	 * while clear, addTask and removeById expect it to be set.
	 */
	List<FileInfo> tasks ;
	public Application application;
	public LayoutInflater inflater;
	public Context context;
	public DloadMainAct activity;
	public Handler handler;
	// Action button text as inflated from the row layout, restored when a row is rebound.
	private CharSequence actionButtonText;
	
	public DownloadListAdapter(Application application,DloadMainAct act,List<FileInfo> tasks,ExecutorService pool,Handler handler) {
		this.tasks = tasks;
		this.application = application;
		activity=act;
		context = application.getApplicationContext();
		// Fetched by its system service name from the application context. Dialogs, by contrast,
		// are built on the activity.
		inflater=(LayoutInflater)context.getSystemService("layout_inflater");
		this.handler=handler;
	}

	/**
	 * Returns null only when no list is set; an index outside the list still makes List.get throw
	 * IndexOutOfBoundsException.
	 */
	public FileInfo getTask(int index)
	{
		if(tasks == null) 
		{
			return null;
		}
		return tasks.get(index);
	}
	public void clear() {
		tasks.clear();
		notifyDataSetChanged();
	}
	/**
	 * Changes only the in-memory name, leaving storage to the caller. Any exception, such as a bad
	 * index, is printed, and the redraw still runs.
	 */
	public void setTaskName(int index,String name)
    {
        try
        {
            FileInfo task = tasks.get(index);
            task.fileName = name;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        this.notifyDataSetChanged();
    }
    /**
     * Builds a themed dialog around the point_rename layout at full width and wrapped height, with
     * the edit field prefilled with oldName.
     */
    public void showRenameDialog(final int taskId, String oldName , final int pos)
    {
    	View dialogview =inflater.inflate(LayoutIds.point_rename, null);
    	Dialog  dialog= new Dialog(activity,StyleRes.dialog);
		dialog.addContentView(dialogview, new ViewGroup.LayoutParams(-1, -2));
		dialog.setCancelable(true);
		// The window keeps its current size: the width and height attributes are read and then
		// applied back with setLayout.
		int width  = dialog.getWindow().getAttributes().width;
		int height = dialog.getWindow().getAttributes().height;
		dialog.getWindow().setLayout(width, height);
		
		final EditText title = (EditText) dialogview
				.findViewById(IdRes.edit_title);
		final Button btnOk=(Button) dialogview
				.findViewById(IdRes.btn_renameok);
		final Button btnCancel=(Button) dialogview
				.findViewById(IdRes.btn_renamecancel);
		
		title.setText(oldName);
		title.requestFocus();
		// Focus is requested first. ShowKeyboardTask then runs with the edit field on a new Timer
		// thread 300 ms later.
		new Timer().schedule(new ShowKeyboardTask(this,title),300);

		// RenameClickListener is given taskId and pos along with the field, the old name and the
		// dialog, so it can act once the user confirms.
		btnOk.setOnClickListener(new RenameClickListener(this, title, oldName, dialog, taskId, pos));
		btnCancel.setOnClickListener(new DismissClickListener(this, dialog));
		dialog.show();
    }

	/**
	 * A null task is ignored. A fileId that is already listed makes the call a no-op: adding id 7
	 * twice leaves one row and skips the second redraw.
	 */
	public void addTask(FileInfo task)
	{
		if(task != null)
		{
			// skip tasks that are already listed
			for(int i = 0;i<tasks.size();i++)
			{
				if(tasks.get(i).fileId == task.fileId)
				{
					return;
				}
			}
			tasks.add(task);
			notifyDataSetChanged();
		}
	}

	/**
	 * A null argument leaves the current rows untouched. Otherwise the existing list is refilled
	 * in place, so a list passed to the constructor stays the one shown.
	 */
	public void setTasks(List<FileInfo> list)
	{
		if(list != null)
		{
			if(tasks == null)
			{
				tasks = new ArrayList<FileInfo>();
			}
			tasks.clear();
			tasks.addAll(list);
			notifyDataSetChanged();
		}
	}
    
    /**
     * Fills in the task's name, save path, url and size. The size is shown as the plain totalSize
     * number, unlike the row, which formats it.
     */
    public void showDetailDialog(FileInfo task)
    {
    	View dialogView=inflater.inflate(LayoutIds.point_detail, null);
    	Dialog dialog=new Dialog(activity,StyleRes.dialog);
    	dialog.addContentView(dialogView, new ViewGroup.LayoutParams(-1, -2));
    	dialog.setCancelable(true);
    	int width=dialog.getWindow().getAttributes().width;
    	int height=dialog.getWindow().getAttributes().height;
    	dialog.getWindow().setLayout(width, height);
    	((TextView) dialogView.findViewById(IdRes.filename)).setText(task.fileName);
		// The positive button only closes the dialog. CopyPathClickListener receives the task and
		// the dialog.
		dialogView.findViewById(IdRes.ace_white_dialog_positive_btn).setOnClickListener(new DismissIfShowingListener(this, dialog));
		dialogView.findViewById(IdRes.ace_white_dialog_copy_down_url).setOnClickListener(new CopyPathClickListener(this, task, dialog));
		((TextView) dialogView.findViewById(IdRes.filepath)).setText(task.savePath);
		((TextView) dialogView.findViewById(IdRes.filesize)).setText(Long.toString(task.totalSize));
		((TextView) dialogView.findViewById(IdRes.fileurl)).setText(task.url);
    	dialog.show();
    }
	@Override
	public int getCount() {
		// A missing list counts as zero rows.
		if (tasks == null) {
			return 0;
		}
		return tasks.size();
	}

	@Override
	public Object getItem(int position) {
		return getTask(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids change when rows are removed or reordered.
		return position;
	}
	
	/**
	 * Removes by position and shifts later rows up. Positions stored in row tags stay outdated
	 * until the redraw binds the rows again.
	 */
	public void removeAt(int iPos)
	{
		if(tasks != null)
		{
			tasks.remove(iPos);
			notifyDataSetChanged();
		}
	}
	
	/**
	 * If inflating point_no_memory throws, the error is printed and no dialog appears.
	 */
	public void showNoMemoryDialog(final int taskId, String message)
    {
	    View noMemoryDialogView=null;
        try
        {
            noMemoryDialogView = inflater.inflate(LayoutIds.point_no_memory, null);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        
        if (noMemoryDialogView != null)
		{
			Dialog dialog = new Dialog(activity, StyleRes.dialog);
			dialog.addContentView(noMemoryDialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			dialog.setCancelable(true);

			int width = dialog.getWindow().getAttributes().width;
			int height = dialog.getWindow().getAttributes().height;
			dialog.getWindow().setLayout(width, height);

			TextView textview = (TextView) noMemoryDialogView.findViewById(IdRes.point_03);
			Button cleanBtn = (Button) noMemoryDialogView.findViewById(IdRes.clean);
			Button btnNo = (Button) noMemoryDialogView.findViewById(IdRes.no);
			
			if(cleanBtn != null)
			{
				// The layout's clean and no buttons are given fixed labels here.
				cleanBtn.setText("重新下载");
			}
			if(btnNo != null)
			{
				btnNo.setText("取消");
			}
			if(btnNo != null)
			{
				textview.setText(message);
			}
			// The button's tag holds taskId, while RedownloadClickListener itself receives only
			// this adapter and the dialog.
			cleanBtn.setTag(taskId);
			cleanBtn.setOnClickListener(new RedownloadClickListener(this, dialog));
			btnNo.setOnClickListener(new DismissDialogClickListener(this, dialog));
			dialog.show();
		}
    }
	/**
	 * Removes only the first row with this fileId, and redraws even when none matched.
	 */
	public void removeById(int id) 
	{
		for(int i = 0;i<tasks.size();i++)
		{
			if(tasks.get(i).fileId == id)
			{
				tasks.remove(i);
				break;
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Does nothing when there is no application. A null task shows a failure toast instead of
	 * queueing anything.
	 */
	public void redownload(FileInfo task)
	{
		if(application != null)
		{
			if(task != null)
			{
				DownloadTasks dao=new DownloadTasks();
				// The stored records for this fileId are deleted before the url is queued again.
				dao.deleteTaskRecords(application, task.fileId);
				if(AppConfig.downloadEngine == null)
		        {
		        	// Created on first use with no activity or handler, using the shared pending
		        	// list and executor. Later calls reuse it.
		        	AppConfig.downloadEngine = new DownloadingAdapter(application, null,AppConfig.pendingTasks,AppConfig.executor,null);
		        }
				AppConfig.downloadEngine.addDownloadTask(task.url);
				if(activity != null)
				{
					// After queueing, the activity is asked to update its counts, when one is set.
					activity.refreshCounts();
				}
			}
			else
			{
				Toast.makeText(application.getApplicationContext(), "重新下载失败！", Toast.LENGTH_SHORT).show();
			}
		}
	}
	/**
	 * Builds the confirmation dialog with the are_you_sure text. Its callback is a
	 * TaskCompletionListener that holds the task and the dialog.
	 */
	public void confirmDelete(FileInfo task)
	{
		TwoButtonDialog dialog = new TwoButtonDialog(activity,activity.getString(DownloadStrings.are_you_sure));
		dialog.setCallback(new TaskCompletionListener(this, task, dialog));
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TaskItemViewHolder holder;
		// For a new row, the layout is inflated and its views are looked up once, then kept in the
		// holder stored as the view's tag. A reused row takes that holder back.
		if(convertView == null)
		{
			holder = new TaskItemViewHolder(this);
			convertView=inflater.inflate(LayoutIds.down_downed_list, null);
			holder.itemLayout = (LinearLayout) convertView.findViewById(IdRes.LinearLayout_downed_one);
			holder.iconView = (ImageView) convertView.findViewById(IdRes.afilelogo);
			holder.nameText = (TextView) convertView.findViewById(IdRes.afilename);
			holder.actionButton = (Button) convertView.findViewById(IdRes.openfile);
			// Taken from the first row inflated and then kept for every row.
			if(actionButtonText == null)
			{
				actionButtonText = holder.actionButton.getText();
			}
			holder.speedText = (TextView) convertView.findViewById(IdRes.afilesize);
			holder.statusText = (TextView) convertView.findViewById(IdRes.version);
			holder.hintText = (TextView) convertView.findViewById(IdRes.filedownerror);
        	holder.expandView = convertView.findViewById(IdRes.lineed);
        	holder.sizeText = (TextView) convertView.findViewById(IdRes.versiontitle);
        	
        	// Hidden once when the row is created; binding never makes them visible again.
        	holder.statusText.setVisibility(View.GONE);
        	holder.sizeText.setVisibility(View.GONE);
        	
        	holder.menuView = (View) convertView.findViewById(IdRes.download_ed_op_layout);        	
        	holder.openView = (View) convertView.findViewById(IdRes.delete_text);
        	holder.renameView = (View) convertView.findViewById(IdRes.detail_text);
        	holder.deleteView = (View) convertView.findViewById(IdRes.rename_text_id);
        	holder.copyView = (View) convertView.findViewById(IdRes.id_redownload);
        	
        	convertView.setTag(holder);
		}
		else
		{
			holder = (TaskItemViewHolder) convertView.getTag();
		}
		// Reset on every bind so that a reused row never shows the open menu of another item.
		holder.menuView.setVisibility(View.GONE);
		FileInfo item = (FileInfo) getTask(position);
		if(item != null)
		{
			Button actionButton = holder.actionButton;
			// state 5: the download failed
            if(item.state == 5)
            {
            	actionButton.setText("错误");
            	actionButton.setCompoundDrawables(null, null, null, null);
            	holder.hintText.setVisibility(View.VISIBLE);
            }
            else
            {
				// Any state other than 5 brings back the saved label and icon and hides the hint,
				// undoing what an earlier error row left on a reused view.
				actionButton.setText(actionButtonText);
				ButtonHelper.setButtonIcon(activity, actionButton, DrawableIds.solrano_down_ico_again,1);
				holder.hintText.setVisibility(View.GONE);
            }
			String fileName = item.fileName;
			// Names longer than 20 characters go through FileFormatter.ellipsize with a limit of
			// 20. A 25-character name is shortened, while a 20-character name is shown unchanged.
			if(fileName != null && fileName.length() > 20)
			{
				holder.nameText.setText(FileFormatter.ellipsize(fileName, 20));
			}
			else
			{
		        holder.nameText.setText(fileName);
			}
			holder.speedText.setText(FileFormatter.formatSize(item.totalSize));
			// The icon source is savePath followed directly by fileName, with no separator added.
			// A new IconLoadTask is started on every bind with the row position.
			String path=item.savePath+item.fileName;
			IconLoadTask task =new IconLoadTask(this,activity);
			task.setSource(path, position).setImageView(holder.iconView).execute();
			// Tags let the listener classes find their row. Most views carry the position,
			// renameView carries the FileInfo itself, and itemLayout carries the menu view.
			holder.actionButton.setTag(position);
			holder.actionButton.setOnClickListener(new OpenFileClickListener(this));
			holder.menuView.setTag(position);
			holder.itemLayout.setTag(holder.menuView);
			holder.itemLayout.setOnClickListener(new ExpandClickListener(this));
			holder.openView.setTag(position);
			holder.openView.setOnClickListener(new DeleteClickListener(this));
			holder.renameView.setTag(item);
			holder.renameView.setOnClickListener(new TaskMenuClickListener(this));
			holder.deleteView.setTag(position);
			holder.deleteView.setOnClickListener(new RenameTaskClickListener(this));
			holder.copyView.setTag(position);
			holder.copyView.setOnClickListener(new DeleteConfirmClickListener(this));
		}
		return convertView;
	}

}
