/*
 * Lets a forum manager pick an image as the forum logo and upload it. Tapping the image or the
 * path field opens the system picker with request code 1. onActivityResult turns the returned uri
 * into a file path, shows it in the field and previews it. The finish button sends that file on a
 * background ImageUploadTask once it passes a size check.
 */
package com.solrano.htc;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.solrano.common.util.SignPrefs;
import com.solrano.lexunlottery.view.ToastHelper;

import java.io.File;

/**
 * 
 * @Description:个性版规，设置LOGO页面
 */
public class BWAddLogoAct extends BaseActivity implements View.OnClickListener {

	private EditText inputEdit;
	private ImageView logoView;
	Context thisContext;
	int forumId = 0;
	private int canManage = 0;
	private String selectedPath = "";

	private void showLogo(String path) {
		// An empty path leaves the current preview unchanged.
		if (!TextUtils.isEmpty(path)) {
			Drawable image = Drawable.createFromPath(path);
			logoView.setImageDrawable(image);
		}
	}

	private void uploadLogo() {
		if (!TextUtils.isEmpty(selectedPath)) {
			File file = new File(selectedPath);
			// The limit is 80 * 1024 = 81920 bytes; a 90000-byte file only gets the toast.
			if (file.length() > 80 * 1024)
				ToastHelper.showToast(thisContext, "图片大小大于10K");
			else {
				ToastHelper.showDialog(activity, "waiting...");
				new Thread(new ImageUploadTask(this, file)).start();
			}
		}
	}

	private void pickImage() {
		try {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/jpg;image/png;image/gif");
			// Request code 1 must match the case handled in onActivityResult.
			startActivityForResult(intent, 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		thisContext = this;
		logoView = (ImageView) findViewById(R.id.bw_setlogo_image);
		logoView.setOnClickListener(this);
		inputEdit = (EditText) findViewById(R.id.bw_setlogo_et_id);
		inputEdit.setOnClickListener(this);
		findViewById(R.id.phone_act_head_imbtn_cancel_id).setOnClickListener(this);
		findViewById(R.id.phone_act_head_imbtn_finish_id).setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
	}

	@Override
	protected void initData() {
		super.initData();
		useTitleBar = false;
		forumId = SignPrefs.getInt(this, "forumid", 0);
		// finish does not end this method, so the title and canmanage are still set after the
		// toast.
		if (forumId == 0) {
			ToastHelper.showToast(thisContext, "论坛信息错误");
			this.finish();
		}
		setTitleText("论坛LOGO");
		canManage = getIntent().getIntExtra("canmanage", 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				if (data != null) {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					// A picture the provider cannot name by path (no cursor, no DATA column or no
					// row) leaves the selection as it was.
					Cursor cursor = getContentResolver()
							.query(uri, proj, null, null, null);
					if (cursor == null) {
						break;
					}
					int column_index = cursor
							.getColumnIndex(MediaStore.Images.Media.DATA);
					if (column_index >= 0 && cursor.moveToFirst()) {
						selectedPath = cursor.getString(column_index);
					}
					cursor.close();
					// A null DATA value makes selectedPath null. The field and preview then keep
					// their old content, and uploadLogo treats null as empty.
					if (selectedPath != null) {
						inputEdit.setText(selectedPath);
						showLogo(selectedPath);
					}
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
		// Both the image and the path field open the picker.
		case R.id.bw_setlogo_image:
		case R.id.bw_setlogo_et_id:
			pickImage();
			break;

		case R.id.phone_act_head_imbtn_cancel_id:
			this.finish();
			break;

		case R.id.phone_act_head_imbtn_finish_id:
			uploadLogo();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before initViews, whose lookups need the layout.
		setContentView(R.layout.bw_setlogo_page);
		initViews();
		initListeners();
		initData();
	}
}
