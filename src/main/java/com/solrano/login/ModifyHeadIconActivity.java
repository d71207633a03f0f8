/*
 * Lets the user pick a picture from the camera or the gallery, crops it to a square, and hands the
 * crop result back to the caller. onCreate inflates the layout, finds the views, builds a fixed
 * temporary file path and routes the buttons to onClick. onClick either starts the camera, which
 * writes to that temporary file, or starts a gallery picker. onActivityResult dispatches on the
 * request code: a camera or gallery result leads to cropImage, and a crop result leads to
 * returnResult, which finishes with RESULT_OK. tmpFilePath is the state shared between launching
 * the camera and handling its result.
 */
package com.solrano.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.solrano.common.util.ConsoleLog;
import com.solrano.login.utils.CommonUtils;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.File;

/**
 *
 * 修改头像
 */
public class ModifyHeadIconActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * The three codes must stay distinct because onActivityResult dispatches on them, and being
	 * final with constant initializers lets them serve as switch case labels.
	 */
	public final int cameraRequestCode = 1;// 调camera 的request code
	public final int galleryRequestCode = 2;// 调 gallery 的 request code
	public final int cropRequestCode = 3; // 裁剪时的 request code；
	Button editDataButton;

	ImageView headPicView;
	View returnButton;
	/**
	 * Stays empty until initTmpFilePath runs in onCreate, so the camera button is only usable
	 * after onCreate.
	 */
	String tmpFilePath = "";

	/**
	 * Every button goes to this activity's onClick, and returnButton must already be assigned by
	 * initViews or this call throws NullPointerException.
	 */
	private void bindClickListeners() {
		((Button) findViewById(ViewIds.solrano_pic_from_camera_id)).setOnClickListener(this);
		((Button) findViewById(ViewIds.solrano_pic_from_gallery_id)).setOnClickListener(
				this);
		((Button) findViewById(ViewIds.solrano_ben_jumped_cancel_id)).setOnClickListener(
				this);
		returnButton.setOnClickListener(this);

	}

	

	private void initViews() {
		returnButton = findViewById(ViewIds.solrano_ben_jumped_return_id);
		editDataButton = (Button) findViewById(ViewIds.edit_data_btn);
		headPicView = (ImageView) findViewById(ViewIds.user_headpic_iv);
	}

	/**
	 * 创建 临时 照片的path
	 */
	private void initTmpFilePath() {
		// The file name is fixed, so every capture reuses the same file under the storage
		// directory.
		tmpFilePath = CommonUtils.getStorageDir(this) + "/tmpface.jpg";
		ConsoleLog.println("tmpFilePath : --" + tmpFilePath);

	}

	/**
	 * 返回
	 * 
	 * @param intent_crop
	 */
	public void returnResult(Intent intent_crop) {
		ConsoleLog.println("returnResult: ...................... ");
		setResult(Activity.RESULT_OK, intent_crop);
		finish();
	}

	/**
	 * Requests a 1:1 crop scaled to 150x150, enlarged if the source is smaller, with the image
	 * data put into the result intent instead of a file.
	 */
	public void cropImage(Uri uri) {
		ConsoleLog.println("裁剪 pic   start .......");
		try {
			Intent intent = new Intent("com.android.camera.action.CROP");
			intent.setDataAndType(uri, "image/*");
			intent.putExtra("crop", "true");
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("outputX", 150);
			intent.putExtra("outputY", 150);
			intent.putExtra("scale", true);
			intent.putExtra("scaleUpIfNeeded",true);
			intent.putExtra("return-data", true);
			// If no activity handles the crop action, this throws ActivityNotFoundException, which
			// is caught below, and the picked image is dropped with only a log entry.
			startActivityForResult(intent, cropRequestCode);

		} catch (Exception e) {
			ConsoleLog.printStackTrace(e);
			ConsoleLog.println("uri.getPath();" + uri.getPath());
		}

	}

	/**
	 * camera 或 gallery 返回的处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Uri uri;
		ConsoleLog.println("Intent data:        " + data);
		// A non-OK result, such as a cancelled camera or picker, skips every branch, but super is
		// still called below.
		if (resultCode != Activity.RESULT_OK) {
		} else {
			ConsoleLog.println("Intent data: 2        " + data);
			switch (requestCode) {
			case cameraRequestCode:
				// camera
				ConsoleLog.println(" 拍照返回。。。。。");

				File tmpFile = new File(tmpFilePath);
				// The camera can report OK without writing, so the crop starts only if the file
				// exists; onClick deletes any earlier capture to keep this check meaningful.
				if (tmpFile.exists()) {
					uri = Uri.fromFile(tmpFile);
					cropImage(uri);

				}

				break;
			case galleryRequestCode:
				// gallery
				if (data != null) {
					uri = data.getData();

					ConsoleLog.println("uri:" + uri);
					if (uri != null) {
						cropImage(data.getData());
					}
				}

				break;
			case cropRequestCode:
				// crop....
				if (data != null) {
					returnResult(data);
				}

				break;
			default:

				break;
			}
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ViewIds.solrano_pic_from_camera_id) {
			// from camera
			try {
				Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
				File tmpFile = new File(tmpFilePath);
				// Deleting the previous capture means a file found after the camera returns can
				// only come from this capture.
				if(tmpFile.exists()){
					ConsoleLog.println("清除之前的拍照图片...");
					tmpFile.delete();
				}
				// A file URI as EXTRA_OUTPUT tells the camera to write the full image to
				// tmpFilePath.
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpFile));
				startActivityForResult(intent, cameraRequestCode);

			} catch (Exception e) {
				ConsoleLog.printStackTrace(e);

			}

		} else if (id == ViewIds.solrano_pic_from_gallery_id) {
			// select from gallery

			ConsoleLog.println(" select   photo  ");
			try {
				Intent intent = new Intent("android.intent.action.PICK", null);

				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						"image/*");
				startActivityForResult(intent, galleryRequestCode);
			} catch (Exception e) {
				ConsoleLog.printStackTrace(e);
			}

		}
		else if (id == ViewIds.solrano_ben_jumped_cancel_id
				|| id == ViewIds.back
				|| id == ViewIds.solrano_ben_jumped_return_id) {
			finish();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		ConsoleLog.println("onConfigurationChanged ..............");
		// Both branches request portrait, so a rotation to landscape is turned back and portrait
		// stays locked.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.i("info", "onConfigurationChanged  landscape");
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			Log.i("info", "onConfigurationChanged  portrait");
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * setContentView must come before initViews so findViewById finds the views, and initViews
	 * before bindClickListeners, which uses returnButton.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.login_changed_head_img);
		// initing params
		initViews();

		initTmpFilePath();

		bindClickListeners();
	}

	@Override
	protected void onDestroy() {
		ConsoleLog.println("onDestroy...");
		ConsoleLog.println("delete  tmp file............" + tmpFilePath);
		

		super.onDestroy();
	}
};
