/*
 * Provides a search box. init inflates the layout, finds the input, clear and search views, and
 * calls bindData, which calls bindListeners; that stores the entity's textlink in the search
 * button's tag. A clear tap empties the input. A search tap starts WebViewAct with the target
 * address, the typed key and a fixed title.
 */
package com.solrano.phoneacespecial.widget2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solrano.parts.LayoutRes;
import com.solrano.parts.ViewIds;
import com.solrano.phoneacespecial.WebViewAct;
import com.solrano.phoneacespecial.databean.ImageBean;
import com.solrano.phoneacespecial.databean.WidgetsEntity;

import java.util.List;

public class SearchItem extends BaseItem {
	private EditText searchEdit;// 搜索内容的输入框
	private View closeButton;// 关闭按钮
	private View checkButton;// 查看搜索详情按钮

	public SearchItem(Context context, WidgetsEntity entity,
			List<ImageBean> imageBeans) {
		super(context, entity, imageBeans);
	}

	@Override
	public void init() {
		super.init();
		rootView = inflater.inflate(LayoutRes.include_lx_special_search_58,
				null);
		searchEdit = (EditText) rootView.findViewById(ViewIds.search_edit);
		closeButton = rootView
				.findViewById(ViewIds.lx_special_btn_closed_input);
		checkButton = rootView.findViewById(ViewIds.search_check);
		bindData();
	}

	@Override
	public void bindData() {
		super.bindData();
		bindListeners();
	}

	@Override
	public void bindListeners() {
		super.bindListeners();
		closeButton.setOnClickListener(this);
		checkButton.setTag(entity.textlink);
		checkButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Unlike the other items, this onClick does not call super.onClick.
		if (v.getId() == ViewIds.lx_special_btn_closed_input) {
			searchEdit.setText("");
		} else if (v.getId() == ViewIds.search_check) {
			// An empty input ends the tap without starting anything.
			if (TextUtils.isEmpty(searchEdit.getText())) {
				return;
			}
			String url = (String) v.getTag();
			String key = searchEdit.getText().toString();
			Intent mIntent = new Intent(context, WebViewAct.class);
			// When the tag holds no textlink, a fixed default address is used instead.
			if (TextUtils.isEmpty(url)) {
				url = "http://mobile.example/source/goodresources.aspx?ordertype=20&platid=466";
			}
			mIntent.putExtra("url", url);
			mIntent.putExtra("searchkey", key);
			mIntent.putExtra("title", "搜索");
			context.startActivity(mIntent);
		}
	}

}
