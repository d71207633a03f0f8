/*
 * Screen for picking an attachment file, with two modes switched by a radio group. The category
 * view counts and lists music, video, picture and other files, and the storage view browses
 * directories. onCreate creates a fixed five-thread pool, finds views, builds adapters, starts the
 * first directory listing and background loads, then wires listeners. In storage mode, dirStack is
 * a path stack whose top entry is the directory shown in currentFiles, and the path buttons mirror
 * that stack. A chosen file goes back to the caller as a RESULT_OK intent carrying name, url and
 * size extras.
 */
package com.solrano.sendtopic;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.StringResources;
import com.solrano.parts.StyleIds;
import com.solrano.parts.ViewIds;
import com.solrano.sendtopic.adapter.FileGalleryAdapter;
import com.solrano.sendtopic.adapter.FileListAdapter;
import com.solrano.sendtopic.adapter.SdcardFileListAdapter;
import com.solrano.sendtopic.bean.CAPP;
import com.solrano.sendtopic.bean.CFileM;
import com.solrano.sendtopic.bitmap.AsyncIconLoader;
import com.solrano.sendtopic.bitmap.BitmapCache;
import com.solrano.sendtopic.database.FileRecordDao;
import com.solrano.sendtopic.face.AndroidUtil;
import com.solrano.sendtopic.face.PostLog;
import com.solrano.sendtopic.file.CategoryInfo;
import com.solrano.sendtopic.file.FileCategoryHelper;
import com.solrano.sendtopic.file.FileCategoryHelper.FileCategory;
import com.solrano.sendtopic.file.FileItem;
import com.solrano.sendtopic.file.FileLoader;
import com.solrano.sendtopic.file.FileNameUtil;
import com.solrano.sendtopic.file.FileSortHelper.SortMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 发帖时添加附件的页面
 */
public class AddResActivity extends BaseActivity implements View.OnClickListener {

	/** 线程池 */
	public ExecutorService threadPool;

	/** 已选择的图片预览组件 **/
	public Gallery chosenGallery;
	/** 确定选择的按钮 **/
	Button confirmButton;
	/** 无结果时的提示布局 */
	LinearLayout noResultLayout;

	ImageButton backButton;
	RadioGroup switchGroup;
	RadioButton classificationRadio;
	RadioButton memoryCardRadio;
	LinearLayout sdcardLayout;
	HorizontalScrollView sdcardDirScroll;
	LinearLayout dirLayout;
	protected LinearLayout galleryLayout;
	/** 存储卡文件列表 */
	ListView fileListView;
	
	/**
	 * Lists currentFiles and is given threadPool, so the pool must exist before this adapter is
	 * built.
	 */
	SdcardFileListAdapter fileAdapter;
	/** 分类界面 */
	LinearLayout classLayout;
	LinearLayout categoryItemLayout;
	ListView categoryListView;
	FileListAdapter categoryAdapter;

	TextView musicText;
	TextView videoText;
	TextView rarText;
	TextView apkText;
	TextView docText;
	TextView imageText;

	/** 选录最大附件数 */
	int maxSelectCount = 10;
	/** 已选文件适配器 **/
	FileGalleryAdapter chosenAdapter;
	/** 已选录文件列表 **/
	ArrayList<CFileM> chosenFiles;

	/** 分类文件搜索类 */
	FileCategoryHelper categoryHelper;
	/** 消息处理 Handler */
	Handler handler = new AddResFileHandler(this);

	/** 当前目录下的文件 */
	public List<FileItem> currentFiles = new ArrayList<FileItem>();
	/** 存储器路径列表 */
	List<String> storagePaths;
	List<FileItem> allFiles = new ArrayList<FileItem>();
	/** 存放分类文件 */
	public List<FileItem> categoryFiles = new ArrayList<FileItem>();

	public int position = 0;
	/** 初次加载的路径 */
	public String initialPath;
	/** 目前路径 */
	public String currentPath;
	/** 该页目录栈 */
	public List<FileItem> dirStack = new ArrayList<FileItem>();

	/**
	 * Filled from FileRecordDao by refreshCategories and loadTypeCounts.
	 */
	long apkCount = 0;
	long zipCount = 0;
	long docCount = 0;

	/** 标记此时是否正在显示某个分类下的文件 */
	boolean inCategoryMode = false;

	/**
	 * Size of the fixed thread pool created in onCreate.
	 */
	private final int poolSize = 5;

