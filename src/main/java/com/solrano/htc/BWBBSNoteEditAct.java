/*
 * Lists a forum's custom rules and lets a manager add new ones. loadNotes shows a loading dialog
 * and runs a NoteListTask for the forum id read from SignPrefs. The adapter over the notes list
 * passes item clicks and edits to their listeners. Returning from the write screen with refresh
 * set reloads the list.
 */
package com.solrano.htc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.solrano.common.util.SignPrefs;
import com.solrano.htc.adapter.NoteListAdapter;
import com.solrano.htc.task.NoteListTask;
import com.solrano.lexunlottery.view.ToastHelper;
import com.solrano.sjgslib.bean.TopicNoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description:个性版规
 */
public class BWBBSNoteEditAct extends BaseActivity implements View.OnClickListener {

	private View addButton, cancelButton;
	private ListView listView;
	NoteListAdapter adapter;
	Context thisContext;
	int forumId = 0;
	List<TopicNoteBean> notes = new ArrayList<TopicNoteBean>();
	private int canManage = 0;

	final void loadNotes() {
		NoteListTask tasker = new NoteListTask(activity);
		tasker.setContext(thisContext).setForumId(forumId);
		// The dialog is shown before the task starts. The forum id is the one read in initData, so
		// this must not run before it.
		ToastHelper.showDialog(activity, "loading...");
		tasker.setForumId(forumId);
		tasker.setCallback(new NoteLoadCallback(this));
		tasker.load();
	}

	private void openWriteNote() {
		Intent intent = new Intent(thisContext, WriteForumNote.class);
		intent.putExtra("forumid", forumId);
		// Request code 3 is the one onActivityResult checks for this screen.
		this.startActivityForResult(intent, 3);
	}

	@Override
	protected void initViews() {
		super.initViews();
		thisContext = this;
		listView = (ListView) findViewById(R.id.act_list);
		addButton = findViewById(R.id.phone_act_head_imbtn_add_id);
		cancelButton = findViewById(R.id.phone_act_head_imbtn_cancel_id);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		addButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		useTitleBar = false;
		forumId = SignPrefs.getInt(this, "forumid", 0);
		if (forumId == 0) {
			ToastHelper.showToast(thisContext, "论坛信息错误");
			// finish does not return from this method, so the adapter is still set up and
			// loadNotes still runs.
			this.finish();
		}
		setTitleText("个性版规");
		canManage = getIntent().getIntExtra("canmanage", 0);
		// The adapter is given the notes field's list object itself.
		adapter = new NoteListAdapter(thisContext, notes);
		adapter.setItemClickListener(new NoteItemClickListener(this));
		adapter.setEditListener(new NoteEditListener(this));
		listView.setAdapter(adapter);
		loadNotes();
	}

	/** 返回执行函数, 重写该函数处理页面间传递的参数 **/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Both request codes reload only when the result carries refresh set to true. A result
			// without the extra, or with no data, leaves the list unchanged.
			case 1:
				if (data != null) {
					boolean refresh = data.getBooleanExtra("refresh", false);
					if (refresh)
						loadNotes();
				}
				break;
			case 3:
				if (data != null) {
					boolean refresh = data.getBooleanExtra("refresh", false);
					if (refresh)
						loadNotes();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.phone_act_head_imbtn_add_id:
			openWriteNote();
			break;
		case R.id.phone_act_head_imbtn_cancel_id:
			this.goBack();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bw_gexingbangui_page);
		initViews();
		initListeners();
		initData();
	}
}
