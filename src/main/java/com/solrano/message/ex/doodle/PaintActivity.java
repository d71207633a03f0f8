/*
 * Runs a two-mode drawing screen. Writing mode shows fingerLayout, where FingerView and
 * FingerShowView share the bitmaps list, and doodle mode shows doodleLayout, where DoodleView sits
 * over a background image picked from the gallery. The top radio buttons switch modes, the swatch
 * checkbox reveals a two-page ViewPager of 12-color grids with dot indicators, and the seek bar
 * sets the static DoodleView.strokeWidth. Undo and send are posted as messages to handler instead
 * of running inline. saveDoodleImage and saveFingerImage write a JPEG into the cache doodle
 * directory and return its path, or null.
 */
package com.solrano.message.ex.doodle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.solrano.message.resource.StoragePaths;
import com.solrano.message.util.MessageUtils;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaintActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * Request code passed to startActivityForResult by the gallery button and matched in
	 * onActivityResult.
	 */
	private static final int REQUEST_IMAGE_GALLERY = 10;

	/**
	 * Message codes that onClick posts to handler for the undo and send buttons.
	 */
	private static final int ACTION_UNDO = 1;

	private static final int ACTION_SEND = 5;

	private static final int MODE_DRAG = 0;
	
    /**
     * Field initializers have already run when this body starts, so bitmaps and handler exist
     * before the views receive them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(LayoutRes.solrano_pmsg_avtivity_doodle);
		fingerShowView = (FingerShowView) findViewById(ViewIds.fingerShowView);
		fingerView = (FingerView) findViewById(ViewIds.fingerView);
		// Both views get the same list instance, so bitmaps added through one are seen by the
		// other and by saveFingerImage's size check.
		fingerShowView.setDataBitmaps(bitmaps);
		fingerView.setDataBitmaps(bitmaps);
		fingerLayout = (FrameLayout) findViewById(ViewIds.finger_layout);
		doodleLayout = (FrameLayout) findViewById(ViewIds.doodle_layout);
		swatchesLayout = (LinearLayout) findViewById(ViewIds.swatches_layout);
		brushSizeLayout = (LinearLayout) findViewById(ViewIds.brush_size_layout);
		backgroundView = (ImageView) findViewById(ViewIds.imageview_background);
		doodleView = (DoodleView) findViewById(ViewIds.doodleview);
		brushSizeIcon = (ImageView) findViewById(ViewIds.doodle_ico_brush_size);

		picButton = (ImageButton) findViewById(ViewIds.doodle_bottomnav_ico_pic);
		revokeButton = (ImageButton) findViewById(ViewIds.doodle_bottomnav_ico_revocation);
		sendButton = (Button) findViewById(ViewIds.doodle_bottomnav_btn_send);
		picButton.setOnClickListener(this);
		revokeButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		writeRadio = (RadioButton) findViewById(ViewIds.doodle_topnav_wirte);
		doodleRadio = (RadioButton) findViewById(ViewIds.doodle_topnav_doodle);
		swatchesToggle = (CheckBox) findViewById(ViewIds.doodle_bottomnav_ico_swatches);
		writeRadio.setOnCheckedChangeListener(this);
		doodleRadio.setOnCheckedChangeListener(this);
		swatchesToggle.setOnCheckedChangeListener(this);

		brushSizeSeekBar = (SeekBar) findViewById(ViewIds.doodle_brush_size_seenar);
		brushSizeSeekBar.setOnSeekBarChangeListener(this);

		// If the radio was not already checked, this fires onCheckedChanged and shows the writing
		// layout. swatchAdapters is still empty at that point, so the swatch selection relies on
		// SwatchAdapter's default of 1, which equals writeSwatch.
		writeRadio.setChecked(true);
		doodleMode = false;
		brushSize = 15;
		// If the value differs from the bar's current progress, this fires onProgressChanged,
		// which pushes 15 into DoodleView.strokeWidth and sizes the brush icon to 20 by 20.
		brushSizeSeekBar.setProgress(brushSize);

		// initColorItems must run before initColorPager, because getPageItems indexes colorItems.
		// Its 24 entries exactly fill two pages of 12.
		initColorItems();
		initDots2();
		initColorPager();
		saveDir = MessageUtils.getCacheDirectory(this) + File.separator
				+ StoragePaths.doodleDir;
    }

    /**
     * Returns null when the file is missing, when decoding yields nothing, or when decoding runs
     * out of memory; in the last case it also requests a garbage collection.
     */
    private Bitmap loadBitmap(String param){
		File file = new File(param); 
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(file));
			if (bitmap != null) {
				return bitmap;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			System.gc();
		}
		return null;
    }
	/** fingerShowView View */
	private FingerShowView fingerShowView;

	/** FingerView View */
	FingerView fingerView;

	private FrameLayout fingerLayout;
	private FrameLayout doodleLayout;
	private LinearLayout swatchesLayout;
	private LinearLayout brushSizeLayout;
	/** 背景 */
	ImageView backgroundView;
	DoodleView doodleView;

	/** bottomnav 图片按钮 */
	private ImageButton picButton;
	/** bottomnav 撤销按钮 */
	private ImageButton revokeButton;
	/** bottomnav 发送按钮 */
	private Button sendButton;

	/** topnav 写字radioButton */
	private RadioButton writeRadio;
	/** topnav 涂鸦radioButton */
	private RadioButton doodleRadio;
	/** bottomnav 色板开关 */
	private CheckBox swatchesToggle;

	private SeekBar brushSizeSeekBar;

	private ImageView brushSizeIcon;

	/** ViewPager */
	private ViewPager colorPager;
	/** ViewPager的页面集合 */
	private List<View> colorPages;
	/** 底部小圆点 */
	private ImageView[] dots;
	/** 记录当前选中位置 */
	int selectedDot;
	
	String logTag = "PaintActivity";

	/**
	 * Must match the two pages added in initColorPager, the dot children read by initDots2, and
	 * the 0..1 range accepted by selectDot.
	 */
	private final int pageCount = 2;
	/** 写字图片色板的id号，1表示蓝色 */
	int writeSwatch = 1;
	/** 涂鸦图片色板的id号，1表示蓝色 */
	int doodleSwatch = 1;
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	private String saveDir;

	/**
	 * Holds one adapter per page, filled by createSwatchPage, so a selection change can be pushed
	 * to every page.
	 */
	private ArrayList<SwatchAdapter> swatchAdapters = new ArrayList<SwatchAdapter>();

	/**页面显示的所有色板的键值对集合*/
	ArrayList<HashMap<String, Object>> colorItems;

	/**
	 * Painted behind a picked gallery image in onActivityResult.
	 */
	final int whiteColor = Color.parseColor("#FFFFFF");
	int mode = MODE_DRAG;
	boolean doodleMode = false;

	private int brushSize = 15;

	@SuppressLint("HandlerLeak")
	Handler handler = new PaintHandler(this);

	/**
	 * Builds one page from its 12 items and registers its adapter in swatchAdapters. It returns
	 * the GridView found inside the inflated layout, which becomes the ViewPager page.
	 */
	private View createSwatchPage(int page) {
		LayoutInflater inflater = (LayoutInflater) PaintActivity.this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View newView = inflater.inflate(LayoutRes.solrano_pmsg_color_page, null);
		GridView tvStreet = (GridView) newView.findViewById(ViewIds.doodle_swatches_gv_id);
		SwatchAdapter adapter = new SwatchAdapter(PaintActivity.this);

		adapter.items = getPageItems(page);
		tvStreet.setAdapter(adapter);
		tvStreet.setOnTouchListener(createSwatchTouchListener());
		tvStreet.setOnItemClickListener(createSwatchClickListener());

		swatchAdapters.add(adapter);
		return tvStreet;
	}
	
	/**
	 * Captures doodleLayout through its drawing cache, so the background image and the strokes are
	 * saved together. It writes only when doodleView.canUndo() is true, naming the file after the
	 * current milliseconds at JPEG quality 100. It returns null when nothing is written or when
	 * opening or writing the file fails.
	 */
	final String saveDoodleImage(){
		if(!doodleLayout.isDrawingCacheEnabled()){
			doodleLayout.setDrawingCacheEnabled(true);
			doodleLayout.buildDrawingCache();
		}
    	Bitmap bmp = doodleLayout.getDrawingCache();
    	if(null != bmp && doodleView.canUndo()){
    		String fileName = System.currentTimeMillis() + ".jpg";
    		File fileDir = new File(saveDir);
    		if (null != fileDir && !fileDir.exists()) {
    			fileDir.mkdirs();
    		}
    		String fileAllPath = saveDir + File.separator + fileName;
			FileOutputStream fo;
			try {
				fo = new FileOutputStream(
						new File(fileAllPath));
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, fo);
				fo.flush();
				fo.close();
				return fileAllPath;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
		return null;
	}
	
	/**
	 * Builds one swatch entry in the map format that SwatchAdapter reads.
	 */
	private HashMap<String, Object> createColorItem(int position, String color){
		HashMap<String, Object> item = new HashMap<String, Object>();
		item.put("position", position);
		item.put("color", color);
		return item;
	}
	
	/**
	 * Saves the bitmap currently held by fingerShowView, but only while the shared bitmaps list is
	 * non-empty. It uses the same naming, directory and null-on-failure rules as saveDoodleImage.
	 */
	final String saveFingerImage(){
		if(null != fingerShowView.showBitmap && bitmaps.size()>0){    		
    		String fileName = System.currentTimeMillis() + ".jpg";
    		File fileDir = new File(saveDir);
    		if (null != fileDir && !fileDir.exists()) {
    			fileDir.mkdirs();
    		}
    		String fileAllPath = saveDir + File.separator + fileName;
			FileOutputStream fo;
			try {
				fo = new FileOutputStream(
						new File(fileAllPath));
				fingerShowView.showBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fo);
				fo.flush();
				fo.close();
				return fileAllPath;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
    	}
		return null;
	}

	/**
	 * 获取每页显示的色板的数据
	 * 
	 * @param page 页码，从1开始
	 * @return 该页面的所有色板的键值对象
	 */
	private ArrayList<HashMap<String, Object>> getPageItems(int page) {
		// Page 1 takes indices 0 to 11 and page 2 takes 12 to 23. A page 3 would read past the 24
		// entries, and ArrayList.get would throw IndexOutOfBoundsException.
		ArrayList<HashMap<String, Object>> pageItems = new ArrayList<HashMap<String, Object>>();
		int pageItemSize = 12;
		int startIndex = (page - 1) * pageItemSize;
		int endIndex = startIndex + pageItemSize;
		for (int i = startIndex; i < endIndex; i++) {
			pageItems.add(colorItems.get(i));
		}
		return pageItems;
	}

	/**
	 * 创建ViewPager对应的点
	 */
	private void initDots2() {
		// Reads the first pageCount children of the indicator layout as ImageViews, so that layout
		// must hold at least that many. The selected dot is then marked by being disabled.
		LinearLayout ll = (LinearLayout) findViewById(ViewIds.doodleColorLayout);
		dots = new ImageView[pageCount];
		// 循环取得小点图片
		for (int i = 0; i < pageCount; i++) {
			dots[i] = (ImageView) ll.getChildAt(i);
			dots[i].setEnabled(true);// 都设为灰色
			dots[i].setTag(i);// 设置位置tag，方便取出与当前位置对应
			Log.d(logTag, "initDots()   "+i);
		}

		selectedDot = 0;// 设置为0
		dots[selectedDot].setEnabled(false);// 设置为白色，即选中状态
		Log.d(logTag, "initDots()11111111");
	}
	
	/**
	 * 设置指定位置的色板为选择状态
	 * @param position 选中的位置
	 */
	final void updateSwatchSelection(int position){
		// The value is compared with each item's "position" field in SwatchAdapter.getView, so
		// callers pass the 1-based color id. Every page's adapter gets it, so only the page that
		// holds the id shows a highlight.
		for(SwatchAdapter adapter: swatchAdapters){
			adapter.setSelectedPosition(position);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 初始化ViewPager
	 */
	private void initColorPager() {
		// Pages must be created after initColorItems; the listener set here routes page changes to
		// selectDot.
		colorPager = (ViewPager) findViewById(ViewIds.viewPagerColor);
		colorPages = new ArrayList<View>();

		colorPages.add(createSwatchPage(1));
		colorPages.add(createSwatchPage(2));

		// 填充ViewPager的数据适配器
		ViewPagerAdapter vpa = new ViewPagerAdapter(colorPages);
		colorPager.setAdapter(vpa);
		colorPager.setCurrentItem(0);
		colorPager.setOnPageChangeListener(this);
		Log.d(logTag, "InitViewPager()11111111");
	}

	/**
	 * 选择指定位置底部小圆点
	 * @param position 选中的位置
	 */
	private void selectDot(int position) {
		// Ignores pages outside 0..1 and reselection. Otherwise it swaps the focused and normal
		// images and records the new page.
		if (position < 0 || position > 1 || selectedDot == position) {
			return;
		}
		dots[position].setImageResource(DrawableResources.doodle_scroll_circle_foc);
		dots[selectedDot].setImageResource(DrawableResources.doodle_scroll_circle_nor);
		selectedDot = position;
	}

	/**
	 * Each page gets its own listener instance, built around this activity.
	 */
	private View.OnTouchListener createSwatchTouchListener(){
		return new MoveTouchListener(this);
	}
	
	private AdapterView.OnItemClickListener createSwatchClickListener(){
		Log.d(logTag, "OnItemClickListener");
		return new ColorItemListener(this);
	}

	/**
	 * 初始化所有颜色数据
	 */
	private void initColorItems() {
		// The counter starts at 1, so positions run from 1 to 24 in the order of the entries.
		int i = 1;
		colorItems = new ArrayList<HashMap<String, Object>>();
		colorItems.add(createColorItem(i++, "011eff"));
		colorItems.add(createColorItem(i++, "fe0000"));
		colorItems.add(createColorItem(i++, "ff00ea"));
		colorItems.add(createColorItem(i++, "140c09"));
		colorItems.add(createColorItem(i++, "00ccff"));
		colorItems.add(createColorItem(i++, "00641c"));
		colorItems.add(createColorItem(i++, "9bff69"));
		colorItems.add(createColorItem(i++, "f0ff00"));
		colorItems.add(createColorItem(i++, "ff9c00"));
		colorItems.add(createColorItem(i++, "ff5090"));
		colorItems.add(createColorItem(i++, "9e9e9e"));
		colorItems.add(createColorItem(i++, "f5f5f5"));
		colorItems.add(createColorItem(i++, "6d8764"));
		colorItems.add(createColorItem(i++, "ff8e01"));
		colorItems.add(createColorItem(i++, "a20025"));
		colorItems.add(createColorItem(i++, "60a917"));
		colorItems.add(createColorItem(i++, "009a42"));
		colorItems.add(createColorItem(i++, "ffe4b5"));
		colorItems.add(createColorItem(i++, "f79a00"));
		colorItems.add(createColorItem(i++, "d80073"));
		colorItems.add(createColorItem(i++, "0050ef"));
		colorItems.add(createColorItem(i++, "008a00"));
		colorItems.add(createColorItem(i++, "844d00"));
		colorItems.add(createColorItem(i++, "ff2c73"));
	}

	/* 以下为事件处理代码 */

	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
		// Result code 0 is Activity.RESULT_CANCELED. The chosen image is resolved to a file path
		// through the MediaStore DATA column before it is loaded.
		switch (arg0) {
			case REQUEST_IMAGE_GALLERY:
				if (arg1 == 0 || arg2 == null) {// 如果取消了 就会没返回值
					return;
				}
				Uri uri = arg2.getData();
				if (uri == null) {
					return;
				}
				String[] proj = { MediaStore.Images.Media.DATA };
				// 好像是android多媒体数据库的封装接口，具体的看Android文档
				Cursor cursor = getContentResolver().query(uri, proj, null,
						null, null);
				if (cursor == null) {
					return;
				}
				// 按我个人理解 这个是获得用户选择的图片的索引值
				try {
					// The early returns inside this try still pass through finally, so the cursor
					// is closed on every path after it was obtained.
					int column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// 将光标移至开头 ，这个很重要，不小心很容易引起越界
					if (!cursor.moveToFirst()) {
						return;
					}
					// 最后根据索引值获取图片路径
					String photoPath = cursor.getString(column_index);
					if (photoPath == null) {
						return;
					}
					File file = new File(photoPath);
					if (file.exists()) {
						System.out.println("图片路径为："+photoPath);
						// loadBitmap may return null, in which case setImageBitmap clears the
						// image and only the white background remains.
						Bitmap b = loadBitmap(photoPath);
						backgroundView.setBackgroundColor(whiteColor);
						backgroundView.setImageBitmap(b);
					}
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
				break;
			default:
				break;
		}
		// Early returns above skip this call; every other request code reaches it.
		super.onActivityResult(arg0, arg1, arg2);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			int viewId = buttonView.getId();
			if (viewId == ViewIds.doodle_topnav_wirte) {// 写字
				doodleLayout.setVisibility(View.GONE);
				fingerLayout.setVisibility(View.VISIBLE);
				doodleMode = false;
				picButton.setVisibility(View.GONE);
				swatchesToggle.setChecked(false);
				updateSwatchSelection(writeSwatch);
			} else if (viewId == ViewIds.doodle_topnav_doodle) {// 涂鸦
				fingerLayout.setVisibility(View.GONE);
				doodleLayout.setVisibility(View.VISIBLE);
				doodleMode = true;
				picButton.setVisibility(View.VISIBLE);
				swatchesToggle.setChecked(false);
				updateSwatchSelection(doodleSwatch);
			} else if (viewId == ViewIds.doodle_bottomnav_ico_swatches){//色板
				if (doodleMode) {
					brushSizeLayout.setVisibility(View.VISIBLE);
				} else {
					brushSizeLayout.setVisibility(View.GONE);
				}
				swatchesLayout.setVisibility(View.VISIBLE);
			}
		} else {
			int viewId = buttonView.getId();
			if (viewId == ViewIds.doodle_bottomnav_ico_swatches){//色板
				swatchesLayout.setVisibility(View.GONE);//隐藏
			}
		}

	}

	@Override
	public void onClick(View v) {
		// The gallery button closes the swatch panel before launching the picker. Undo and send
		// are delivered through handler, so they run later on the handler's thread.
		int viewId = v.getId();
		if (viewId == ViewIds.doodle_bottomnav_ico_pic) {// 图库
			swatchesToggle.setChecked(false);
			System.out.println("打开图库");
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType("image/*");
			Log.d(logTag, "doodle_bottomnav_ico_pic onClick");
			startActivityForResult(intent, REQUEST_IMAGE_GALLERY);
		} else if (viewId == ViewIds.doodle_bottomnav_ico_revocation) {// 撤销
			Message msg = new Message();
			msg.what = ACTION_UNDO;
			handler.sendMessage(msg);
		} else if (viewId == ViewIds.doodle_bottomnav_btn_send) {// 发送
			
			Message msg = new Message();
			msg.what = ACTION_SEND;
			handler.sendMessage(msg);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Keeps the indicator dots in step with the swatch page the user lands on.
	 */
	@Override
	public void onPageSelected(int arg0) {// 选中的第几位
		selectDot(arg0);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// strokeWidth is a static field, so the new width applies to every DoodleView. The icon is
		// sized to progress plus 5 pixels; for example, progress 10 gives 15 by 15.
		if(seekBar == brushSizeSeekBar){
			brushSize = progress;
			DoodleView.strokeWidth = brushSize;
			
			Log.d(logTag, "imageViewSize.getLayoutParams().width height" + brushSizeIcon.getLayoutParams().width + " " + brushSizeIcon.getLayoutParams().height);
			ViewGroup.LayoutParams size = brushSizeIcon.getLayoutParams();
			size.width = progress+5;
			size.height = progress+5;
			brushSizeIcon.setLayoutParams(size);
			Log.d(logTag, "brushSize " + brushSize);
		}
	}

	/**
	 * These two callbacks only log.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		Log.d(logTag, "拖动中...");
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		Log.d(logTag, "拖动完毕...");
	}
	

}