	/**
	 * 初始化适配器
	 */
	public void initAdapters() {

		// 初始化分类界面的ListAdapter
		categoryAdapter = new FileListAdapter(this, categoryFiles, handler,
				maxSelectCount);
		categoryListView.setAdapter(categoryAdapter);

		// 初始化SD卡界面ListAdapter
		fileAdapter = new SdcardFileListAdapter(this, currentFiles, handler,
				maxSelectCount, this.threadPool);
		fileListView.setAdapter(fileAdapter);

		// 初始化第一次打开的界面
		storagePaths = FileLoader.getStoragePaths();
		// With no storage paths, no directory is listed and dirStack stays empty; the reload
		// runnable below still starts.
		if (storagePaths.size() > 0) {
			// Clearing first means the stack always starts from a single root entry.
			dirStack.clear();
			currentFiles.clear();
			initialPath = storagePaths.get(0);
			currentPath = initialPath;
			// The root listing fills currentFiles on a separate thread. The root entry is pushed
			// onto dirStack at once, so the path buttons appear before the listing finishes.
			Thread thread = new Thread(new FileListRefreshRunnable(this,
					initialPath));
			thread.start();
			FileItem item = new FileItem();
			item.path = initialPath;
			item.name = FileNameUtil.getFileName(item.path);
			dirStack.add(item);
			refreshPathButtons();
		}
		Thread reload = new Thread(new AddResReloadRunnable(this));
		reload.start();
	}

	/**
	 * 在新线程中开始加载
	 */
	public void startStorageLoad() {
		// Starts UserRankRefreshRunnable on a new thread each call rather than on threadPool.
		Thread thread = new Thread(new UserRankRefreshRunnable(this));
		thread.start();
	}

	/**
	 * 打开文件选择页面
	 * 
	 * @param type
	 *            文件类型
	 */
	public void openSelectPage(int type) {
		// Exceptions from SelResActivity.queryFiles are only logged through PostLog, so the click
		// handler goes on afterwards.
		try {
			SelResActivity.queryFiles(this, type,
					categoryFiles);
		} catch (Exception e) {
			PostLog.logException(e);
		}
	}

	/**
	 * 更新分类的文件数量
	 * 
	 * @param category
	 *            文件分类
	 * @param count
	 *            文件数量
	 */
	public void updateCategoryCount(FileCategory category, long count) {

		// Only Music, Video and Picture update a label; other categories are ignored here. For
		// example, Music with 12 files shows "音乐(12)".
		if (category == FileCategory.Music) {
			musicText.setText("音乐(" + count + ")");
		} else if (category == FileCategory.Video) {
			videoText.setText("视频(" + count + ")");
		}
		else if (category == FileCategory.Picture) {
			imageText.setText("图片(" + count + ")");
		}
	}

	/**
	 * 返回上一级
	 */
	private void goBack() {

		// In storage mode, a stack with one or no entries finishes the activity. Otherwise the top
		// entry is popped, the buttons are rebuilt, and the new top directory is loaded into
		// currentFiles on this thread. For example, root/DCIM/Camera becomes root/DCIM and DCIM is
		// listed.
		if (switchGroup.getCheckedRadioButtonId() == ViewIds.ace_radbtn_memory_card_id) {
			if (dirStack == null || dirStack.size() <= 1)
				finish();
			else {
				dirStack.remove(dirStack.size() - 1);
				refreshPathButtons();
				FileLoader.loadFiles(dirStack.get(dirStack.size() - 1).path,
						currentFiles);
				fileAdapter.notifyDataSetChanged();
				updateNoResult(currentFiles.size() > 0,
						StringResources.tips_no_result_file);
			}
		}

		// 如果是分类页面的子页面（比如音乐页面）
		else if (switchGroup.getCheckedRadioButtonId() == ViewIds.ace_radbtn_classification_id) {
			// In category mode, back first leaves the open category and shows the category grid
			// again; a second back finishes.
			if (inCategoryMode) {
				inCategoryMode = false;
				switchMode(2);
			} else {
				finish();
			}
		} else {
			finish();
		}
	}

