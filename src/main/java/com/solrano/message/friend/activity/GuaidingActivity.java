/*
 * Full-screen guide that pages through four background images in a GuidingGallery. Four radio
 * buttons act as page indicators and also work as shortcuts to a page. updateIndicator is public
 * so that the gallery side can call it. It reads the selected position, checks the matching radio,
 * and shows the button that closes the guide only on the last page. onClick maps each radio to its
 * page index and makes the close button finish the activity. onCreate sets the fullscreen flag
 * before inflating the layout, then initializes the views before binding listeners. The views must
 * exist when the listeners are attached.
 */
package com.solrano.message.friend.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solrano.message.friend.customer_view.GuidingGallery;
import com.solrano.parts.DrawableResources;
import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;

public class GuaidingActivity extends Activity implements View.OnClickListener {
	private GuidingGallery gallery;
	private Button toMainButton;
	private RadioGroup radioGroup;
	private RadioButton tag1Radio, tag2Radio, tag3Radio, tag4Radio;
	private Context context;

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		toMainButton.setOnClickListener(this);
		tag1Radio.setOnClickListener(this);
		tag2Radio.setOnClickListener(this);
		tag3Radio.setOnClickListener(this);
		tag4Radio.setOnClickListener(this);
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		context = this;
		gallery = (GuidingGallery) findViewById(ViewIds.guaiding_gallery);
		toMainButton = (Button) findViewById(ViewIds.guaiding_gallery_to_main_btn);
		radioGroup = (RadioGroup) findViewById(ViewIds.guiding_gallery_radio_group);
		tag1Radio = (RadioButton) findViewById(ViewIds.guiding_gallery_img_tag_1);
		tag2Radio = (RadioButton) findViewById(ViewIds.guiding_gallery_img_tag_2);
		tag3Radio = (RadioButton) findViewById(ViewIds.guiding_gallery_img_tag_3);
		tag4Radio = (RadioButton) findViewById(ViewIds.guiding_gallery_img_tag_4);

		// 以下业务逻辑代码
		GuideImageAdapter adapter = new GuideImageAdapter(this, this);
		gallery.setAdapter(adapter);

	}
	
	/**
	 * The array's length sets which page counts as the last one, at index length - 1 = 3.
	 */
	Integer[] bgIds = { DrawableResources.guaiding_page_bg_1, DrawableResources.guaiding_page_bg_2,
			DrawableResources.guaiding_page_bg_3, DrawableResources.guaiding_page_bg_4 };
	
	// 更新画廊指示标志页
	public void updateIndicator() {
		if (gallery != null) {
			int position = gallery.getSelectedItemPosition();
			switch (position) {
			case 0:
				tag1Radio.setChecked(true);
				break;
			case 1:
				tag2Radio.setChecked(true);
				break;
			case 2:
				tag3Radio.setChecked(true);
				break;
			case 3:
				tag4Radio.setChecked(true);
				break;
			}
			if (position == bgIds.length - 1) {
				toMainButton.setVisibility(View.VISIBLE);
			} else {
				toMainButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v != null && gallery != null) {
			int id = v.getId();
			if (id == ViewIds.guiding_gallery_img_tag_1) {
				// The second argument animates the move to the chosen page instead of jumping
				// there.
				gallery.setSelection(0, true);
			} else if (id == ViewIds.guiding_gallery_img_tag_2) {
				gallery.setSelection(1, true);
			} else if (id == ViewIds.guiding_gallery_img_tag_3) {
				gallery.setSelection(2, true);
			} else if (id == ViewIds.guiding_gallery_img_tag_4) {
				gallery.setSelection(3, true);
			} else if (id == ViewIds.guaiding_gallery_to_main_btn) {
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flag is set before setContentView so the layout is created without the
		// status bar.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(LayoutRes.solrano_pmsg_guaiding_page_main);

		initViews();
		bindListeners();
	}

}