	/**
	 * 返回选择的结果
	 * 
	 * @param fileItem
	 */
	public void returnResult(FileItem fileItem) {
		// The result carries "intent" set to 5, the file name, its path under "url", and its size.
		System.out.println("returnResult:  " + fileItem.name + "-----"
				+ fileItem.path + "-----" + fileItem.size);

		Intent intent = new Intent();
		intent.putExtra("intent", 5);
		intent.putExtra("name", fileItem.name);
		intent.putExtra("url", fileItem.path);
		intent.putExtra("size", fileItem.size);
		this.setResult(Activity.RESULT_OK, intent);
		finish();
	}

	/**
	 * 显示无结果的提示信息栏
	 * 
	 * @param show
	 *            是否显示
	 * @param res
	 *            提示文字的资源 id
	 */
	public void showTips(boolean show, int res) {
		// Only ever shows the bar; hiding is done by updateNoResult and switchMode, so passing
		// false changes nothing.
		if (show) {
			noResultLayout.setVisibility(View.VISIBLE);
			((TextView) noResultLayout
					.findViewById(ViewIds.show_error_status_text)).setText(res);
		}
	}

	public void initViews() {

		// 退出按钮
		backButton = (ImageButton) this
				.findViewById(ViewIds.phone_act_head_imbtn_back_id);
		backButton.setOnClickListener(this);

		// 分类和存储卡的切换
		switchGroup = (RadioGroup) this.findViewById(ViewIds.id_switch_sd);
		classificationRadio = (RadioButton) this
				.findViewById(ViewIds.ace_radbtn_classification_id);
		memoryCardRadio = (RadioButton) this
				.findViewById(ViewIds.ace_radbtn_memory_card_id);

		// 查看不到文件时显示的提示
		noResultLayout = (LinearLayout) this
				.findViewById(ViewIds.id_no_result);

		// SD卡界面
		sdcardLayout = (LinearLayout) this.findViewById(ViewIds.ly_sdcard);
		sdcardDirScroll = (HorizontalScrollView) this
				.findViewById(ViewIds.post_add_att_sdcard_dir);
		dirLayout = (LinearLayout) this.findViewById(ViewIds.id_ly_dir);

		fileListView = (ListView) this
				.findViewById(ViewIds.post_add_att_card_second);

		// 分类界面
		classLayout = (LinearLayout) this
				.findViewById(ViewIds.post_add_att_see_the_class);
		categoryListView = (ListView) this
				.findViewById(ViewIds.post_add_att_card_category);
		categoryItemLayout = (LinearLayout) this
				.findViewById(ViewIds.id_ly_category_item);

		musicText = (TextView) this
				.findViewById(ViewIds.post_add_att_ico_music_tv);
		videoText = (TextView) this
				.findViewById(ViewIds.post_add_att_ico_mv_tv);
		apkText = (TextView) this
				.findViewById(ViewIds.post_add_att_ico_apk_tv);
		rarText = (TextView) this
				.findViewById(ViewIds.post_add_att_ico_rar_tv);
		docText = (TextView) this
				.findViewById(ViewIds.post_add_att_ico_text_tv);
		imageText = (TextView) this
				.findViewById(ViewIds.post_add_att_ico_image_tv);

		musicText.setOnClickListener(this);
		videoText.setOnClickListener(this);
		apkText.setOnClickListener(this);
		rarText.setOnClickListener(this);
		docText.setOnClickListener(this);
		imageText.setOnClickListener(this);

		// 已经选择的Adapter
		chosenFiles = new ArrayList<CFileM>();
		// The chosen list follows the order of CAPP.uploadfileList. Each key is looked up in
		// uploadfileMap, and entries that are missing or have an empty path are skipped.
		for (String key : CAPP.uploadfileList) {
			CFileM cfile = CAPP.uploadfileMap.get(key);
			if (cfile != null && !TextUtils.isEmpty(cfile.filepathandName))
				chosenFiles.add(cfile);
		}
		chosenGallery = (Gallery) this
				.findViewById(ViewIds.ace_gallery_chose_photos_id);
		chosenAdapter = new FileGalleryAdapter(this, chosenFiles, handler);
		chosenGallery.setAdapter(chosenAdapter);

		// 确定按钮
		confirmButton = (Button) this
				.findViewById(ViewIds.ace_btn_chose_photos_yes_id);
		// The count comes from uploadfileMap.size() rather than chosenFiles, shown against a fixed
		// 10; for example, three entries show "(3/10)".
		String size = "确定\n(" + CAPP.uploadfileMap.size() + "/10)";
		confirmButton.setText(size);

		galleryLayout = (LinearLayout) this
				.findViewById(ViewIds.id_layout_gallery);
	}

	/**
	 * 切换界面
	 * 
	 * @param i
	 *            2 为分类界面，其他为存储卡界面
	 */
	public void switchMode(int i) {
		// Any open category is closed first. Mode 2 shows the category grid with the file list
		// hidden. It also calls shutdownNow on AsyncIconLoader's shared executor, which interrupts
		// running icon loads and rejects new tasks on that executor.
		inCategoryMode = false;
		if (i == 2) {

			System.out.println("..........bt_category.........");
			// 隐藏SD卡界面
			sdcardLayout.setVisibility(View.GONE);

			classLayout.setVisibility(View.VISIBLE);
			categoryItemLayout.setVisibility(View.VISIBLE);
			categoryListView.setVisibility(View.GONE);
			noResultLayout.setVisibility(View.GONE);
			try {
				System.out
						.println(" =========AsynFileIconLoader.pool.shutdownNow========");
				if (AsyncIconLoader.executor != null)
					AsyncIconLoader.executor.shutdownNow();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Any value other than 2 shows the storage view. The tip is hidden, then shown again
			// only when currentFiles is empty, and the path buttons are rebuilt from dirStack.
			System.out.println("..........bt_sd.........");
			classLayout.setVisibility(View.GONE);

			sdcardLayout.setVisibility(View.VISIBLE);

			noResultLayout.setVisibility(View.GONE);
			showTips(currentFiles.size() <= 0,
					StringResources.tips_no_result_sd);
			refreshPathButtons();
		}

	}
	/**
	 * 路径按钮点击事件
	 */
	public View.OnClickListener dirClickListener = new DirectoryClickListener(this);
	


	/**
	 * 有结果时隐藏提示栏，否则显示提示
	 * 
	 * @param result
	 * @param res
	 */
	public void updateNoResult(boolean result, int res) {
		// True hides the bar; false shows it with the given text through showTips.
		if (result) {
			noResultLayout.setVisibility(View.GONE);
		} else {
			showTips(!result, res);
		}
	}

	/**
	 * 绑定控件监听事件
	 */
	public void bindListeners() {
		// Both radio buttons get click listeners rather than a RadioGroup change listener.
		classificationRadio.setOnClickListener(new AddResCategoryClickListener(this));
		memoryCardRadio.setOnClickListener(new AddResSdClickListener(this));

		// 点击跳转
		categoryListView.setOnItemClickListener(new AddResCategoryItemClickListener(this));
		// 确定事件
		confirmButton.setOnClickListener(new AddResDoneClickListener(this));

		categoryListView.setOnScrollListener(new AddResFileScrollListener(this));

		fileListView.setOnScrollListener(new AddResPicScrollListener(this));
	}

	/**
	 * 刷新路径按钮布局
	 */
	public void refreshPathButtons() {
		// Rebuilds one button per dirStack entry in stack order. Each button's tag holds its stack
		// index, and all buttons share dirClickListener; a stack of three gives tags 0, 1 and 2.
		dirLayout.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		int size = dirStack.size();
		for (int i = 0; i < size; i++) {
			FileItem item = dirStack.get(i);
			Button button = (Button) inflater.inflate(
					LayoutRes.post_add_att_button, null);
			button.setText(item.name);
			// 按钮点击事件
			button.setOnClickListener(dirClickListener);
			button.setTag(i);
			dirLayout.addView(button);
		}
		onPathChanged();
	}

	/**
	 * 统计各分类的文件数量
	 */
	public void refreshCategories() {
		// 刷新分类信息
		categoryHelper.refreshCategoryInfo();
		// 获取各种分类的数目
		for (FileCategory fc : FileCategoryHelper.categories) {

			CategoryInfo categoryInfo = categoryHelper.getCategoryInfos().get(fc);

			long count = categoryInfo.count;

			// Label updates are posted with runOnUiThread, so views change on the UI thread even
			// when this method runs on a worker thread. Each runnable carries its own category and
			// count.
			runOnUiThread(new AddResCategoryLoadRunnable(this, fc, count));
		}

		// The three counts are stored in fields before message 6 goes to the handler, so they are
		// set by the time it is sent.
		FileRecordDao dao = new FileRecordDao(getApplication());
		apkCount = dao.countFilesByType(6);
		zipCount = dao.countFilesByType(5);
		docCount = dao.countFilesByType(4);
		handler.sendEmptyMessage(6);
	}

	/**
	 * 读取 apk、压缩包、文档的数量
	 */
	public void loadTypeCounts() {
		// Reads the same three counts as refreshCategories, without refreshing categories or
		// messaging the handler.
		FileRecordDao dao = new FileRecordDao(getApplication());
		apkCount = dao.countFilesByType(6);
		zipCount = dao.countFilesByType(5);
		docCount = dao.countFilesByType(4);
	}

	/**
	 * 查询出当前分类的所有文件
	 * 
	 * @return 当前分类是否可查询
	 */
	public boolean queryCategoryFiles() {
		// Favorite and All are not queried and return false, leaving categoryFiles untouched.
		// Other categories clear categoryFiles and refill it from the helper's cursor sorted by
		// name. Columns 0 to 3 are read as id, path, size and date.
		boolean result = true;
		FileCategory fc = categoryHelper.getCurCategory();
		if (fc == FileCategory.Favorite || fc == FileCategory.All) {
			result = false;
		} else {
			Cursor cursor = categoryHelper.query(fc, SortMethod.name);
			categoryFiles.clear();
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					FileItem fileInfo = new FileItem();
					fileInfo.size = cursor.getLong(2);

					// Rows with a size of zero or less are dropped.
					if (fileInfo.size > 0) {
						fileInfo.id = cursor.getLong(0);
						fileInfo.path = cursor.getString(1);
						fileInfo.name = FileNameUtil.getFileName(fileInfo.path);
						fileInfo.date = cursor.getLong(3);
						categoryFiles.add(fileInfo);
						System.out.println("query: " + fileInfo.path);
					}
					cursor.moveToNext();
				}
				cursor.close();
			}
		}
		return result;
	}

	/**
	 * 文件路径改变时执行
	 */
	public void onPathChanged() {

	}

	/**
	 * 弹出选择存储位置的窗口
	 */
	public void showSdcardPopup() {

		View view = LayoutInflater.from(this).inflate(LayoutRes.sdcard_nav,
				null);
		PopupWindow pw = new PopupWindow(this);
		// A background drawable is set so that setOutsideTouchable lets touches outside the popup
		// dismiss it.
		pw.setBackgroundDrawable(new BitmapDrawable());
		int screenwidth = 0;
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenwidth = dm.widthPixels;
		// The popup is half the screen width and is centred under the path bar. For example, a
		// 1080-pixel screen gives a 540-wide popup offset by (1080 − 540) / 2 = 270.
		pw.setWidth(screenwidth / 2);

		// More than two storage paths get 150 dp of height, otherwise 100 dp.
		if (storagePaths.size() > 2) {
			pw.setHeight(AndroidUtil.dipToPx(this, 150.0F));
		} else {
			pw.setHeight(AndroidUtil.dipToPx(this, 100.0F));
		}

		pw.setOutsideTouchable(true);
		pw.setFocusable(true);
		pw.setContentView(view);
		pw.setAnimationStyle(StyleIds.popwin_anim_style);

		int leftmargin = (screenwidth - pw.getWidth()) / 2;
		pw.showAsDropDown(sdcardDirScroll, leftmargin, 0);

		// One listener instance is shared by all tabs and holds the popup.
		FileCategoryFilterClickListener listener = new FileCategoryFilterClickListener(
				this, pw);

		TextView tab1 = (TextView) view.findViewById(ViewIds.sd_1);
		tab1.setText(FileNameUtil.getFileName(storagePaths.get(0)));

		tab1.setOnClickListener(new AddResFirstTabClickListener(this, listener));

		TextView tab2 = (TextView) view.findViewById(ViewIds.sd_2);
		tab2.setText(FileNameUtil.getFileName(storagePaths.get(1)));

		tab2.setOnClickListener(new AddResSecondTabClickListener(this, listener));

		TextView tab3 = (TextView) view.findViewById(ViewIds.sd_3);
		// The third tab is shown only when a third storage path exists; otherwise it is hidden.
		if (storagePaths.size() > 2) {
			tab3.setText(FileNameUtil.getFileName(storagePaths.get(2)));

			tab3.setOnClickListener(new AddResThirdTabClickListener(this, listener));

		} else {
			tab3.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("onActivityResult............article.....");
		// Only request code 1, from PhotoListAct, is handled. Its name, filePath and size extras,
		// with size defaulting to 0, become a FileItem passed to returnResult, so this screen
		// closes with that file as its result.
		if (resultCode == Activity.RESULT_OK) {
			System.out.println("onActivityResult............article");
			switch (requestCode) {

			case 1:
				String name = data.getStringExtra("name");
				String filePath = data.getStringExtra("filePath");
				long fsize = data.getLongExtra("size", 0);
				FileItem fileItem = new FileItem();
				fileItem.name = name;
				fileItem.path = filePath;
				fileItem.size = fsize;
				
				System.out.println(className + "  onActivityResult     "
						+ fileItem.name + "      " + filePath + "      " + fsize);
				returnResult(fileItem);

				break;

			default:
				break;
			}

		}
	}

	@Override
	public void onClick(View v) {
		// The image label opens PhotoListAct for a result, passing maxSelectCount as sel_goal, and
		// skips the category setup below.
		if (v.getId() == ViewIds.post_add_att_ico_image_tv) {
	
			Log.e(className, "image  click......................");
			// 直接进入相册
			Intent intent = new Intent(this, PhotoListAct.class);
			intent.putExtra("sel_goal", maxSelectCount);
			startActivityForResult(intent, 1);
		} else {
			// Every other view switches to the category list and empties categoryFiles first.
			// Music and video are queried here, while apk, zip and doc go through openSelectPage
			// with types 6, 5 and 4.
			categoryListView.setVisibility(View.VISIBLE);
			categoryItemLayout.setVisibility(View.GONE);
			categoryFiles.clear();

			// 显示分类文件
			int i = v.getId();
			if (i == ViewIds.post_add_att_ico_music_tv) {// 音乐
				categoryHelper.setCurCategory(FileCategory.Music);
				categoryAdapter.setCategory(FileCategory.Music);
				queryCategoryFiles();

			} else if (i == ViewIds.post_add_att_ico_mv_tv) {// 视频
				categoryHelper.setCurCategory(FileCategory.Video);
				categoryAdapter.setCategory(FileCategory.Video);
				queryCategoryFiles();
			} else if (i == ViewIds.post_add_att_ico_apk_tv) {// apk
				categoryHelper.setCurCategory(FileCategory.Apk);
				categoryAdapter.setCategory(FileCategory.Apk);

				openSelectPage(6);
			} else if (i == ViewIds.post_add_att_ico_rar_tv) {// zip
				categoryHelper.setCurCategory(FileCategory.Zip);
				categoryAdapter.setCategory(FileCategory.Zip);

				openSelectPage(5);
				System.err.println("onclick  zip:" + categoryFiles.size());
			} else if (i == ViewIds.post_add_att_ico_text_tv) {// doc
				categoryHelper.setCurCategory(FileCategory.Doc);
				categoryAdapter.setCategory(FileCategory.Doc);

				openSelectPage(4);
			} else if (i == ViewIds.phone_act_head_imbtn_back_id) {// 返回键
				goBack();
				return;
			}

			inCategoryMode = true;
			categoryAdapter.notifyDataSetChanged();
			// The no-result tip is shown when the category ended up with no files.
			showTips(categoryFiles.size() > 0 ? false : true,
					StringResources.tips_no_result_file);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// className is used in log output and as the BitmapCache key prefix cleared in onDestroy.
		className = "AddResActivity";

		super.onCreate(savedInstanceState);

		// requestWindowFeature must be called before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(LayoutRes.phone_ace_post_att_g8_1_or_g13_1);

		categoryHelper = new FileCategoryHelper(this);

		// The pool must exist before initAdapters passes it to SdcardFileListAdapter.
		threadPool = Executors.newFixedThreadPool(poolSize);

		// 活动控件初始化
		initViews();

		// 初始化适配器与存储卡列表
		initAdapters();

		// 绑定事件
		bindListeners();

		// 开始加载
		startStorageLoad();

	}

	@Override
	protected void onDestroy() {

		try {
			// shutdownNow interrupts pool tasks, and cached bitmaps keyed with className are
			// dropped. The try block lets super.onDestroy still run if either step throws.
			threadPool.shutdownNow();
			threadPool = null;

			BitmapCache.removeByPrefix(className);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		System.out.println("onKeyDown...");
		// Back is handled entirely by goBack and returns false without calling super, so the
		// default back behaviour does not run.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			System.out.println("onKeyDown...KeyEvent.KEYCODE_BACK");
			goBack();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
